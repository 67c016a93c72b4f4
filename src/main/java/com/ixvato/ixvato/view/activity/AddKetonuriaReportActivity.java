/*
 * Lets the user add a new ketonuria report or edit an existing one by choosing a result value, an
 * examination time and up to nine photos, then saving it to the server. initView reads the
 * optional "data" extra, which decides between add and edit mode, and sets up both lists and the
 * time picker. initListeners loads the selectable result values. Photos are added through a
 * permission request, an external picker and onActivityResult. Saving first uploads the photos in
 * uploadPictures, then passes the returned paths to submitReport, which calls the create or the
 * edit endpoint.
 */
package com.ixvato.ixvato.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.KetonuriaReportValuesAdapter;
import com.ixvato.ixvato.adapter.UploadPicAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.KetonuriaCheckInfo;
import com.ixvato.ixvato.bean.KetonuriaDetailInfo;
import com.ixvato.ixvato.bean.UploadFileInfo;
import com.ixvato.ixvato.bean.UploadPicInfo;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.AddKetonuriaReportActivityBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.DateUtils;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.FileUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.rong.imkit.MyPictureSelectorActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 描述：    尿酮报告添加页
 */
public class AddKetonuriaReportActivity extends BaseActivity<AddKetonuriaReportActivityBinding> {

    /**
     * Created in initView and used by openPictureSelector to request storage and camera access
     * before the picker opens.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    private KetonuriaReportValuesAdapter valuesAdapter;
    /**
     * Picked photos come first, newest at index 0, and the list always ends with one empty
     * UploadPicInfo that the adapter shows as the add button, so the real photo count is size() -
     * 1.
     */
    private List<UploadPicInfo> picList;
    private UploadPicAdapter picAdapter;
    private com.bigkoo.pickerview.TimePickerView timePicker;
    /**
     * The same list instance is handed to valuesAdapter in initView, so it is refilled in place
     * rather than replaced when the check list arrives.
     */
    private List<KetonuriaCheckInfo.DataBean> checkItems = new ArrayList<>();
    private static final int REQUEST_CODE = 0x65;
    /**
     * Null means add mode; otherwise it holds the report being edited and switches the title, the
     * initial time, the preselected value and the endpoint used on save.
     */
    private KetonuriaDetailInfo.DataBean editingReport;
    List<String> imagePaths;

    // 需要申请的系统权限
    String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // picAdapter is created in initView, so this must run after it. Only a tap on the last
        // cell, the add button, does anything here. With size() < 10 there are at most 8 photos,
        // so the picker may open; at size() 10 there are already 9 photos and a toast is shown
        // instead.
        picAdapter.setListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // 最后一项为添加图片按钮
                if (picList.size() - 1 == position) {
                    if (picList.size() < 10) {
                        openPictureSelector();
                    } else {
                        AppUtils.showToastNow(AppContext.context, "最多上传9张图片哦!");
                    }
                }
            }
        });

        // All three views route their clicks to onClick.
        setClickListeners(getBinding().baseTitle.layoutArrowBack,
                getBinding().btnSaveKetonuriaReport,
                getBinding().layoutAddKetRepDesTimer);
    }

    @Override
    protected void initView(AddKetonuriaReportActivityBinding binding, Bundle savedInstanceState) {
        // The caller passes the report under the "data" key. With no extra this is null, and the
        // page works in add mode.
        editingReport = (KetonuriaDetailInfo.DataBean) getIntent().getSerializableExtra("data");
        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);

        String title;
        // In add mode the time field defaults to now. In edit mode it shows the stored examination
        // time. submitReport later reads this text as the time to save.
        if (editingReport == null) {
            title = getResources().getString(R.string.activity_add_ketonuria_report);
            String time = DateUtils.getCurrentTime();
            binding.tvAddKetRepDesTimer.setText(time);
        } else {
            title = getResources().getString(R.string.activity_updata_ketonuria_report);
            binding.tvAddKetRepDesTimer.setText(editingReport.getExaminationTime());
        }
        binding.baseTitle.tvTitle.setText(title);

        // Seeds the list with just the add-button placeholder, so an untouched page has size() 1
        // and no photos.
        picList = new ArrayList<>();
        picList.add(new UploadPicInfo());
        picAdapter = new UploadPicAdapter(this);
        valuesAdapter = new KetonuriaReportValuesAdapter(this);

        binding.rlvAddKetRepDesValues.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Photos are laid out in a four-column grid.
        binding.rlvAddKetRepDesPic.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        binding.rlvAddKetRepDesPic.setAdapter(picAdapter);
        picAdapter.setPics(picList);
        binding.rlvAddKetRepDesValues.setAdapter(valuesAdapter);
        // checkItems is still empty here and is filled by the request made in initListeners.
        valuesAdapter.setData(checkItems);

        initTimePicker();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // The loading indicator is hidden in both the success and the error callback.
        showLoading();
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .getKetonuriaCheckList()
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<KetonuriaCheckInfo>() {
                    @Override
                    public void accept(KetonuriaCheckInfo ketonuriaCheckInfo) {
                        // A code of 0 means success; any other code shows the server message and
                        // leaves the list empty.
                        if (ketonuriaCheckInfo.getCode() == 0) {
                            // In edit mode the item whose name equals the saved result's name is
                            // marked selected; if no name matches, nothing is selected. In add
                            // mode the first item is selected by default.
                            if (editingReport != null) {
                                for (KetonuriaCheckInfo.DataBean data : ketonuriaCheckInfo.getData()) {
                                    if (data.getName().equals(editingReport.getResult().getName())) {
                                        data.setSelect(true);
                                        break;
                                    }
                                }
                            } else {
                                ketonuriaCheckInfo.getData().get(0).setSelect(true);
                            }

                            // Clearing and refilling the shared list keeps the adapter pointing at
                            // the same instance, which is why a plain notifyDataSetChanged is
                            // enough.
                            checkItems.clear();
                            checkItems.addAll(ketonuriaCheckInfo.getData());
                            valuesAdapter.notifyDataSetChanged(); // 注意这里刷新
                        } else {
                            onError2(ketonuriaCheckInfo.getMessage());
                        }
                        hideLoading();
                        onData(ketonuriaCheckInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, AddKetonuriaReportActivity.this);
                        hideLoading();
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_ketonuria_report;
    }

    @SuppressLint("CheckResult")
    public void openPictureSelector() {
        // RxPermissions emits a single Boolean for both permissions together, true only when every
        // requested permission is granted.
        rxPermissions
                .request(requiredPermissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(AddKetonuriaReportActivity.this, MyPictureSelectorActivity.class);
                            intent.putExtra("sendName", "完成");
                            intent.putExtra("isSelect", true);
                            // Passes the current photo count and the remaining slots. For example,
                            // with 3 photos picList.size() is 4, so 3 are already chosen and 10 -
                            // 4 = 6 more may be picked. The listener only opens the picker while
                            // size() < 10, so the fallback of 9 is not reached from there.
                            intent.putExtra("imgMaxNumberSelect", picList.size() - 1); //已选图片张数
                            intent.putExtra("imgMaxNumber", 10 - picList.size() >= 0 ? 10 - picList.size() : 9); //相册最多可选张数
                            // Request code 23 is the one onActivityResult checks for.
                            startActivityForResult(intent, 23);
                        } else {
                            AppUtils.showPermissionDialog(AddKetonuriaReportActivity.this, "乐康需要存储和拍照权限，您需要在设置中打开权限");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23 && resultCode == RESULT_OK && data != null) {
            // The picker returns its selection as a list of Uris under this key.
            ArrayList<Uri> uris = (ArrayList<Uri>) data.getSerializableExtra("android.intent.extra.RETURN_RESULT");
            for (int i = 0; i < uris.size(); i++) {
                String path = uris.get(i).toString().substring(6, uris.get(i).toString().length());
                // Each photo is inserted at the front, so a batch ends up in reverse order, still
                // ahead of the add button.
                addPicture(path);
            }
        }
    }

    /**
     * picPaths are the server-side paths returned by uploadPictures. The chosen value is looked up
     * by valuesAdapter's selected position in checkItems and sent as its id. Add mode calls
     * createUrineKetone; edit mode calls editUrineKetone with the report id as well. Both share
     * the same handling: on code 0 the page sets result 12 for the caller and finishes.
     */
    @SuppressLint("CheckResult")
    private void submitReport(List<String> picPaths) {
        showLoadingMessage("请稍候");
        Flowable<BooleanResultInfo> observable;
        if (editingReport == null) {
            observable = ApiClientA.getInstance(getApplicationContext())
                    .create(ApiService.class)
                    .createUrineKetone(picPaths,
                            getBinding().tvAddKetRepDesTimer.getText().toString(),
                            String.valueOf(checkItems.get(valuesAdapter.getSelectedPosition()).getId()))
                    .compose(RxSchedulers.ioMainTransformer());

            observable.subscribe(new Consumer<BooleanResultInfo>() {
                @Override
                public void accept(BooleanResultInfo booleanResultInfo) {
                    hideLoading();
                    if (booleanResultInfo.getCode() == 0) {
                        AppUtils.showToastNow(AppContext.context, "您已成功保存尿酮记录");
                        setResult(12);
                        finish();
                    } else {
                        onError2(booleanResultInfo.getMessage());
                    }
                    onData(booleanResultInfo.toString());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    handleError(throwable, AddKetonuriaReportActivity.this);
                    hideLoading();
                }
            });

        } else {
            // Same request as the create branch plus the id of the report being edited.
            observable = ApiClientA.getInstance(getApplicationContext())
                    .create(ApiService.class)
                    .editUrineKetone(picPaths,
                            getBinding().tvAddKetRepDesTimer.getText().toString(),
                            String.valueOf(checkItems.get(valuesAdapter.getSelectedPosition()).getId()),
                            String.valueOf(editingReport.getId()))
                    .compose(RxSchedulers.ioMainTransformer());

            observable.subscribe(new Consumer<BooleanResultInfo>() {
                @Override
                public void accept(BooleanResultInfo booleanResultInfo) {
                    hideLoading();
                    if (booleanResultInfo.getCode() == 0) {
                        AppUtils.showToastNow(AppContext.context, "您已成功保存尿酮记录");
                        setResult(12);
                        finish();
                    } else {
                        onError2(booleanResultInfo.getMessage());
                    }
                    onData(booleanResultInfo.toString());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    handleError(throwable, AddKetonuriaReportActivity.this);
                    hideLoading();
                }
            });
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.btn_save_ketonuria_report:
                // Saving always starts with the photo upload; the report itself is submitted only
                // after the upload succeeds.
                uploadPictures();
                break;
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.layout_add_ket_rep_des_timer:
                timePicker.show();
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void uploadPictures() {
        // A size below 2 means only the placeholder is present, so at least one photo is required
        // before anything is sent.
        if (picList.size() < 2) {
            ToastUtils.showShortToast("请上传照片");
            return;
        }

        showLoadingMessage("上传图片中");

        List<MultipartBody.Part> parts = new ArrayList<>();
        int size = picList.size();
        // Stops at size - 1 so the add-button placeholder is never uploaded.
        for (int i = 0; i < size - 1; i++) {
            // Each photo is compressed to a file first. createNewFile only creates an empty file
            // when nothing exists at that path yet, and its failure is only logged.
            File file = new File(ImageUtil.compressImageFile(picList.get(i).getPicUrl()));
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The MIME type is taken from the compressed file's path. Every part uses the same
            // form field name "file[]", so the server receives them as one array.
            RequestBody requestBody = RequestBody.create(MediaType.parse(ImageUtil.getMimeType(file.getPath())), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);

            parts.add(part);
        }

        // Both the success and the error callback clear AppConstants.CACHE_PATH before going on,
        // whatever the result.
        ApiClientA.getService(getApplicationContext())
                .uploadFile(parts)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFilesInfo) {
                        FileUtils.deleteDirectory(AppConstants.CACHE_PATH, false);
                        if (uploadFilesInfo.getCode() == 0) {
                            hideLoading();
                            // The loading dialog is hidden here because submitReport opens its
                            // own. The uploaded paths go on to it in the order they were returned.
                            submitReport(uploadFilesInfo.getData());
                        } else {
                            onError2(uploadFilesInfo.getMessage());
                            hideLoading();
                        }
                        onData(uploadFilesInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        FileUtils.deleteDirectory(AppConstants.CACHE_PATH, false);
                        handleError(throwable, AddKetonuriaReportActivity.this);
                        hideLoading();
                    }
                });
    }

    /**
     * Wraps each path in its own UploadPicInfo, in the same order. An empty input gives an empty
     * list.
     */
    private List<UploadPicInfo> buildPicInfos(List<String> paths) {
        List<UploadPicInfo> list = new ArrayList<>();
        for (String path : paths) {
            UploadPicInfo info = new UploadPicInfo(path);
            list.add(info);
        }
        return list;
    }

    /**
     * Inserting at index 0 keeps the add-button placeholder as the last element, which the tap
     * listener and uploadPictures both rely on.
     */
    private void addPicture(String pictureUrl) {
        UploadPicInfo info = new UploadPicInfo(pictureUrl);
        picList.add(0, info);
        picAdapter.notifyDataSetChanged();
    }

    /**
     * The picker opens on the current date and time and limits choices to the range from 1 January
     * 1900 up to now.
     */
    private void initTimePicker() {
        Calendar betweenStartDate = Calendar.getInstance();
        Calendar betweenEndDate = Calendar.getInstance();
        betweenEndDate.set(1900, 0, 1);

        // Reading the year, month and day and setting them back leaves the date unchanged, because
        // Calendar.MONTH is zero-based both ways. The time of day stays at now, so that is the
        // upper bound of the range.
        Calendar selectedDate = Calendar.getInstance();
        String strYear1 = "" + selectedDate.get(Calendar.YEAR);
        String strMonth = "" + selectedDate.get(Calendar.MONTH);
        String strDay = "" + selectedDate.get(Calendar.DAY_OF_MONTH);
        selectedDate.set(Integer.valueOf(strYear1), Integer.valueOf(strMonth), Integer.valueOf(strDay));

        //时间选择器
        timePicker = new com.bigkoo.pickerview.TimePickerView.Builder(this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            // Writes the chosen moment into the time field as "yyyy-MM-dd HH:mm". Seconds are
            // dropped, matching the picker type below, which shows year, month, day, hour and
            // minute but not seconds.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat simpleDateFormat =
                        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                String time = simpleDateFormat.format(date);

                getBinding().tvAddKetRepDesTimer.setText(time);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(22)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(0xff000000)
                .setCancelColor(0xff000000)
                .setDate(betweenStartDate)
                .setRangDate(betweenEndDate, selectedDate)
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(0xFF0000FF)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .isDialog(false)
                .setLineSpacingMultiplier(2.0F)
                .build();
    }

    /**
     * 授权
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0) {
                    int grantResult = grantResults[0];
                }
                break;
            }
        }
    }
}
