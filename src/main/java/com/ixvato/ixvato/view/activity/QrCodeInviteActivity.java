/*
 * Shows a QR code built from the "url" intent extra, with the app logo drawn into it, and lets the
 * user share a snapshot of the QR area. initView renders the code once. initData routes the back
 * arrow and the share button to onClick, which either closes the screen or hands a captured bitmap
 * to ShareDialog. onRequestPermissionsResult sends users who have permanently denied a permission
 * to the app's system settings page.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.databinding.ActivityQrCodeBinding;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageUtil;

public class QrCodeInviteActivity extends BaseActivity<ActivityQrCodeBinding> {

    @SuppressLint("CheckResult")
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both views go to this activity's onClick, which tells them apart by view id.
        setClickListeners(getBinding().titleBar.layoutArrowBack, getBinding().tvShareQrCode);
    }

    @Override
    protected void initView(ActivityQrCodeBinding binding, Bundle savedInstanceState) {
        binding.titleBar.tvTitle.setText("二维码邀请");
        String registerUrl = getIntent().getStringExtra("url");
        // The logo resource is decoded each time the view is built and passed in as the centre
        // image of the code.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_new);
        // The QR side length is 215 dp converted to pixels for the current density, so the code
        // has the same physical size on every screen; at density 3 it is about 645 px.
        Bitmap bitmap = ImageUtil.createQrCodeWithLogo(registerUrl, AppUtils.dpToPx(getApplicationContext(), 215.0F), bm);
        getBinding().ivQrCode.setImageBitmap(bitmap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv_share_qr_code:
                Bundle bundle = new Bundle();
                bundle.putString("pic", "二维码邀请");
                // The layout holding the QR image is captured as a bitmap at click time, so the
                // shared picture matches what is on screen. It is passed as a Parcelable under
                // "view".
                bundle.putParcelable("view", AppUtils.captureLayout(getBinding().layoutQrCode));
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setArguments(bundle);
                shareDialog.showDialog(getApplicationContext(), getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Each denied permission is checked on its own. If the system will not show a
                // rationale, the user has chosen not to be asked again, so the app's settings page
                // is the only way to grant it.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("健轻需要存储权限，您需要在设置中打开权限")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // The "package" URI with this app's package name opens
                                            // the settings screen on this app's details page;
                                            // request code 2 marks the return from it.
                                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                                            startActivityForResult(intent, 2);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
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

        }
    }
}
