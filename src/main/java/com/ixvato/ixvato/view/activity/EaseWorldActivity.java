/*
 * Shows a weight-loss overview screen: the user's head image and nickname plus one official and
 * one personal activity summary, fetched from getActivityIndex("1") through
 * RxSchedulers.ioMainTransformer so the result is handled on the main thread. initListeners starts
 * the request and, when the response code is 0, hands the data to bindInfo; other codes show the
 * server message and a default head. initData registers the two activity panels and the back arrow
 * for clicks, and onClick either opens another screen or closes this one.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EasyWorldInfo2;
import com.ixvato.ixvato.databinding.EaseWorldBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ImageLoaderUtils;

import io.reactivex.functions.Consumer;

/**
 * 描述：    减肥世界
 */

public class EaseWorldActivity  extends BaseActivity<EaseWorldBinding> {

    /**
     * Writes the response into the views; it reads user_info, list.official and list.personal
     * without null checks, so all three must be present whenever the code is 0.
     */
    private void bindInfo(EasyWorldInfo2.DataBean info){
        getBinding().ivUserHead.setVisibility(View.VISIBLE);
        // The male default head is the starting choice; it is replaced by nv_normal only when the
        // gender string equals the literal compared below, and the chosen resource is passed to
        // ImageLoaderUtils together with the head URL.
        int defaultHead= R.mipmap.nan_normal;
        if("".equals(info.getUser_info().getGender())){
            defaultHead= R.mipmap.nv_normal;
        }
        ImageLoaderUtils.loadImage(getBinding().ivUserHead,
                info.getUser_info().getHead_url(), defaultHead);

        getBinding().tvUserName.setText(info.getUser_info().getNick_name());
        // 官方活动
        getBinding().tvOfficialActivityName.setText(info.getList().getOfficial().getName());
        getBinding().tvOfficialActivityFlag.setText(info.getList().getOfficial().getFlag());
        // Appending an empty string turns the number into a String, so setText(CharSequence) is
        // called instead of the int overload that TextView treats as a resource id.
        getBinding().tvActivityCountDetail.setText(info.getList().getOfficial().getCount()+"");

        getBinding().tvActivityKgDetail.setText(info.getList().getOfficial().getNum_people()+"");

        // 个人活动
        getBinding().tvFreeActivityName.setText(info.getList().getPersonal().getName());
        getBinding().tvFreeActivityFlag.setText(info.getList().getPersonal().getFlag());
        getBinding().tvActivityCountDetailFree.setText(info.getList().getPersonal().getCount()+"");

        getBinding().tvActivityKgDetailFree.setText(info.getList().getPersonal().getNum_people()+"");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        showLoading();
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getActivityIndex("1")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EasyWorldInfo2>() {
                    @Override
                    public void accept(EasyWorldInfo2 easyWorldInfo2) throws Exception {
                        // Code 0 marks success; any other code shows the server message and still
                        // makes the head view visible with the male default image so it is not
                        // left hidden.
                        if (easyWorldInfo2.getCode() == 0) {
                            bindInfo(easyWorldInfo2.getData());
                        } else {
                            onError2(easyWorldInfo2.getMessage());
                            getBinding().ivUserHead.setVisibility(View.VISIBLE);
                            getBinding().ivUserHead.setImageResource(R.mipmap.nan_normal);
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, EaseWorldActivity.this);
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Only these three views get this activity as listener, so onClick only has to handle
        // their ids.
        setClickListeners(getBinding().rltFreeActivityBg,
                getBinding().rltOfficialActivityBg,
                getBinding().baseTitle.layoutArrowBack);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ease_world;
    }

    @Override
    protected void initView(EaseWorldBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setText(R.string.util_reduce_fat_activity);
        binding.baseTitle.layoutShareTop.setVisibility(View.GONE);
    }

    @Override
    public void onClick(@NonNull View v) {
        // Ids other than the three cases fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.rlt_free_activity_bg:
                startActivity(new Intent(EaseWorldActivity.this, ReducedFatContestActivity.class));
                break;
            case R.id.rlt_official_activity_bg:
                startActivity(new Intent(EaseWorldActivity.this, ReducedFatOfficialActivity.class));
                break;
        }
    }
}
