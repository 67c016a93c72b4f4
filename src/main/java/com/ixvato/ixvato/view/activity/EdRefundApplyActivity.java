/*
 * Collects a refund application for the order whose id arrives in the order_info_id extra, uploads
 * the chosen photos, and then submits the application. initListeners fetches the refund reasons
 * for that order, and onClick opens pick-one dialogs that fill in the handling-style and reason
 * text views. Photos go from openPictureSelector through onActivityResult into imagePaths, which
 * keeps an add-photo placeholder entry while fewer than three photos are chosen. submit validates
 * the form and sends the photos with uploadFile. On success it passes the returned values to
 * submitRefund, which sets RESULT_OK and closes when the server accepts.
 */
package com.ixvato.ixvato.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.RefundPhotoAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EdRefundApplyInfo;
import com.ixvato.ixvato.bean.EdRefundApplyReasonOrStyleInfo;
import com.ixvato.ixvato.bean.EdRefundWayInfo;
import com.ixvato.ixvato.bean.UploadFileInfo;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.dialog.EdRefundApplyReasonOrStyleDialog;
import com.ixvato.ixvato.httplib.ApiClientB;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.FileUtils;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.functions.Consumer;
import io.rong.imkit.MyPictureSelectorActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EdRefundApplyActivity extends BaseActivity {

    private RelativeLayout layoutHandlingStyle,layoutRefundStyle,layoutBack;
    private TextView tvHandlingStyle,tvRefundStyle,tvRefundAmount,tvTitle,tvCommit;
    private ImageView ivInto1,ivInto2;
    private EditText edRefundInstructions;
    private RecyclerView rlvAddImg;
    private LinearLayoutManager layoutManager;
    private RefundPhotoAdapter imageAdapter;
    /**
     * Photo paths, newest first, with the literal 添加照片 placeholder as the last entry while it
     * exists; the item-click handler treats that entry as the add tile, and any code that counts
     * photos has to skip it.
     */
    private List<String> imagePaths = new ArrayList<>();
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    /**
     * Requested together before the picker opens; the picker starts only if all of them are
     * granted.
     */
    private String[] requiredPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Filled by initListeners; if that request fails or returns an error code, it stays empty and
     * the reason dialog then offers nothing.
     */
    private List<String> refundReasons = new ArrayList<>();
    /**
     * orderInfoId comes from the intent in initView; the other three are set by submit just before
     * the upload and read by submitRefund.
     */
    private String orderInfoId,handlingStyle,refundReason,refundInstructions;


    @SuppressLint("CheckResult")
    private void submitRefund(List<String> imgs){

            ApiClientB
                    .getInstance(getApplicationContext())
                    .create(ApiService.class)
                    .applyRefund(orderInfoId,handlingStyle,refundReason,imgs,refundInstructions)
                    .compose(RxSchedulers.<EdRefundApplyInfo>ioMainTransformer())
                    .subscribe(new Consumer<EdRefundApplyInfo>() {
                        @Override
                        public void accept(EdRefundApplyInfo response) throws Exception {
                            hideLoading();
                            if (response.getCode() == 0) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                onError2(response.getMessage());
                            }
                            onData(response.toString());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable,EdRefundApplyActivity.this);
                            hideLoading();
                        }
                    });
    }


    /**
     * Inserts at the front so the placeholder stays last, and drops the last entry once the list
     * reaches four, so it never holds more than three after a call: [添加照片] → [a, 添加照片] → [b, a,
     * 添加照片] → [c, b, a, 添加照片], trimmed to [c, b, a], at which point the add tile is gone.
     */
    private void addImagePath(String url) {
        imagePaths.add(0,url);
        if (imagePaths.size() >= 4) {
            imagePaths.remove(imagePaths.size() - 1);
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void initView() {
        orderInfoId = getIntent().getStringExtra("order_info_id");
        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        layoutBack = findViewById(R.id.layout_arrow_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("申请退款");
        layoutHandlingStyle = findViewById(R.id.layout_handling_style);
        tvHandlingStyle = findViewById(R.id.tv_handling_style);
        ivInto1 = findViewById(R.id.iv_into1);
        layoutRefundStyle = findViewById(R.id.layout_refund_style);
        tvRefundStyle = findViewById(R.id.tv_refund_style);
        ivInto2 = findViewById(R.id.iv_into2);
        edRefundInstructions = findViewById(R.id.ed_refund_instructions);
        tvRefundAmount = findViewById(R.id.tv_refund_amount_number);
        rlvAddImg = findViewById(R.id.rlv_add_img);
        tvCommit = findViewById(R.id.tv_commit);

        //图片
        imagePaths.add("添加照片");
        // A horizontal strip of photo tiles, built around the list that already holds the
        // placeholder.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rlvAddImg.setLayoutManager(layoutManager);
        imageAdapter = new RefundPhotoAdapter(this, R.layout.rlv_ed_refund_apply_item_layout, imagePaths);
        rlvAddImg.setAdapter(imageAdapter);
    }

    @SuppressLint("CheckResult")
    private void submit() {
        // Checks run in this order: order id, handling style (the prompt text counts as empty),
        // optional reason (the prompt becomes an empty string), required instructions (the hint 必填
        // counts as empty), then at least one photo. Each failure shows a toast and returns before
        // anything is sent.
        if (TextUtils.isEmpty(orderInfoId)){
            AppUtils.showToastNow(AppContext.context, "订单编号不存在!");
            return;
        }
        if (TextUtils.equals("请选择退款方式",tvHandlingStyle.getText().toString().trim())||TextUtils.isEmpty(tvHandlingStyle.getText().toString().trim())) {
            AppUtils.showToastNow(AppContext.context, "处理方式不能为空!");
            return;
        }
        handlingStyle = tvHandlingStyle.getText().toString().trim();
        if (TextUtils.equals("请选择退款原因",tvRefundStyle.getText().toString().trim())||TextUtils.isEmpty(tvRefundStyle.getText().toString().trim())) {
            refundReason = "";
        }else{
            refundReason = tvRefundStyle.getText().toString().trim();
        }
        if (TextUtils.equals("必填",edRefundInstructions.getText().toString().trim())||TextUtils.isEmpty(edRefundInstructions.getText().toString().trim())) {
            AppUtils.showToastNow(AppContext.context, "退款说明不能为空!");
            return;
        }
        refundInstructions = edRefundInstructions.getText().toString().trim();
        // The placeholder counts as one entry, so a size below 2 means no photo; with three photos
        // the placeholder is gone and the size is 3.
        if (imagePaths.size()<2) {
            ToastUtils.showShortToast("请选择要上传的照片!");
            return;
        }

        showLoadingMessage("申请退款提交中...");
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each real photo is compressed first and sent as a form part named file[], with its MIME
        // type taken from the compressed file's path.
        for (int i = 0; i < imagePaths.size(); i++) {
            if (TextUtils.equals("添加照片", imagePaths.get(i))) continue;          //跳过添加图片这个按钮
            File newFile = new File(ImageUtil.compressImageFile(imagePaths.get(i)));
            // createNewFile only creates the file when it is missing; an IOException is printed
            // and the part is still built.
            try {
                newFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            MediaType mediaType = MediaType.parse(ImageUtil.getMimeType(newFile.getPath()));
            RequestBody requestBody = RequestBody.create(mediaType, newFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", newFile.getName(), requestBody);
            parts.add(part);
        }

        ApiClientB
                .getService(this)
                .uploadFile(parts)
                .compose(RxSchedulers.<UploadFileInfo>ioMainTransformer())
                .subscribe(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) throws Exception {
                        // The image cache directory is cleared in both callbacks, once the upload
                        // has answered.
                        FileUtils.deleteDirectory(AppConstants.IMAGE_CACHE_DIR, false);
                        // On success the loading message stays up, because submitRefund hides it
                        // when the second request ends; the error branch hides it here.
                        if (uploadFileInfo.getCode() == 0) {
                            submitRefund(uploadFileInfo.getData());
                        } else {
                            onError2(uploadFileInfo.getMessage());
                            hideLoading();
                        }
                        onData(uploadFileInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        FileUtils.deleteDirectory(AppConstants.IMAGE_CACHE_DIR, false);
                          handleError(throwable,EdRefundApplyActivity.this);
                    }
                });
    }





    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(layoutBack, tvCommit, layoutHandlingStyle, layoutRefundStyle);
        imageAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Only a tap on the last row, while it is still the placeholder, opens the picker;
                // taps on photos do nothing.
                if (imagePaths.size() - 1 == position) {
                    if (TextUtils.equals("添加照片", imagePaths.get(position))) {
                        openPictureSelector();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // Fetches the reasons for this order; orderInfoId has already been read in initView, which
        // runs first.
        showLoading();

        ApiClientB
                .getInstance(AppContext.context)
                .create(ApiService.class)
                .refundCourseOrder(orderInfoId)
                .compose(RxSchedulers.<EdRefundWayInfo>ioMainTransformer())
                .subscribe(new Consumer<EdRefundWayInfo>() {
                    @Override
                    public void accept(EdRefundWayInfo response) throws Exception {
                        hideLoading();
                        if (response.getCode() == 0) {
                            // Replaces the list object outright, so the reason dialog always
                            // builds from the latest response.
                            refundReasons = response.getData().getReasons();
                        } else {
                            onError2(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        handleError(throwable,EdRefundApplyActivity.this);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_refund_apply_layout;
    }

    @SuppressLint("CheckResult")
    public void openPictureSelector() {
        // Shows a dialog pointing to the settings when the permissions are refused, instead of
        // opening the picker.
        rxPermissions.request(requiredPermissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {    //如果同意
                    // imagesNum first counts the real photos, then becomes the remaining slots out
                    // of three. With one photo it counts 1 and then becomes 2, so
                    // imgMaxNumberSelect is 1 and imgMaxNumber is 2; with no photos they are 0 and
                    // 3.
                    int imagesNum = 0;  //多张选多张时的最多张数为3
                    for (int i = 0; i < imagePaths.size(); i++) {
                        if (TextUtils.equals("添加照片", imagePaths.get(i))) continue;
                        imagesNum += 1;
                    }
                    if (imagesNum <= 3) imagesNum = 3 - imagesNum;       //已经选择了几张图片应该剩下可选几张
                    Intent intent = new Intent(EdRefundApplyActivity.this, MyPictureSelectorActivity.class);
                    intent.putExtra("sendName", "完成");
                    intent.putExtra("isSelect", true);
                    intent.putExtra("imgMaxNumberSelect", 3 - imagesNum);
                    intent.putExtra("imgMaxNumber", imagesNum);
                    startActivityForResult(intent, 23);
                } else {
                    AppUtils.showPermissionDialog(EdRefundApplyActivity.this, "悦动需要存储和拍照权限，您需要在设置中打开权限");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 23:
                if (resultCode==RESULT_OK&&data != null) {
                    // The picker's selection arrives as a serializable list of Uri. Each URI's
                    // string form loses its first six characters, and the rest is stored as a
                    // path; since each one is inserted at the front, the last returned image ends
                    // up first.
                    ArrayList<Uri> arrayList = (ArrayList<Uri>) data.getSerializableExtra("android.intent.extra.RETURN_RESULT");
                    for (int i = 0; i < arrayList.size(); i++) {
                        addImagePath(arrayList.get(i).toString().substring(6,arrayList.get(i).toString().length()));
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.layout_arrow_back) {
            finish();
        } else if (id == R.id.layout_handling_style) {    //处理方式
            // A single fixed option, marked as selected when the dialog opens.
            ArrayList<EdRefundApplyReasonOrStyleInfo> mHandlingList = new ArrayList<>();
            mHandlingList.add(new EdRefundApplyReasonOrStyleInfo("退货退款",true));
            EdRefundApplyReasonOrStyleDialog dialog = new EdRefundApplyReasonOrStyleDialog();
            dialog.setListener(new EdRefundApplyReasonOrStyleDialog.OnReasonSelectListener() {
                @Override
                public void onSelected(String reason) {
                    // An empty selection leaves the prompt text in place, and submit then rejects
                    // the form.
                    if (!TextUtils.isEmpty(reason)&&!TextUtils.equals("",reason)){
                        tvHandlingStyle.setText(""+reason);
                    }
                }
            });
            dialog.showDialog(this, fragmentManager);
            dialog.setData("退款方式",mHandlingList);

        } else if (id == R.id.layout_refund_style) {    //退款原因
            ArrayList<EdRefundApplyReasonOrStyleInfo> refundReasonList = new ArrayList<>();
            // The first fetched reason is marked as selected and the rest are not; with no reasons
            // fetched, the dialog gets an empty list.
            for (int i=0;i<refundReasons.size();i++){
                if (i==0){
                    refundReasonList.add(new EdRefundApplyReasonOrStyleInfo(refundReasons.get(i),true));
                }else{
                    refundReasonList.add(new EdRefundApplyReasonOrStyleInfo(refundReasons.get(i),false));
                }
            }
            EdRefundApplyReasonOrStyleDialog dialog = new EdRefundApplyReasonOrStyleDialog();
            dialog.setListener(new EdRefundApplyReasonOrStyleDialog.OnReasonSelectListener() {
                @Override
                public void onSelected(String reason) {
                    if (!TextUtils.isEmpty(reason)&&!TextUtils.equals("",reason)){
                        tvRefundStyle.setText(""+reason);
                    }
                }
            });
            dialog.showDialog(this, fragmentManager);
            dialog.setData("退款原因",refundReasonList);

        } else if (id == R.id.tv_commit) {
            // submit does all the validation and starts the two-step upload and submit chain.
            submit();

        }
    }

}
