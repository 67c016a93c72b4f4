/*
 * Loads the usage directions once, shows the title and description of the first entry, and lists
 * that entry's videos. initData fetches the data and fills videoList. The adapter displays that
 * list, and the item-click listener set in initExtras reads it. Tapping a row opens
 * UseTutorialVideoActivity with that video's title and url. Empty results show a no-data text in
 * place of the list.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.UseGuideAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.UseDirectionsInfo;
import com.ixvato.ixvato.databinding.FragmentUseGuideBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.view.activity.UseTutorialVideoActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class UseGuideFragment extends BaseFragment<FragmentUseGuideBinding> {

    /**
     * Starts empty and is replaced by the first entry's video list when a reply arrives. Click
     * positions index into whichever list was set last.
     */
    private List<UseDirectionsInfo.DataBean.VideoBean> videoList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private UseGuideAdapter guideAdapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.fragment_use_guide, null);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        guideAdapter = new UseGuideAdapter(getContext());
        getBinding().rlvVideoList.setLayoutManager(layoutManager);
        getBinding().rlvVideoList.setAdapter(guideAdapter);
    }

    /**
     * Only the first data entry is used, and the data list must not be null. A type of 2 hides the
     * image title row and both divider lines; any other type shows them.
     */
    public void showDirections(UseDirectionsInfo info) {
        if (info.getData().size() > 0) {
            UseDirectionsInfo.DataBean bean = info.getData().get(0);
            getBinding().tvArticleTitles.setText(bean.getTitle());
            getBinding().tvArticleDescription.setText(bean.getDescription());
            if (info.getData().get(0).getType() == 2) {
                getBinding().layoutImgTvTitle.setVisibility(View.GONE);
                getBinding().viewLine1.setVisibility(View.GONE);
                getBinding().viewLine2.setVisibility(View.GONE);
            } else {
                getBinding().layoutImgTvTitle.setVisibility(View.VISIBLE);
                getBinding().viewLine1.setVisibility(View.VISIBLE);
                getBinding().viewLine2.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        showLoadingMessage("加载中");
        ApiClientA.getInstance(getContext()).create(ApiService.class).getUseDirections()
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<UseDirectionsInfo>() {
                    @Override
                    public void accept(UseDirectionsInfo info) throws Exception {
                        hideLoading();
                        // A non-zero code only hides the loader and changes nothing else.
                        if (info.getCode() == 0) {
                            // With no entries the list is hidden and the no-data text is shown,
                            // and the adapter keeps whatever it held before.
                            if (info.getData() == null || info.getData().size() == 0) {
                                getBinding().rlvVideoList.setVisibility(View.GONE);
                                getBinding().tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                showDirections(info);
                                // The field is replaced rather than filled in, so the listener
                                // from initExtras reads the new list on its next click.
                                videoList = info.getData().get(0).getVideo();
                                if (videoList == null || videoList.size() <= 0) {
                                    getBinding().rlvVideoList.setVisibility(View.GONE);
                                    getBinding().tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    getBinding().rlvVideoList.setVisibility(View.VISIBLE);
                                    getBinding().tvNoData.setVisibility(View.GONE);
                                }
                                // The adapter gets the list after visibility is set, even when
                                // that list is empty or null.
                                guideAdapter.setVideos(videoList);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        handleError(throwable, UseGuideFragment.this);
                    }
                });
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        guideAdapter.setOnItemClickListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                Intent intent = new Intent(AppContext.context, UseTutorialVideoActivity.class);
                // Extras go under the keys "titleTv" and "loaclPath" exactly as spelled, so a
                // reader must use the same strings. The position comes from the adapter and must
                // lie within videoList.
                intent.putExtra("titleTv", videoList.get(position).getTitle());
                intent.putExtra("loaclPath", videoList.get(position).getUrl());
                startActivity(intent);
            }
        });
    }
}
