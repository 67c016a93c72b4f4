/*
 * Lets a user apply for certification by entering a name, phone and account code and uploading a
 * certificate image. Tapping the image requests storage and camera permissions and opens a photo
 * popup. The picked or captured file is uploaded in onActivityResult, and the URL the server
 * returns is kept in certificationImageUrl. Submitting checks the fields, sends them with that URL
 * and, on success, reports an open status with the location values held in AppConstants. The
 * screen closes only after that second request succeeds.
 */
package com.ixvato.ixvato.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.UploadFileInfo;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.ActivityCoachCertificationBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.FileUtils;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.PermissionManager;
import com.ixvato.ixvato.utils.TextViewUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.PhotoPopupWindow;
import com.ixvato.ixvato.widget.calender.LocationHelper;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 认证体脂师
 */
public class CoachCertificationActivity extends BaseActivity<ActivityCoachCertificationBinding> {
    /**
     * onActivityResult checks this code for an image returned as a content URI, whose path is then
     * resolved through MediaStore.
     */
    private static final int PICK_IMAGE_REQUEST = 101;
    private PhotoPopupWindow imagePicker;
    /**
     * Set from the upload response and reset to empty by the delete icon; while it is empty or
     * null, submitCertification stops with a toast.
     */
    private String certificationImageUrl;
    /**
     * 需要进行检测的权限数组
     */
    String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Checks name, phone, account code and certificate URL in that order and returns at the first
     * one missing, so only one toast shows per attempt.
     */
    @SuppressLint("CheckResult")
    private void submitCertification() {
        String name = getBinding().etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入姓名");
            return;
        }
        if (TextViewUtils.isEmpty(getBinding().etPhone)) {
            ToastUtils.showShortToast("请输入电话号码");
            return;
        }
        String phone = getBinding().etPhone.getText().toString().trim();
        String code = getBinding().etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入减脂师认证账号");
            return;
        }
        if (TextUtils.isEmpty(certificationImageUrl)) {
            ToastUtils.showShortToast("请上传减脂师资格证");
            return;
        }
        showLoading();
        ApiClientA.getService(getApplicationContext()).submitCoachCertification(name, phone, certificationImageUrl, code)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo booleanResultInfo) {
                        // On success the loader is left showing; submitOpenStatus hides it after
                        // its own response, so one indicator spans both requests.
                        if (booleanResultInfo.getCode() == 0) {
                            ToastUtils.showShortToast("恭喜您认证成功");
                            //提交开业状态
                            submitOpenStatus();
                        } else {
                            onError2(booleanResultInfo.getMessage());
                            hideLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, CoachCertificationActivity.this);
                    }
                });
    }

    /**
     * 提交开业状态
     */
    @SuppressLint("CheckResult")
    private void submitOpenStatus() {
        // The location values are read from AppConstants at the moment of submission and sent with
        // is_open set to 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("is_open", "1");
        map.put("province_name", AppConstants.province);
        map.put("city_name", AppConstants.city);
        map.put("area_name", AppConstants.district);
        map.put("latitude", AppConstants.latitude);
        map.put("longitude", AppConstants.longitude);
        ApiClientA.getService(getApplicationContext()).reportUser(map)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo booleanResultInfo) {
                        // The screen closes only when this report succeeds; otherwise it stays
                        // open and shows the server message, even though certification itself
                        // already succeeded.
                        if (booleanResultInfo.getCode() == 0) {
                            finish();
                        } else {
                            onError2(booleanResultInfo.getMessage());
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, CoachCertificationActivity.this);
                    }
                });
    }

    /**
     * Routes the back arrow, submit button, certificate image and delete icon to onClick.
     */
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        setClickListeners(new View[]{
                getBinding().baseTitle.layoutArrowBack,
                getBinding().btnOk,
                getBinding().ivCertification,
                getBinding().ivDelete
        });
    }

    @Override
    protected void initView(ActivityCoachCertificationBinding binding, Bundle savedInstanceState) {
        // Location lookup starts when the screen opens, ahead of any later submission that reads
        // location values.
        LocationHelper.start(false);
        binding.baseTitle.tvTitle.setText("认证体脂师");
        // User type 5 sees the llIsCoach panel instead of the form in sv. Any other type,
        // including a null type since "5".equals(null) is false, sees the form.
        if ("5".equals(UserPrefs.getType())) {
            binding.sv.setVisibility(View.GONE);
            binding.llIsCoach.setVisibility(View.VISIBLE);
        } else {
            binding.sv.setVisibility(View.VISIBLE);
            binding.llIsCoach.setVisibility(View.GONE);
        }
        // The popup is created once and reused; onActivityResult reads its cameraUri for captured
        // photos.
        imagePicker = new PhotoPopupWindow(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_certification;
    }

    /**
     * Resolves an image path from either result branch and uploads it only if file.exists() is
     * true. When neither branch sets imagePath, or the user cancels, the existence check stops the
     * upload.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String imagePath = "";

        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            // Queries only the DATA column of the returned URI and takes the path from the first
            // row when it is not null; the cursor is closed whether or not a row was found.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            if (data.getData() != null)
                cursor = getContentResolver().query(data.getData(), proj, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(proj[0]);
                    if (cursor.getString(column_index) != null)
                        imagePath = cursor.getString(column_index);
                }
                cursor.close();
            }
        }
        //获取相机照片图片路径
        if (requestCode == 102 && resultCode
                == RESULT_OK) {
            // This branch does not read data; it resolves the path from the URI the popup stored
            // in cameraUri.
            imagePath = FileUtils.getFilePathFromUri(this, imagePicker.cameraUri);
        }
        List<MultipartBody.Part> files = new ArrayList<>();
        File file = new File(imagePath);
        if (file.exists()) {
            // The content type is derived from the file path by ImageUtil, and the single part is
            // sent under the form field name file[].
            RequestBody requestBody = RequestBody.create(MediaType.parse(ImageUtil.getMimeType(file.getPath())), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);
            files.add(part);

            //上传文件
            showLoading();
            ApiClientA.getService(getApplicationContext()).uploadFile(files)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<UploadFileInfo>() {
                        @Override
                        public void accept(UploadFileInfo uploadFileInfo) {
                            if (uploadFileInfo.getCode() == 0) {
                                // Only the first returned URL is used, since one file was sent. It
                                // is stored for submission and loaded into the certificate view,
                                // and the delete icon appears so the image can be removed.
                                certificationImageUrl = uploadFileInfo.getData().get(0);
                                Glide.with(CoachCertificationActivity.this).load(uploadFileInfo.getData().get(0)).placeholder(R.mipmap.ic_upload_certification).fitCenter().into(getBinding().ivCertification);
                                getBinding().tvUpload.setText("减脂师资格证");
                                getBinding().ivDelete.setVisibility(View.VISIBLE);
                            } else {
                                onError2(uploadFileInfo.getMessage());
                            }
                            hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            handleError(throwable, CoachCertificationActivity.this);
                        }
                    });
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.btn_ok:
                submitCertification();
                break;
            case R.id.iv_certification:
                // Hides the soft keyboard for this view's window before the permission request.
                InputMethodManager imm = (InputMethodManager) CoachCertificationActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The popup opens only from onGranted; a denial shows a toast and leaves the
                // screen unchanged.
                PermissionManager.getInstance().requestPermissions(this, requiredPermissions, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        imagePicker.show(getBinding().getRoot());
                    }

                    @Override
                    public void onDenied(String deniedPermission) {
                        ToastUtils.showShortToast("权限未开启");
                    }
                });

                break;
            // Clearing the URL makes submitCertification stop at the certificate check again.
            // INVISIBLE hides the delete icon but keeps its layout space.
            case R.id.iv_delete:
                certificationImageUrl = "";
                getBinding().ivCertification.setImageResource(R.mipmap.ic_upload_certification);
                v.setVisibility(View.INVISIBLE);
                getBinding().tvUpload.setText("上传减脂师资格证");
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request code 1 and looks only at the first grant result, opening the same
        // popup that the PermissionManager callback in onClick opens.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imagePicker.show(getBinding().getRoot());
            } else {
                ToastUtils.showShortToast("未开启权限");
            }
        }
    }
}
