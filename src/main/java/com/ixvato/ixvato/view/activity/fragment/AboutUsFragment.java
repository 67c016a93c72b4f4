/*
 * Fragment that shows the installed version name, asks the server for the latest Android version
 * when its data is initialised, and shows an update tip when that version is newer. Taps on the
 * title's back arrow post a SystemSettingEvent, the web row opens ShoubaWebActivity, and the
 * update row uses hasUpdate, written by the version-check callback, to choose between a confirm
 * dialog that can start UpdateUtils.CheckUpdateThread and an up-to-date toast.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.UpdataApkInfo;
import com.ixvato.ixvato.bean.eventbus.SystemSettingEvent;
import com.ixvato.ixvato.databinding.FragmentAboutUsBinding;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.view.activity.ShoubaWebActivity;
import com.ixvato.ixvato.widget.update.UpdateUtils;

import org.greenrobot.eventbus.EventBus;

public class AboutUsFragment extends BaseFragment<FragmentAboutUsBinding> {
    private RelativeLayout webLayout,attentionLayout;
    private TextView versionText,newVersionText,updateTipText;
    /**
     * hasUpdate stays false until the version check succeeds. Until then, tapping the update entry
     * reports the app as up to date.
     */
    private boolean hasUpdate = false;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_about_us,container,false);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        getBinding().baseTitle.tvTitle.setText(getString(R.string.main_tab_about_us));
        webLayout = (RelativeLayout)rootView.findViewById(R.id.rlt_web);
        versionText = (TextView)rootView.findViewById(R.id.tv_version_code);
        attentionLayout = (RelativeLayout)rootView.findViewById(R.id.rlt_attention);
        updateTipText = (TextView)rootView.findViewById(R.id.tv_update_tip);
        newVersionText = (TextView)rootView.findViewById(R.id.tv_new_version);
        String pkName = getActivity().getPackageName();
        try {
            String versionName = getActivity().getPackageManager().getPackageInfo(pkName, 0).versionName;
            // The label is a fixed prefix plus "v" and the installed versionName, so version 1.2.3
            // shows the prefix followed by v1.2.3.
            versionText.setText("健轻v" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Only logged; the version label then keeps whatever text the layout gives it.
            e.printStackTrace();
        }
        // The back arrow sits in the included title, so it is reached through the binding rather
        // than rootView.
        setClickListeners(getBinding().baseTitle.layoutArrowBack);
        setClickListeners(webLayout,attentionLayout);
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        // Each time data is initialised a fresh check runs; its result arrives later, and until
        // then hasUpdate keeps its last value.
        checkUpdate();
    }

    @SuppressLint("CheckResult")
    private void checkUpdate(){
        ApiService apiService = ApiClientA.getInstance(AppContext.context).create(ApiService.class);
        // The callbacks change view visibility, so the composed transformer must deliver results
        // on the main thread.
        apiService.getAppVersion("android")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new io.reactivex.functions.Consumer<UpdataApkInfo>() {
                    @Override
                    public void accept(UpdataApkInfo apkInfo) {
                        // Versions are compared segment by segment, so "1.2.10" is newer than
                        // "1.2.9". A version string with any non-digit besides dots makes
                        // parseInt throw inside this callback.
                        // The update tip is shown only when the remote version is strictly newer.
                        // Equal versions hide it.
                        hasUpdate = AppUtils.compareVersions(apkInfo.getData().getVersion().trim(), AppUtils.getVersionName(MyApplication.instance)) > 0;
                        if (hasUpdate) {
                            updateTipText.setVisibility(View.VISIBLE);
                            newVersionText.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE rather than GONE keeps the space of both texts, so the row
                            // layout does not shift when the tip appears.
                            updateTipText.setVisibility(View.INVISIBLE);
                            newVersionText.setVisibility(View.INVISIBLE);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed check only logs the error. hasUpdate keeps its previous
                        // value.
                        LogHelper.logErrorFormat("","更新失败!");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_arrow_back) {
            // Back does not pop this fragment itself; it posts SystemSettingEvent(0) for an
            // EventBus subscriber to handle.
            EventBus.getDefault().post(new SystemSettingEvent(0));
        } else if (id == R.id.rlt_web) {
            Intent intent = new Intent(getContext(), ShoubaWebActivity.class);
            startActivity(intent);
        } else if (id == R.id.rlt_attention) {
            // hasUpdate decides locally; no fresh network check runs on tap.
            if (hasUpdate) {
                ConfirmDialog dialog = new ConfirmDialog();
                // The dialog is shown before its content and listener are set.
                dialog.showIfNeeded(getChildFragmentManager());
                dialog.setCancelable(true);
                dialog.setContent(1, "温馨提示", "检查到应用有最新版本?", "取消", "立即更新");
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onButtonClick(int which) {
                        // which == 1 returns at once, which == 2 starts a new
                        // UpdateUtils.CheckUpdateThread on every such click, and any other value
                        // does nothing.
                        if (1 == which) {
                            return;
                        }
                        if (2 == which) {
                            new UpdateUtils.CheckUpdateThread().start();
                        }
                    }
                });

            } else {
                AppUtils.showToastNow(AppContext.context, "当前已是最新版本");
            }
        }
    }
}
