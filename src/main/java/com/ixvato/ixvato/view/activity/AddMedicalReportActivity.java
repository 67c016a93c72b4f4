/*
 * Lets the user either create a medical examination report or view an existing one, depending on
 * whether the launching intent carries a serialized record under "data". In create mode, the
 * picture grid ends with an empty placeholder item that opens the picture selector, picked images
 * are inserted ahead of it, and a date picker fills the date field. Saving is two chained
 * requests: submit compresses and uploads every picture except the placeholder, then saveReport
 * sends the returned URLs with the date and hospital text to create the report. In view mode the
 * fields are read-only, the save button is hidden, and tapping a picture opens a full-screen
 * viewer.
 */
package com.ixvato.ixvato.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.UploadPicAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.ExamListInfo;
import com.ixvato.ixvato.bean.UploadFileInfo;
import com.ixvato.ixvato.bean.UploadPicInfo;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.AddMedicalReportActivityBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.FileUtils;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.TextViewUtils;
import com.ixvato.ixvato.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.functions.Consumer;
import io.rong.imkit.MyPictureSelectorActivity;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 描述：
 * 新增或查看体检报告
 */
public class AddMedicalReportActivity extends BaseActivity<AddMedicalReportActivityBinding> {

    private static final int REQUEST_CODE = 101;
    List<String> imageUrls;
    /**
     * Backing list for the grid. In create mode its last entry is always the add placeholder, so
     * the real picture count is size minus one; in view mode it holds only the record's images.
     */
    private List<UploadPicInfo> picList = new ArrayList<>();
    /**
     * Record being viewed, read from the intent in initView; null means create mode, and initData
     * and initView both branch on it.
     */
    private ExamListInfo.DataBean.ListBean examRecord = null;
    private UploadPicAdapter picAdapter;
    private TimePickerView timePicker;
    private RxPermissions rxPermissions;
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};


    /**
     * Wraps each URL in an UploadPicInfo, keeping the input order; used to fill the grid in view
     * mode.
     */
    private List<UploadPicInfo> toPicInfos(List<String> urls) {
        List<UploadPicInfo> list = new ArrayList<>();
        for (String url : urls) {
            list.add(new UploadPicInfo(url));
        }
        return list;
    }


    /**
     * Second step of saving, called only after the upload succeeds: sends the server-returned
     * image URLs with the shown date and hospital text. On code 0 it returns result 11 to the
     * caller and closes; otherwise the server message is shown. The loading indicator raised in
     * submit is hidden here on both paths.
     */
    @SuppressLint("CheckResult")
    private void saveReport(List<String> images) {


        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .createExamination(images, getBinding2().tvMedicalCalenderDate.getText().toString(), getBinding2().editMedicalReport.getText().toString())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo booleanResultInfo) {

                        if (booleanResultInfo.getCode() == 0) {
                            AppUtils.showToastNow(AppContext.context, "您已成功保存体检报告");
                            setResult(11);
                            finish();
                        } else {
                            onError2(booleanResultInfo.getMessage());
                        }
                        onData(booleanResultInfo.toString());
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {

                        hideLoading();
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(e, MyApplication.instance, AddMedicalReportActivity.this));
                    }
                });
    }

    /**
     * Guesses the content type from the file name's extension through the JDK file-name map;
     * unknown extensions fall back to the generic binary type so every multipart part has a type.
     */
    private String getMimeType(String path) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(path);
        if (type == null) {
            type = "application/octet-stream";
        }
        return type;
    }


    /**
     * 往图片选择列表开头添加一个地址
     */
    private void addPicture(String path) {
        UploadPicInfo uploadPicInfo = new UploadPicInfo(path);
        // Inserting at index 0 keeps the placeholder last, which submit and the item listener rely
        // on.
        picList.add(0, uploadPicInfo);
        picAdapter.notifyDataSetChanged();
    }

    private void initTimePicker() {
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Earliest selectable date is 1 January 1900; the month argument is zero-based.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Reads today's year, month and day and sets them back so the range ends today;
        // Calendar.MONTH is zero-based on both the get and the set, so the round trip keeps the
        // same date.
        String year = endDate.get(Calendar.YEAR) + "";
        String month = endDate.get(Calendar.MONTH) + "";
        String day = endDate.get(Calendar.DAY_OF_MONTH) + "";
        endDate.set(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
        // Built once, in create mode only; it shows just the year, month and day wheels, limits
        // choices to 1900-01-01 through today, and is not dismissed by touching outside.
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is written as yyyy-MM-dd into the date field, and that text is
                // what saveReport sends.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String time = format.format(date);
                getBinding2().tvMedicalCalenderDate.setText(time);

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(22)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .setDate(selectedDate)//默认选中的时间
                .setRangDate(startDate, endDate)//设置时间范围
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(Color.BLUE)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .isDialog(false)
                .setLineSpacingMultiplier(2.0f)
                .build();
    }

    @SuppressLint("CheckResult")
    private void submit() {
        // Checks the hospital text first, then at least one real picture; a size below 2 means
        // only the placeholder is present.
        if (TextViewUtils.isEmpty(getBinding2().editMedicalReport)) {
            ToastUtils.showShortToast("请输入医院");
            return;
        }
        if (picList.size() < 2) {
            ToastUtils.showShortToast("请上传照片");
            return;
        }
        showLoadingMessage("上传中...");
        List<MultipartBody.Part> parts = new ArrayList<>();

        // 最后一项是添加按钮，不上传
        for (int i = 0, len = picList.size(); i < len - 1; i++) {
            // The loop stops one short of the end to skip the placeholder; each picture is
            // compressed through ImageUtil, and every resulting file goes under the same form
            // field name "file[]".
            File file = new File(ImageUtil.compressImageFile(picList.get(i).getPicUrl()));

            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String FileMediaType = getMimeType(file.getPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse(FileMediaType), file);
            parts.add(MultipartBody.Part.createFormData("file[]", file.getName(), requestBody));
        }
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).uploadFile(parts)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) {
                        // Compressed copies in the image cache directory are deleted whether the
                        // upload succeeds or fails.
                        FileUtils.deleteDirectory(AppConstants.IMAGE_CACHE_DIR, false);
                        if (uploadFileInfo.getCode() == 0) {
                            // Success chains into saveReport, which hides the loading indicator
                            // later; on an error code it is hidden right here.
                            saveReport(uploadFileInfo.getData());
                        } else {
                            onError2(uploadFileInfo.getMessage());
                            hideLoading();
                        }
                        onData(uploadFileInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        FileUtils.deleteDirectory(AppConstants.IMAGE_CACHE_DIR, false);
                        handleError(throwable, AddMedicalReportActivity.this);
                    }
                });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Relies on initView having already set examRecord and picAdapter.
        if (examRecord == null) {
            picAdapter.setListener(new ItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    /**
                     * 当选中的位置是列表最后一个时，
                     * 打开相册
                     */
                    if (picList.size() - 1 == position) {
                        // A size below 10 means fewer than 9 real pictures plus the placeholder,
                        // so more may be added; taps on real pictures do nothing in this mode.
                        if (picList.size() < 10) {
                            openPictureSelector();
                        } else {

                            AppUtils.showToastNow(AppContext.context, "最多上传9张图片哦!");
                        }
                    }

                }
            });
            // Date and save listeners are set only in create mode, the only mode where
            // initTimePicker runs, so timePicker is built whenever onClick reaches it.
            setClickListeners(getBinding2().ivMedicalCalender, getBinding2().tvMedicalCalenderDate, getBinding2().btnSaveMedicalReport);
        } else {
            // View mode: any tap opens the viewer with the record's full image list and the tapped
            // position.
            picAdapter.setListener(new ItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    Intent intent = new Intent(AddMedicalReportActivity.this, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("dataBean", (ArrayList<String>) examRecord.getImg());
                    intent.putExtras(bundle);
                    intent.putExtra("currentPosition", position);
                    startActivity(intent);

                }
            });
        }
        getBinding2().baseTitle.layoutArrowBack.setOnClickListener(this);

    }

    @Override
    protected void initView(final AddMedicalReportActivityBinding binding, Bundle savedInstanceState) {


        binding.baseTitle.tvTitle.setText(R.string.util_medical_report);
        rxPermissions = new RxPermissions(this);
        // Read before the adapter is built, since the mode decides the adapter constructor and the
        // initial list.
        examRecord = (ExamListInfo.DataBean.ListBean) getIntent().getSerializableExtra("data");

        if (examRecord != null) {
            binding.tvMedicalCalenderDate.setText(examRecord.getExaminationTime());
            binding.editMedicalReport.setText(examRecord.getHospital());
            // The hospital field cannot take focus or show a cursor in view mode.
            binding.editMedicalReport.setFocusableInTouchMode(false);
            binding.editMedicalReport.setFocusable(false);
            binding.editMedicalReport.setCursorVisible(false);

            picList.addAll(toPicInfos(examRecord.getImg()));
            binding.btnSaveMedicalReport.setVisibility(View.INVISIBLE);
            picAdapter = new UploadPicAdapter(this, false);
        } else {
            String today = AppUtils.getTodayDate();
            binding.tvMedicalCalenderDate.setText(today);
            // Empty UploadPicInfo acts as the add placeholder and stays at the end of the list.
            picList.add(new UploadPicInfo());
            picAdapter = new UploadPicAdapter(this);
           initTimePicker();
        }

        binding.rlvUploadPic.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));


        binding.rlvUploadPic.setAdapter(picAdapter);
        picAdapter.setPics(picList);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_medical_report;
    }

    @SuppressLint("CheckResult")
    public void openPictureSelector() {
        // Storage and camera are requested together; RxPermissions emits true only when all are
        // granted, otherwise a dialog sends the user to settings.
        rxPermissions
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {

                        if (granted) {
                            Intent intent = new Intent(AddMedicalReportActivity.this, MyPictureSelectorActivity.class);
                            intent.putExtra("sendName", "完成");
                            intent.putExtra("isSelect", true);//标识是否是批量选择图片
                            // Passes how many pictures are already chosen and how many more may be
                            // picked. For example, 3 pictures plus the placeholder give size 4, so
                            // 3 are chosen and up to 6 more are allowed, keeping the total at 9.
                            // Request code 23 matches onActivityResult.
                            intent.putExtra("imgMaxNumberSelect", picList.size()-1);//已经选择的图片张数
                            intent.putExtra("imgMaxNumber", 10 - picList.size() >= 0 ? (10 - picList.size()) : 9);//最大选择张数
                            startActivityForResult(intent, 23);
                        } else {
                            AppUtils.showPermissionDialog(
                                    AddMedicalReportActivity.this,
                                    "示例应用需要存储和拍照权限，您需要在设置中打开权限"
                            );
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Handles only request 23 with RESULT_OK and non-null data; the selected images
                // come back as a list of URIs.
                ArrayList<Uri> uriArrayList = (ArrayList<Uri>) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
                for (int i = 0; i < uriArrayList.size(); i++) {
                    // The first six characters of each URI string are dropped and the rest is used
                    // as the path. Because each one goes to the front of the list, the picks end
                    // up in reverse order ahead of the placeholder.
                    addPicture(uriArrayList.get(i).toString().substring(6, uriArrayList.get(i).toString().length()));
                }
            }
        }
    }


    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.tv_medical_calender_date:
            case R.id.iv_medical_calender:
                // Resets the picker to the current date before each showing, so it does not reopen
                // on the last chosen date.
                timePicker.setDate(Calendar.getInstance());
                //弹出选择器界面
                timePicker.show();
                break;
            case R.id.btn_save_medical_report:
                submit();
                break;
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 1 comes from a separate permission request, not the RxPermissions flow;
            // if the first permission is granted, the image picker opens via AppUtils.
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppUtils.openImagePicker(this);
                }
                break;

        }
    }
}
