/*
 * Shows one urine-ketone report fetched by the id passed in the intent: the examination time, the
 * hospital, a colour swatch for the result and a four-column grid of photos. Tapping a photo opens
 * a viewer over all report images. The edit button opens the add-report screen with the loaded
 * detail, and the delete button asks for confirmation before deleting on the server. Both edit and
 * delete hand result code 12 back to the caller, and an edit that returns 12 triggers a reload.
 * picAdapter is created in initView and used in initData, so initView must run first.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.UploadPicAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.KetonuriaDetailInfo;
import com.ixvato.ixvato.bean.UploadPicInfo;
import com.ixvato.ixvato.databinding.KetonuriaReportDetailsBinding;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 尿酮报告记录详情
 */
public class KetonuriaReportDetailActivity extends BaseActivity<KetonuriaReportDetailsBinding> {

    /**
     * Report id from the id extra; it is used both to load the report and to delete it.
     */
    private String reportId;

    /**
     * Backing list handed to the adapter once; later loads refill this same list rather than
     * replacing it.
     */
    private List<UploadPicInfo> picList = new ArrayList<>();

    private UploadPicAdapter picAdapter;

    /**
     * Last loaded detail, kept for the photo viewer and the edit screen; it is null until the
     * first successful load.
     */
    private KetonuriaDetailInfo.DataBean reportDetail;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners(getBinding().btnUpdataKetonuriaReport,getBinding().btnDeleteKetonuriaReport,getBinding().baseTitle.layoutArrowBack);
        // Taps only arrive for items in picList, which is filled in the same callback that sets
        // reportDetail, so reportDetail is loaded by the time a tap arrives.
        picAdapter.setListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                Intent intent = new Intent(KetonuriaReportDetailActivity.this, PhotoViewActivity.class);
                final Bundle bundle = new Bundle();
                // The cast requires getImg() to hold an ArrayList. The viewer gets every image
                // path plus the tapped index, so it can open at that picture.
                bundle.putStringArrayList("dataBean", (ArrayList<String>)reportDetail.getImg());
                intent.putExtras(bundle);
                intent.putExtra("currentPosition",position);
                startActivity(intent);
            }
        });
    }


    /**
     * Wraps each path in an UploadPicInfo and keeps the input order; an empty input yields an
     * empty list.
     */
    private List<UploadPicInfo> toUploadPicList(List<String> pics) {
        List<UploadPicInfo> uploadPicInfoList = new ArrayList<>();
        UploadPicInfo picInfo;
        for (String pic : pics) {
            picInfo = new UploadPicInfo(pic);
            uploadPicInfoList.add(picInfo);
        }
        return uploadPicInfoList;
    }

    @Override
    protected void initView(KetonuriaReportDetailsBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setText(getString(R.string.activity_add_ketonuria_report_destails));

        picAdapter = new UploadPicAdapter(this, false);
        // Four columns, scrolling vertically, not reversed.
        binding.rlvKetRepDesPic.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        binding.rlvKetRepDesPic.setAdapter(picAdapter);
        picAdapter.setPics(picList);

        // A missing extra means the report is editable. Passing false hides both buttons with
        // INVISIBLE, which keeps their layout space.
        final boolean editable = getIntent().getBooleanExtra("edit", true);

        binding.btnDeleteKetonuriaReport.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
        binding.btnUpdataKetonuriaReport.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
        reportId = getIntent().getStringExtra("id");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .getKetonuriaDetail(reportId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<KetonuriaDetailInfo>() {
                    @Override
                    public void accept(KetonuriaDetailInfo ketonuriaDetailInfo) throws Exception {
                        // Code 0 fills the views and stores the detail; any other code shows the
                        // server message and leaves the previous contents in place.
                        if (ketonuriaDetailInfo.getCode() == 0) {
                            showDetail(ketonuriaDetailInfo.getData());
                            reportDetail = ketonuriaDetailInfo.getData();
                        } else {
                            onError2(ketonuriaDetailInfo.getMessage());
                        }
                        onData(ketonuriaDetailInfo.toString());
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable,KetonuriaReportDetailActivity.this);
                        hideLoading();
                    }

                });
    }

    private void showDetail(KetonuriaDetailInfo.DataBean data) {
        // Drops the last three characters of the time string, so a 19-character value becomes 16
        // characters; the string needs at least three characters.
        getBinding().tvKetRepDesTimer.setText(data.getExaminationTime().substring(0, data.getExaminationTime().length() - 3));
        getBinding().tvKetRepDesName.setText(data.getHospital());
        // The result's img field is read as a colour string such as #RRGGBB, and Color.parseColor
        // throws on anything it cannot parse.
        getBinding().tvKetRepDesResultValueBg.setBackgroundColor(Color.parseColor(data.getResult().getImg()));
        // Clearing before adding makes a reload replace the photos instead of appending to them.
        picList.clear();
        picList.addAll(toUploadPicList(data.getImg()));

        picAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ketonuria_report_details;
    }

    public void showDeleteConfirm() {
        final ConfirmDialog dialog = new ConfirmDialog();
        dialog.setContent(1, getString(R.string.activity_prompt), getString(R.string.activity_ketonuria_report_record),
                getString(R.string.activity_cancel), getString(R.string.activity_ok));
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onButtonClick(int clickType) {
                // clickType 1 is the cancel button and only closes the dialog; clickType 2 is the
                // confirm button and starts the delete.
                if (clickType == 1) {
                    dialog.dismiss();
                } else if (clickType == 2) {
                    deleteReport();
                }
            }
        });

        dialog.showDialog(AppContext.application, fragmentManager);
    }

    @SuppressLint("CheckResult")
    private void deleteReport() {
        showLoadingMessage("删除中...");
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .deleteKetonuria(reportId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo booleanResultInfo) throws Exception {
                        hideLoading();
                        if (booleanResultInfo.getCode() == 0) {
                            // Result code 12 tells the caller the report changed; the same code is
                            // passed on after an edit.
                            setResult(12);
                            finish();
                        } else {
                            onError2(booleanResultInfo.getMessage());
                        }
                        onData(booleanResultInfo.toString());
                        hideLoading();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error text comes from ErrorHandler, given the application and this
                        // activity, and is shown through onError2; the screen stays open.
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance,KetonuriaReportDetailActivity.this));
                        hideLoading();
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 12 from the edit screen is handled. The detail is reloaded with the
        // same id, and 12 is also set as this screen's result so the caller refreshes too.
        if (resultCode == 12) {
            initListeners(null);
            setResult(12);
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.btn_delete_ketonuria_report:
                showDeleteConfirm();
                break;
            case R.id.btn_updata_ketonuria_report:
                // The loaded detail is passed under the data key, and request code 12 pairs with
                // the check in onActivityResult above.
                Intent intent = new Intent(this, AddKetonuriaReportActivity.class).putExtra("data", reportDetail);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 12);
                break;
        }
    }
}
