/*
 * Shows the detail of one reduced-fat recipe whose id arrives in the launching Intent's "id"
 * extra. initView finds the views, applies the DIN font to the weight and people figures, then
 * calls loadData. loadData fetches the detail from ApiService.getRecipeDetail and fills the image,
 * the texts and a meal list from the reply. initData(Bundle) attaches click handling to the back
 * layout and the check-detail button, so it relies on initView having found them. The button
 * forwards the same recipeId to LookReducedFatRecipeDetailActivity, and onDestroy disposes the
 * pending request.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.RecipeMealAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.ReduceFatRecipeDetailBean;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 减脂食谱详情
 */
public class ReducedFatRecipeDetailActivity extends BaseActivity {

    private LinearLayout backLayout;
    private RecyclerView recipeListView;
    private Button checkDetailButton;
    private TextView titleView;
    private TextView descView;
    private TextView introduceView;
    private TextView weightView;
    private TextView peopleView;
    private TextView peopleNumView;
    private ImageView imageView;
    /**
     * Read from the Intent in loadData and reused by the check-detail button; it is null until
     * loadData has run.
     */
    private String recipeId;
    private List<ReduceFatRecipeDetailBean.DataBeanX.ListBean> recipeList = new ArrayList<>();
    /**
     * Held so onDestroy can dispose the subscription, after which its callbacks no longer run
     * against this activity's views.
     */
    private Disposable detailDisposable;

    /**
     * Reads the id, shows the loading indicator and subscribes once. The reply is handled on the
     * main thread, and the indicator is hidden after success, a non-zero code or an error alike.
     */
    @SuppressLint("CheckResult")
    private void loadData() {
        recipeId = getIntent().getStringExtra("id");
        showLoading();
        detailDisposable = ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .getRecipeDetail(recipeId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ReduceFatRecipeDetailBean>() {
                    @Override
                    public void accept(ReduceFatRecipeDetailBean reduceFatRecipeDetailBean) {
                        if (reduceFatRecipeDetailBean.getCode() == 0) {
                            com.bumptech.glide.Glide.with(ReducedFatRecipeDetailActivity.this)
                                    .load(reduceFatRecipeDetailBean.getData().getInfo().getImg())
                                    .bitmapTransform(new CenterCrop(ReducedFatRecipeDetailActivity.this), new RoundedCornersTransformation(ReducedFatRecipeDetailActivity.this, 5, 0, RoundedCornersTransformation.CornerType.TOP))
                                    .into(imageView);
                            titleView.setText(reduceFatRecipeDetailBean.getData().getInfo().getTitle());
                            descView.setText(reduceFatRecipeDetailBean.getData().getInfo().getDep());
                            introduceView.setText(reduceFatRecipeDetailBean.getData().getInfo().getIntroduce().trim());
                            weightView.setText(reduceFatRecipeDetailBean.getData().getInfo().getWeight());
                            // When the use value equals the compared literal, 0 is shown;
                            // otherwise the value itself is shown as text.
                            peopleView.setText(TextUtils.equals("预留字段", reduceFatRecipeDetailBean.getData().getInfo().getUse()) ? "0" : "" + reduceFatRecipeDetailBean.getData().getInfo().getUse());
                            String content = "共计" + reduceFatRecipeDetailBean.getData().getInfo().getPeople() + "人订制过";
                            // Example: with people 128 the content is 共计128人订制过 and digit is 128.
                            String digit = extractDigits(content);// 需要着色的数字
                            String htmlStr = "";
                            // The first piece gets the digit run appended in the highlight color,
                            // and any later pieces are added unchanged. In the example the split
                            // yields 共计 and 人订制过, so the result is 共计<font
                            // color='#7fd6be'>128</font>人订制过.
                            String[] words = content.split(digit);
                            for (int i = 0; i < words.length; i++) {
                                if (i == 0) {
                                    htmlStr += words[i] + "<font color='#7fd6be'>" + digit + "</font>";
                                } else {
                                    htmlStr += words[i];
                                }
                            }
                            peopleNumView.setText(Html.fromHtml(htmlStr));
                            // The list from the reply replaces the field, and a new adapter is
                            // built over it on each successful load.
                            recipeList = reduceFatRecipeDetailBean.getData().getList();
                            // canScrollVertically always returns false, so this list never scrolls
                            // vertically by itself.
                            recipeListView.setLayoutManager(new LinearLayoutManager(ReducedFatRecipeDetailActivity.this) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            });
                            recipeListView.setAdapter(new RecipeMealAdapter(ReducedFatRecipeDetailActivity.this, R.layout.rlv_item_reduce_fat_recipe_list, recipeList));

                        } else {
                            onError2(reduceFatRecipeDetailBean.getMessage());
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, ReducedFatRecipeDetailActivity.this);
                        hideLoading();
                    }
                });
    }

    @Override
    protected void initView(ViewDataBinding binDing, Bundle savedInstanceState) {
        backLayout = findViewById(R.id.llt_back);
        recipeListView = findViewById(R.id.rlv_recipe_list);
        checkDetailButton = findViewById(R.id.btn_check_detail);
        titleView = findViewById(R.id.tv_title);
        descView = findViewById(R.id.tv_desc);
        introduceView = findViewById(R.id.tv_introduce);
        weightView = findViewById(R.id.tv_weight);
        peopleView = findViewById(R.id.tv_people);
        peopleNumView = findViewById(R.id.tv_people_num);
        imageView = findViewById(R.id.iv);
        // Both numeric fields use the same font file from assets, loaded once for each view.
        weightView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
        peopleView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
        loadData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        backLayout.setOnClickListener(this);
        checkDetailButton.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where no subscription was made.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reduced_fat_recipe_detail;
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.llt_back:
                finish();
                break;
            case R.id.btn_check_detail:// 查看详细信息
                // Opens the fuller detail screen for the same recipe, passing recipeId under the
                // same "id" key this activity reads.
                Intent intent = new Intent(ReducedFatRecipeDetailActivity.this, LookReducedFatRecipeDetailActivity.class);
                intent.putExtra("id", recipeId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 提取字符串里面的数字
     */
    public static String extractDigits(String content) {
        // Finds the first run of one or more digits 0-9 and returns it. The loop returns on its
        // first match, so later runs are ignored. Example: 共计128人订制过 gives 128, and a string with
        // no digits gives an empty string.
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {// 仅列出1个
            return matcher.group(0);
        }
        return "";
    }

}
