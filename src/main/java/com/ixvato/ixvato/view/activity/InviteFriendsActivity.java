/*
 * Shows the invite-friends screen: on start it fetches the account's invite data, stores the share
 * link, title and description in fields, and rewrites the fat-loss line with the returned figure.
 * A non-zero response code or a request failure closes the screen. The two invite buttons then
 * read those fields: one opens a share dialog and the other opens a QR-code screen, so both depend
 * on the fetch having finished. Denied permissions reported under request code 1 lead to a prompt
 * that opens the app's system settings.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.InviteFriendInfo;
import com.ixvato.ixvato.databinding.InviteFriendsBinding;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;

/**
 * 邀请好友
 */
public class InviteFriendsActivity extends BaseActivity<InviteFriendsBinding> {

    /**
     * 分享链接
     */
    private String shareUrl;
    /**
     * 分享标题
     */
    private String shareTitle;
    /**
     * 分享描述
     */
    private String shareDesc;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The back, invite-code and invite-link views all route their clicks to onClick below.
        setClickListeners(getBinding().layoutArrowBack,getBinding().tvInviteCode,getBinding().tvInviteLink);
    }

    @Override
    protected void initView(InviteFriendsBinding binding, Bundle savedInstanceState) {

        binding.tvTitle.setText("邀请好友");
        // Placeholder shown until the request returns: zero kilograms in a highlighted colour,
        // with a line break before the amount.
        binding.tvReduceFat.setText(Html.fromHtml("我已在健轻<br>减脂<font color='#F0FF01'>0</font>kg"));
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // The loading indicator is hidden only in the success callback; the error path closes the
        // screen instead.
        showLoading();
        ApiClientA.getService(getApplicationContext())
                .getInviteUrl(UserPrefs.getAccountId())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<InviteFriendInfo>() {
                    @Override
                    public void accept(InviteFriendInfo invationInfo) throws Exception {
                        // Code 0 means success. Any other code shows the server message and closes
                        // the screen, so the share fields stay null only while the request is
                        // pending.
                        if (invationInfo.getCode() == 0) {
                            shareUrl = invationInfo.getData().getUrl();
                            shareTitle = invationInfo.getData().getTitle();
                            shareDesc = invationInfo.getData().getDesc();
                            // The returned fat value is spliced into the HTML between the font
                            // tags; a value of 3.5, for example, renders as 减脂3.5kg with only the
                            // number coloured.
                            getBinding().tvReduceFat.setText(Html.fromHtml("我已在健轻<br>减脂<font color='#fefb15'>" + invationInfo.getData().getFat() + "</font>kg"));
                        } else {
                            onError2(invationInfo.getMessage());
                            finish();
                        }
                        hideLoading();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse failures go through the shared error handler, and the
                        // screen is closed because there is nothing to share without the link.
                        handleError(throwable, InviteFriendsActivity.this);
                        finish();
                    }

                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv_invite_link:
                Bundle bundle = new Bundle();
                // The share link goes under the key pic, the title under title and the description
                // under content. The app logo bitmap is decoded again on each click and passed as
                // a Parcelable under view.
                bundle.putString("pic", shareUrl);
                bundle.putString("title", shareTitle);
                bundle.putString("content", shareDesc);
                bundle.putParcelable("view", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_new));

                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setArguments(bundle);
                shareDialog.showDialog(getApplicationContext(), getSupportFragmentManager());

                break;
            case R.id.tv_invite_code:

                // Catches clicks before the invite request has filled shareUrl; without this check
                // the QR screen would receive an empty url extra.
                if (TextUtils.isEmpty(shareUrl)) {
                    AppUtils.showToastNow(AppContext.application, "邀请链接获取失败哦!");
                    return;
                }

                startActivity(new Intent(getApplicationContext(), QrCodeInviteActivity.class).putExtra("url", shareUrl));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Walks every result. A denied permission whose rationale should no longer be
                // shown, meaning the user chose not to be asked again, gets a dialog pointing to
                // settings, so several such denials show several dialogs.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("健轻需要存储权限，您需要在设置中打开权限").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens this app's details page in system settings, identified
                                    // by a package URI built from its own package name; the result
                                    // comes back under request code 2.
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivityForResult(intent, 2);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    builder.create().dismiss();
                                }
                            });
                            builder.create().show();
                        }

                    }
                }
                break;
            default:
                break;
        }
    }
}
