/*
 * Renders a grid of tool shortcuts and opens the matching screen when a cell is tapped. Each cell
 * is a map with a string resource id under "text" and a drawable id under "img". The "text" id
 * does two jobs: it labels the cell and it is the switch key that picks the destination activity.
 * Ids that are not listed in the switch make the cell do nothing. The food-bank entry also posts
 * an EventBus event and opens the main screen at a set tab position.
 */
package com.ixvato.ixvato.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.eventbus.UtilToFindFoodInfo;
import com.ixvato.ixvato.view.activity.CertificationMaterialsActivity;
import com.ixvato.ixvato.view.activity.EdSignUpTrainingListActivity;
import com.ixvato.ixvato.view.activity.ExerciseCourseActivity;
import com.ixvato.ixvato.view.activity.FeedbackAndUseGuideActivity_new;
import com.ixvato.ixvato.view.activity.HealthReportActivity;
import com.ixvato.ixvato.view.activity.HealthTestMainActivity;
import com.ixvato.ixvato.view.activity.HistoricRecordActivity;
import com.ixvato.ixvato.view.activity.InspectionReportActivity;
import com.ixvato.ixvato.view.activity.LoggingWeightActivity;
import com.ixvato.ixvato.view.activity.OnlineCourseActivity_new;
import com.ixvato.ixvato.view.activity.ReducedFatOfficialActivity_new;
import com.ixvato.ixvato.view.activity.ReducedFatPlanActivity;
import com.ixvato.ixvato.view.activity.ReducedFatRecipeActivity;
import com.ixvato.ixvato.view.activity.UtilFeedbackActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/**
 * Every map must hold both keys; a missing key unboxes null and throws when the cell is bound or
 * tapped.
 */
public class UtilGridAdapter extends CommonAdapter<Map<String, Integer>> {

    public UtilGridAdapter(Context context, int layoutId, List<Map<String, Integer>> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final Map<String, Integer> item, int position) {
        // The label is resolved through the context, so the map stores the string id and not the
        // text.
        holder.setText(R.id.tv_gv_item, mContext.getString(item.get("text")));
        // The "img" value goes straight to setImageResource, so it must be a drawable id.
        holder.setImageResource(R.id.iv_gv_item, item.get("img"));

        // A new listener is set on every bind and replaces the one left by whatever item this
        // recycled view showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View view) {
                // Every case that breaks sets both locals, so the startActivity call after the
                // switch always has a target; the default case returns before reaching it.
                Context context;
                Intent intent;
                // Case labels must be constant expressions, so this relies on the R.string fields
                // being constants; unboxing item.get("text") throws if the key is absent.
                switch (item.get("text")) {
                    case R.string.main_tab_free_back:
                        context = mContext;
                        intent = new Intent(mContext, UtilFeedbackActivity.class);
                        break;
                    case R.string.util_booking_ticket:
                        context = mContext;
                        intent = new Intent(mContext, EdSignUpTrainingListActivity.class);
                        break;
                    case R.string.util_use_advice_guide:
                        context = mContext;
                        intent = new Intent(mContext, FeedbackAndUseGuideActivity_new.class);
                        break;
                    case R.string.util_health_report:
                        context = mContext;
                        intent = new Intent(mContext, HealthReportActivity.class);
                        break;
                    case R.string.util_reduce_fat_plan:
                        context = mContext;
                        intent = new Intent(mContext, ReducedFatPlanActivity.class);
                        break;
                    case R.string.util_reduce_fat_record:
                        context = mContext;
                        intent = new Intent(mContext, HistoricRecordActivity.class);
                        break;
                    case R.string.util_reduce_fat_activity:
                        context = mContext;
                        intent = new Intent(mContext, ReducedFatOfficialActivity_new.class);
                        break;
                    case R.string.util_food_bank:
                        // UtilToFindFoodInfo is posted before the activity start is requested, and
                        // MainActivity2 is then opened with the "positions" extra set to 0.
                        EventBus.getDefault().post(new UtilToFindFoodInfo());
                        context = mContext;
                        intent = new Intent(mContext, MainActivity2.class).putExtra("positions", 0);
                        break;
                    case R.string.util_reduce_fat_recipe:
                        context = mContext;
                        intent = new Intent(mContext, ReducedFatRecipeActivity.class);
                        break;
                    case R.string.util_move_course:
                        context = mContext;
                        intent = new Intent(mContext, ExerciseCourseActivity.class);
                        break;
                    case R.string.util_log_weight:
                        context = mContext;
                        intent = new Intent(mContext, LoggingWeightActivity.class);
                        break;
                    case R.string.util_health_test:
                        context = mContext;
                        intent = new Intent(mContext, HealthTestMainActivity.class);
                        break;
                    case R.string.util_school_of_business:
                        context = mContext;
                        intent = new Intent(mContext, OnlineCourseActivity_new.class);
                        break;
                    case R.string.util_inspection_report:
                        context = mContext;
                        intent = new Intent(mContext, InspectionReportActivity.class);
                        break;
                    case R.string.util_certification_materials:
                        context = mContext;
                        intent = new Intent(mContext, CertificationMaterialsActivity.class);
                        break;
                    // Unknown ids return early, so tapping such a cell starts no activity.
                    default:
                        return;
                }
                context.startActivity(intent);
            }
        });

    }
}
