package com.ixvato.ixvato.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.httplib.HttpConnectionClient;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.view.activity.CertificationMaterialsActivity;
import com.ixvato.ixvato.view.activity.EaseWorldActivity;
import com.ixvato.ixvato.view.activity.EdSignUpTrainingListActivity;
import com.ixvato.ixvato.view.activity.ExerciseCourseActivity;
import com.ixvato.ixvato.view.activity.FoodBankActivity;
import com.ixvato.ixvato.view.activity.HealthReportActivity;
import com.ixvato.ixvato.view.activity.HealthTestMainActivity;
import com.ixvato.ixvato.view.activity.HistoricRecordActivity;
import com.ixvato.ixvato.view.activity.InspectionReportActivity;
import com.ixvato.ixvato.view.activity.OnlineCourseActivity_new;
import com.ixvato.ixvato.view.activity.ReducedFatPlanActivity;
import com.ixvato.ixvato.view.activity.ReducedFatRecipeActivity;
import com.ixvato.ixvato.view.activity.UseGuideActivity;
import com.ixvato.ixvato.view.activity.UtilFeedbackActivity;

import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Grid variant that sizes cells from a measured width. After each tap it also reports a type code
 * to the server.
 */
public class UtilGridReportAdapter extends CommonAdapter<Map<String, Integer>> {
    private RecyclerView recyclerView;

    public UtilGridReportAdapter(Context context, int layoutId, List<Map<String, Integer>> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for binding, so this adapter must be attached to a RecyclerView before any item is
        // bound.
        this.recyclerView = recyclerView;

    }

    @Override
    protected void a(ViewHolder holder, final Map<String, Integer> item, int position) {
        // Cell sizes scale from this width. For example, 1080 gives a cell height of 360, an image
        // height of 144 and a text height of 108.
        int width = recyclerView.getLayoutManager().K();
        holder.itemView.getLayoutParams().height =width / 3;
        holder.a(R.id.tv_gv_item, a.getString(item.get("text")));
        //设置imageView的高度
        holder.c(R.id.iv_gv_item).getLayoutParams().height = width * 2/15;
        holder.c(R.id.tv_gv_item).getLayoutParams().height = width / 10;
        holder.b(R.id.iv_gv_item, item.get("img"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                Context context;
                Intent intent;
                // Defaults to "1". Feedback, health report, inspection report and unmatched ids
                // all report "1".
                String reportType = "1";
                switch (item.get("text")) {
                    case R.string.main_tab_free_back:
                        reportType = "1";
                        context = a;
                        intent = new Intent(a, UtilFeedbackActivity.class);
                        break;
                    case R.string.util_booking_ticket:
                        reportType = "8";
                        context = a;
                        intent = new Intent(a, EdSignUpTrainingListActivity.class);
                        break;
                    case R.string.util_use_guide:
                        reportType = "12";
                        context = a;
                        intent = new Intent(a, UseGuideActivity.class);
                        break;
                    case R.string.util_health_report:
                        reportType = "1";
                        context = a;
                        intent = new Intent(a, HealthReportActivity.class);
                        break;
                    case R.string.util_reduce_fat_plan:
                        reportType = "2";
                        context = a;
                        intent = new Intent(a, ReducedFatPlanActivity.class);
                        break;
                    case R.string.util_reduce_fat_record:
                        reportType = "3";
                        context = a;
                        intent = new Intent(a, HistoricRecordActivity.class);
                        break;
                    case R.string.util_reduce_fat_activity:
                        reportType = "4";
                        context = a;
                        intent = new Intent(a, EaseWorldActivity.class);
                        break;
                    case R.string.util_food_bank:
                        reportType = "5";
                        context = a;
                        intent = new Intent(a, FoodBankActivity.class);
                        break;
                    case R.string.util_reduce_fat_recipe:
                        reportType = "6";
                        context = a;
                        intent = new Intent(a, ReducedFatRecipeActivity.class);
                        break;
                    case R.string.util_move_course:
                        reportType = "7";
                        context = a;
                        intent = new Intent(a, ExerciseCourseActivity.class);
                        break;
                    case R.string.util_health_test:
                        reportType = "9";
                        context = a;
                        intent = new Intent(a, HealthTestMainActivity.class);
                        break;
                    case R.string.util_school_of_business:
                        reportType = "13";
                        context = a;
                        intent = new Intent(a, OnlineCourseActivity_new.class);
                        break;
                    // No reportType is set here, so the default "1" is reported.
                    case R.string.util_inspection_report:
                        context = a;
                        intent = new Intent(a, InspectionReportActivity.class);
                        break;
                    case R.string.util_certification_materials:
                        reportType = "14";
                        context = a;
                        intent = new Intent(a, CertificationMaterialsActivity.class);
                        break;
                    default:
                        // other items open nothing but are still reported
                        context = null;
                        intent = null;
                        break;
                }
                // Only matched ids start an activity. Context and intent are null together in the
                // default branch.
                if (intent != null) {
                    context.startActivity(intent);
                }
                // Runs on every tap, including unmatched ids, after any activity start. Both the
                // success and failure callbacks do nothing.
                HttpConnectionClient.getInstance(a).reportUtilUsage(Build.VERSION.RELEASE, Build.MODEL, reportType)
                        .compose(RxSchedulers.ioMainTransformer())
                        .b(new Consumer<BooleanResultInfo>() {
                            @Override
                            public void accept(BooleanResultInfo booleanResultInfo) {

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {

                            }
                        });
            }
        });

    }
}
