/*
 * Shows the detail of one body-composition indicator. onCreate reads the indicator bean, history
 * id, user id and head url from the arguments that newInstance stores, so the fragment must be
 * built through newInstance. onCreateView binds the views and then calls loadCoreData once. That
 * method picks one of three detail requests and, on a zero response code, fills the level label,
 * the coloured badge, the image, the explanation and suggestion texts and the value. It then
 * builds two grids: a level grid over infoList and a title grid over displayList, a copy that may
 * get an extra leading label.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.BodyIndicatorAdapter;
import com.ixvato.ixvato.adapter.FatLevelAdapter2;
import com.ixvato.ixvato.bean.HealthAnalysisDetailInfo2;
import com.ixvato.ixvato.bean.HealthAnalysisInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.NetworkUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 核心数据
 */

public class CoreDataFragment extends Fragment {

    // 等级
    private TextView levelText;
    // 等级图标
    private ImageView levelIcon;
    // 数据等级
    private RecyclerView levelRecycler;
    // 数据等级标题
    private RecyclerView titleRecycler;
    // 构成图片
    private ImageView compositionImage;
    // 构成说明
    private TextView compositionExplain;
    // 改善建议
    private TextView suggestionText;
    // 脂肪
    private TextView fatText;
    // 数据
    private TextView countText;
    // 构成
    private TextView compositionText;


    // 评价等级Bean
    private HealthAnalysisInfo.DataBean.NowInfoBean nowInfo;
    /**
     * An empty or "0" history id selects the by-type request in loadCoreData.
     */
    private String historyId;
    private String userId;
    private String headUrl;
    // 核心数据
    private List<HealthAnalysisDetailInfo2.DataBean.InfoBean> infoList = new ArrayList<>();
    private List<HealthAnalysisDetailInfo2.DataBean.InfoBean> displayList = new ArrayList<>();

    /**
     * itemWidth and layoutStyle are set in the response handler and passed to the title grid's
     * decoration and adapter. layoutStyle becomes 1, 2 or 3 depending on the branch taken.
     */
    private int itemWidth;
    private int layoutStyle = 0;

    /**
     * The keys used here must match the ones onCreate reads back; the bean is stored with
     * putSerializable.
     */
    public static CoreDataFragment newInstance(HealthAnalysisInfo.DataBean.NowInfoBean infoBean, String historyId, String userId, String headUrl) {
        CoreDataFragment coreDataFragment = new CoreDataFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("nowInfoBean", infoBean);
        bundle.putString("history_id", historyId);
        bundle.putString("user_id", userId);
        bundle.putString("head_url", headUrl);

        coreDataFragment.setArguments(bundle);

        return coreDataFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is used without a null check, so creating the fragment without
        // newInstance fails here.
        nowInfo = (HealthAnalysisInfo.DataBean.NowInfoBean) getArguments().getSerializable("nowInfoBean");
        historyId = getArguments().getString("history_id");
        userId = getArguments().getString("user_id");
        headUrl = getArguments().getString("head_url");
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view must be bound before loadCoreData runs, because the response handler writes
        // to all of them.
        View view = inflater.inflate(R.layout.fragment_core_data, container, false);

        levelText = (TextView) view.findViewById(R.id.tv_fat_level);
        levelIcon = (ImageView) view.findViewById(R.id.iv_fat_level);
        levelRecycler = (RecyclerView) view.findViewById(R.id.rlv_data_level);
        titleRecycler = (RecyclerView) view.findViewById(R.id.rlv_data_level_title);
        compositionImage = (ImageView) view.findViewById(R.id.iv_composition);
        compositionExplain = (TextView) view.findViewById(R.id.tv_composition_explain);
        suggestionText = (TextView) view.findViewById(R.id.tv_improvement_suggestions_explain);
        fatText = (TextView) view.findViewById(R.id.tv_core_data_fat);
        compositionText = (TextView) view.findViewById(R.id.tv_composition);
        countText = (TextView) view.findViewById(R.id.tv_core_data_count);

        // Without a network the method only shows a toast, and the views keep their layout
        // defaults.
        loadCoreData(NetworkUtils.isNetworkAvailable(getContext()));

        return view;
    }

    private void onNetworkError() {
    }

    /**
     * 加载核心数据信息
     *
     * @param isNetworkAva 网络是否可用
     */
    @SuppressLint("CheckResult")
    private void loadCoreData(boolean isNetworkAva) {
        // With no history id (empty or "0") the request goes by type with accountString.
        // Otherwise, with no user id it goes by account (the visitor id), and with a user id by that user.
        if (isNetworkAva) {
            // Example: userId "42" gives visitor_id "42" and an empty accountString. A null or "0"
            // userId with visitor id "7" sets both to "7". If the stored visitor id is also "0",
            // both stay empty.
            String accountString = "";
            String visitor_id = "";
            if (!TextUtils.isEmpty(userId) && !TextUtils.equals("0", userId)){
                visitor_id = userId;
            }else {
                if (!TextUtils.equals("0", UserPrefs.getVisitorId())) {
                    visitor_id = UserPrefs.getVisitorId();
                    accountString = visitor_id;
                }
            }

            (TextUtils.isEmpty(historyId) || TextUtils.equals("0", historyId)
                    ? ApiClientA.getService(getContext())
                            .getHealthAnalysisDetailByType(accountString, nowInfo.getKey())
                    : TextUtils.isEmpty(userId) || TextUtils.equals("0", userId)
                    ? ApiClientA.getService(getContext())
                            .getHealthAnalysisDetailByAccount(visitor_id, nowInfo.getKey(), historyId)
                    : ApiClientA.getService(getContext())
                            .getHealthAnalysisDetail(visitor_id, nowInfo.getKey(), historyId))
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<HealthAnalysisDetailInfo2>() {
                        @Override
                        public void accept(HealthAnalysisDetailInfo2 info) throws Exception {
                            // A non-zero code leaves the views and both lists unchanged and shows
                            // no message.
                            if (info.getCode() == 0) {
                                infoList.clear();
                                displayList.clear();

                                // 等级
                                levelText.setText(info.getData().getTitle());
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                // If the server colour cannot be parsed, Color.parseColor throws
                                // inside this consumer. RxJava then sends the error to the error
                                // consumer, which shows the "加载失败" toast, and the rest of this
                                // handler is skipped.
                                gradientDrawable.setColor(Color.parseColor(info.getData().getColour()));
                                // The badge gets a 2 dp corner radius, converted to pixels for the
                                // current activity.
                                gradientDrawable.setCornerRadius(AppUtils.dpToPx(getActivity(), 2));
                                levelIcon.setBackground(gradientDrawable);

                                // 图片
                                Glide.with(getActivity()).load(info.getData().getUrl()).error(R.mipmap.fat_level).into(compositionImage);

                                // 构成说明
                                compositionExplain.setText(info.getData().getDep().trim());
                                // 改善建议
                                suggestionText.setText(info.getData().getContent().trim());
                                // 脂肪
                                fatText.setText(info.getData().getDetail().getName());
                                // 构成
                                compositionText.setText(info.getData().getDetail().getName());
                                // 数据
                                countText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/DINCond-Medium.otf"));
                                // The value text is passed to AppUtils.setRelativeSizeSpan with a
                                // factor of 0.5 and shown in the DIN font loaded from assets just
                                // above.
                                countText.setText(AppUtils.setRelativeSizeSpan(info.getData().getDetail().getVal(), 0.5f));

                                // 核心数据
                                infoList = info.getData().getInfo();
                                // One column per level, so all levels share a single row. An empty
                                // info list uses one column.
                                levelRecycler.setLayoutManager(new GridLayoutManager(getActivity(), Math.max(1, infoList.size()), LinearLayoutManager.VERTICAL, false));
                                // Nested scrolling is turned off so this grid does not take part
                                // in nested scrolling with its parent.
                                levelRecycler.setNestedScrollingEnabled(false);
                                //返回当前flag为1的位置
                                int currentSelect = infoList.size() - 1;
                                for (int i = 0; i < infoList.size(); i++) {
                                    if (infoList.get(i).getFlag() == 1) {
                                        currentSelect = i;
                                        break;
                                    }
                                }
                                levelRecycler.setAdapter(new BodyIndicatorAdapter(getActivity(), R.layout.rv_activity_core_data, infoList,headUrl, currentSelect));

                                // displayList is a separate ArrayList, so the label inserted below
                                // does not change the list held by the level adapter.
                                displayList.addAll(infoList);

                                // Only a single leading digit matches, because the regex is
                                // applied to one character and a lone sign cannot satisfy \d+. A
                                // null name throws a NullPointerException, and an empty name makes
                                // substring throw; either case ends in the error toast.
                                if (!displayList.isEmpty() && displayList.get(0).getName().substring(0, 1).matches("[-+]?\\d+(\\.\\d+)?")) {
                                    // Numeric names are threshold values, so a text label for the
                                    // lowest band is put in front. "内脏脂肪" gets "优" and every other
                                    // indicator gets "低".
                                    if ("内脏脂肪".equals(info.getData().getDetail().getName())) {
                                        displayList.add(0, new HealthAnalysisDetailInfo2.DataBean.InfoBean("优"));
                                    } else {
                                        displayList.add(0, new HealthAnalysisDetailInfo2.DataBean.InfoBean("低"));
                                    }

                                    if ("脂肪量".equals(info.getData().getDetail().getName())) {
                                        layoutStyle = 3;
                                        // The width is the screen width minus a 30 dp margin and 5
                                        // dp for each column, divided by the column count.
                                        // Example: with 4 entries, itemWidth = (screen − px(30dp)
                                        // − px(20dp)) / 4. The other branch uses a 20 dp margin.
                                        itemWidth = (AppUtils.getScreenWidth2(getContext()) - AppUtils.dpToPx(getContext(), 30) -
                                                AppUtils.dpToPx(getContext(), displayList.size() * 5)) / displayList.size();
                                    } else {
                                        layoutStyle = 1;
                                        itemWidth = (AppUtils.getScreenWidth2(getContext()) - AppUtils.dpToPx(getContext(), 20) -
                                                AppUtils.dpToPx(getContext(), displayList.size() * 5)) / displayList.size();
                                    }

                                    // The decoration receives the column count and the computed
                                    // width, so the label columns line up with the level grid.
                                    titleRecycler.addItemDecoration(new GridSpacingItemDecoration(displayList.size(), itemWidth, false));
                                } else {
                                    // Non-numeric names, or an empty list, use style 2 with no
                                    // added label and no spacing decoration.
                                    layoutStyle = 2;
                                }

                                // GridLayoutManager rejects a span count below 1, so an empty
                                // displayList still gets one column.
                                titleRecycler.setLayoutManager(new GridLayoutManager(getActivity(), Math.max(1, displayList.size()), LinearLayoutManager.VERTICAL, false));
                                titleRecycler.setNestedScrollingEnabled(false);
                                titleRecycler.setAdapter(new FatLevelAdapter2(getActivity(), R.layout.rv_activity_core_data2, displayList,layoutStyle));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // This consumer handles both request failures and exceptions thrown in
                            // the success handler above.
                            ToastUtils.showShortToast("加载失败");
                        }
                    });
        } else {
            ToastUtils.showShortToast("请检查网络");
            onNetworkError();
        }
    }

    /**
     * Only '\n' characters are removed; '\r' remains, and a null source throws.
     */
    public String removeNewlines(String source) {
        return source.replaceAll("\n", "");
    }

}
