/*
 * Collects a fat-loss activity form (name, headcount, price, image, sign-up deadline, start and
 * end times, rule and prize) and posts it through launchActivity. Two text watchers shape the
 * price field: one caps decimals and length, the other keeps a ¥ prefix that submitActivity later
 * strips for parsing. Dates come from a wheel picker that writes into one of three time fields.
 * The image goes through a permission request, the picker, compression and a multipart upload, and
 * the URL the server returns is stored in imageUrl, which submission requires. A startup
 * isCoachLaunch query decides whether the button to the published-activity list is shown.
 */
package com.ixvato.ixvato.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.UploadFileInfo;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.ActivityInitiateFatRedBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.FileUtils;
import com.ixvato.ixvato.utils.ImageUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.functions.Consumer;
import io.rong.imkit.MyPictureSelectorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InitiateFatRedCamActivity extends BaseActivity<ActivityInitiateFatRedBinding> {
    private static final int REQUEST_CODE = 1;
    /**
     * Server URL of the last successfully uploaded activity image; set only in uploadFile's
     * success branch and required to be non-empty by submitActivity.
     */
    private String imageUrl;
    /**
     * Local path of the picked image, taken from the picker result; uploadFile compares against it
     * so that the picked file itself is not deleted.
     */
    private String imagePath;
    /**
     * Created in initView and used by pickImage to request the permissions below in one call.
     */
    private RxPermissions rxPermissions;
    /**
     * Storage and camera permissions, requested together before the picker is opened.
     */
    String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_initiate_fat_red;
    }

    @Override
    protected void initView(ActivityInitiateFatRedBinding binding, Bundle savedInstanceState) {
        // The right title text is set here, but the start-activity button's visibility is set later by the
        // isCoachLaunch reply.
        binding.baseTitle.tvTitle.setText("发起减脂活动");
        binding.baseTitle.tvStartActivity.setText("已发布活动");
        rxPermissions=new RxPermissions(this);

        binding.etActPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Removes the last character when the text has more than two digits after the point
            // or, without a point, more than twelve characters; for example 12.345 becomes 12.34.
            // The length count includes the ¥ prefix added by the watcher in initData, and each
            // delete re-runs this method, which checks the shortened text again.
            @Override
            public void afterTextChanged(Editable s) {
                //控制输入位数
                String text = s.toString();
                if (text.contains(".")) {
                    String[] split = text.split("\\.");
                    if (split.length > 1 && split[1].length() > 2)
                        s.delete(text.length() - 1, text.length());
                }
                if (text.length() > 12 && !text.contains(".")) {
                    s.delete(text.length() - 1, text.length());
                }
            }
        });

    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // The start-activity button is shown only when the call succeeds and the data is true. Any non-zero code or
        // error leaves it INVISIBLE, which still keeps its layout space.
        showLoading();
        ApiClientA.getService(getApplicationContext())
                .isCoachLaunch()
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo resultInfo) {
                        if (resultInfo.getCode() == 0) {
                            if (resultInfo.getData()) {
                                getBinding().baseTitle.layoutStartActivity.setVisibility(View.VISIBLE);
                            } else {
                                getBinding().baseTitle.layoutStartActivity.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            onError2(resultInfo.getMessage());
                            getBinding().baseTitle.layoutStartActivity.setVisibility(View.INVISIBLE);
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                        getBinding().baseTitle.layoutStartActivity.setVisibility(View.INVISIBLE);
                        handleError(throwable, InitiateFatRedCamActivity.this);
                    }
                });


    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Every view listed here is routed to onClick below, which dispatches on the view id.
        setClickListeners(getBinding().baseTitle.layoutArrowBack,
                getBinding().btnConfirm,
                getBinding().tvStartTime,
                getBinding().tvEndTime,getBinding().tvSignTime,
                getBinding().ivActImg, getBinding().baseTitle.layoutStartActivity);

        // Keeps a ¥ prefix on the price: any non-empty text without ¥ is rewritten as ¥ plus the
        // text, and a bare ¥ is cleared. Typing 5 into an empty field gives ¥5, and deleting the 5
        // leaves ¥, which becomes empty. Each setText re-enters this watcher, but on that pass the
        // ¥ is already present, so no further rewrite happens.
        getBinding().etActPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                getBinding().etActPrice.setSelection(getBinding().etActPrice.getText().toString().length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty() && !"".equals(s.toString())) {
                    if (!s.toString().contains("¥")) {
                        getBinding().etActPrice.setText(String.format("¥%s", s.toString()));
                    }
                    if ("¥".equals(s.toString())) {
                        getBinding().etActPrice.setText("");
                    }
                }
                // Moves the cursor to the end after a possible setText rewrite, so typing
                // continues after the last digit.
                getBinding().etActPrice.setSelection(getBinding().etActPrice.getText().toString().length());
            }
        });

    }

    /**
     * 日期选择器
     */
    public void showDateTimePicker(final int type) {

        // Presets the wheel to now and bounds it between the fixed lower bound set below and the
        // same month and day two years ahead. type chooses the field that receives the result: 0
        // the start time, 1 the end time, 2 the sign-up deadline.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        //时间范围
        startDate.set(1900, 0, 1);
        //设置时间范围
        Calendar endDate = Calendar.getInstance();
        String year = endDate.get(Calendar.YEAR) + "";
        String month = endDate.get(Calendar.MONTH) + "";
        String day = endDate.get(Calendar.DAY_OF_MONTH) + "";

        // Calendar.MONTH is zero-based and is passed back to set unchanged, so the end bound keeps
        // today's month and day and only the year rises by two.
        endDate.set(Integer.valueOf(year) + 2, Integer.valueOf(month), Integer.valueOf(day));
        //时间选择器
        new com.bigkoo.pickerview.TimePickerView.Builder(this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        // The pattern matches the columns enabled by setType below (year to
                        // minute, seconds hidden), and this string is what submitActivity later
                        // sends as the time values.
                        SimpleDateFormat simpleDateFormat =
                                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                        String format = simpleDateFormat.format(date);


                        TextView textView;

                        // Any type other than 0, 1 or 2 discards the selection without writing to
                        // a field.
                        switch (type) {
                            case 0:
                                textView = getBinding().tvStartTime;
                                break;
                            case 1:
                                textView = getBinding().tvEndTime;
                                break;
                            case 2:
                                textView = getBinding().tvSignTime;
                                break;
                            default:
                                return;
                        }
                        textView.setText(format);

                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(22)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(0xFF0000FF)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .isDialog(false)
                .setLineSpacingMultiplier(2.0F)
                .build()
                .show();

    }


    /**
     * RxPermissions emits a single result that is true only when every requested permission is
     * granted. On true, the picker is started for a result with request code 23, which
     * onActivityResult matches.
     */
    @SuppressLint("CheckResult")
    public void pickImage() {
        rxPermissions
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            Intent intent1 = new Intent(InitiateFatRedCamActivity.this, MyPictureSelectorActivity.class);
                            intent1.putExtra("sendName", "完成");
                            intent1.putExtra("editheaad", true);
                            startActivityForResult(intent1, 23);
                        } else {
                           // On denial no picker opens; instead a dialog asks the user to enable
                           // the permissions in settings.
                           AppUtils.showPermissionDialog(InitiateFatRedCamActivity.this, "健轻需要存储和拍照权限，您需要在设置中打开权限");

                        }
                    }
                });
    }

    /**
     * Validates the form in a fixed order (name, headcount, price, uploaded image, sign-up
     * deadline, start time, end time, rule, prize) and shows a toast and returns at the first
     * failure. Only when every check passes does it call launchActivity.
     */
    @SuppressLint("CheckResult")
    public void submitActivity() {
        String actName = getBinding().etActName.getText().toString().trim();
        if (TextUtils.isEmpty(actName)) {
            AppUtils.showToastNow(AppContext.context, "活动名称不能为空!");
            return;
        }
        String actPopulation = getBinding().etActPop.getText().toString().trim();
        if (TextUtils.isEmpty(actPopulation)) {
            AppUtils.showToastNow(AppContext.context, "报名人数不能为空!");
            return;
        }
        String actPrice=getBinding().etActPrice.getText().toString().trim();
        if (TextUtils.isEmpty(actPrice)){
            AppUtils.showToastNow(AppContext.context, "请输入活动价格");
            return;
        }

        double price;
        try {
            // The first character is skipped because the field carries the ¥ prefix added by the
            // watcher in initData, so ¥12.50 parses to 12.5. Text that fails to parse becomes 0
            // and is rejected by the check below.
            price = Double.parseDouble(actPrice.substring(1));
        } catch (NumberFormatException e) {
            price = 0;
        }
        if (price <= 0) {
            AppUtils.showToastNow(AppContext.context, "请输入有效的价格");
            return;
        }

        // imageUrl is set only after an upload succeeds, so an image that was picked but failed to
        // upload still blocks submission.
        if (TextUtils.isEmpty(imageUrl)) {
            AppUtils.showToastNow(AppContext.context, "活动图片不能为空!");
            return;
        }
        String activitySignTime=getBinding().tvSignTime.getText().toString().trim();
        // A field that still shows its literal label text counts as unset, the same as an empty
        // one.
        if (TextUtils.isEmpty(activitySignTime)||TextUtils.equals("截止时间",activitySignTime)){
            AppUtils.showToastNow(AppContext.context, "报名截止时间不能为空!");
            return;
        }

        String actStartTime = getBinding().tvStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(actStartTime) || TextUtils.equals("开始时间", actStartTime)) {
            AppUtils.showToastNow(AppContext.context, "开始时间不能为空!");
            return;
        }

        String actEndTime = getBinding().tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(actEndTime) || TextUtils.equals("结束时间", actEndTime)) {
            AppUtils.showToastNow(AppContext.context, "结束时间不能为空!");
            return;
        }
        String activityRule=getBinding().etActRule.getText().toString().trim();
        if (TextUtils.isEmpty(activityRule)) {
            AppUtils.showToastNow(AppContext.context, "活动规则不能为空!");
            return;
        }
        String activityPrize=getBinding().etPrize.getText().toString().trim();
        if (TextUtils.isEmpty(activityPrize)) {
            AppUtils.showToastNow(AppContext.context, "活动奖品不能为空!");
            return;
        }


        ApiClientA
                .getInstance(getApplicationContext())
                .create(ApiService.class)
                .launchActivity(actName, actStartTime, actEndTime, activityRule, activityPrize, imageUrl,
                        Integer.valueOf(actPopulation),activitySignTime,actPrice)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo resultInfo) {
                        hideLoading();

                        // On code 0 the user is told the activity awaits review and the screen
                        // finishes; otherwise the server message is shown and the form keeps its
                        // contents.
                        if (resultInfo.getCode() == 0) {
                            AppUtils.showToastNow(AppContext.context, "提交后台审核，请等待，审核通过可以在轻世界看到您发布的活动!");
                            finish();
                        } else {
                            onError2(resultInfo.getMessage());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        handleError(throwable, InitiateFatRedCamActivity.this);
                    }
                });

    }


    /**
     * Sends a single file as a multipart part named file[], with its MIME type taken from
     * ImageUtil. On reply code 0 it stores the first returned URL in imageUrl and loads it into
     * the image view, using the default activity image as both placeholder and error image.
     */
    @SuppressLint("CheckResult")
    private void uploadFile(String filePath) {
        showLoading();

        final File file = new File(filePath);
        String mimeType = ImageUtil.getMimeType(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(filePart);

        ApiClientA
                .getService(getApplicationContext())
                .uploadFile(parts)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) {
                        if (uploadFileInfo.getCode() == 0) {
                            // Only the first entry of the returned data list is used, matching the
                            // single part that was sent.
                            imageUrl = (String) uploadFileInfo.getData().get(0);
                            Glide.with(InitiateFatRedCamActivity.this)
                                    .load(imageUrl)
                                    .placeholder(R.mipmap.activity_default)
                                    .error(R.mipmap.activity_default)
                                    .into(getBinding().ivActImg);
                        } else {

                            // A failed upload leaves imageUrl at any earlier value, so an image
                            // uploaded before still satisfies submitActivity.
                            onError2(uploadFileInfo.getMessage());
                        }
                        // Both the success and the failure path delete the uploaded copy (never the
                        // picked file, which a failed compression hands back) and empty IMAGE_CACHE_DIR.
                        if (!filePath.equals(imagePath)) FileUtils.deleteFile(file.getPath());
                        FileUtils.deleteDirectory(AppConstants.IMAGE_CACHE_DIR, false);
                        hideLoading();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        if (!filePath.equals(imagePath)) FileUtils.deleteFile(file.getPath());
                        FileUtils.deleteDirectory(AppConstants.IMAGE_CACHE_DIR, false);
                        handleError(throwable, InitiateFatRedCamActivity.this);
                    }
                });

    }

    /**
     * Acts only on request code 23 with RESULT_OK and non-null data; every other result goes only
     * to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ArrayList<Uri> list = (ArrayList<Uri>) data
                            .getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
                    // Only the first selected Uri is used. Its string form, minus its first six
                    // characters, becomes the local path.
                    imagePath=list.get(0).toString()
                            .substring(6, list.get(0).toString().length());
                    // The compressed copy is uploaded, and the upload callbacks delete that copy.
                    // imagePath still points at the picked file.
                    uploadFile(ImageUtil.compressImageFile(imagePath));
                }
            }
        }

    }

    /**
     * Limits digits after the decimal point. Empty input and edits whose end lies past index 12
     * pass unchanged. When the existing text has a fractional part, the inserted text is shortened
     * by that part's length minus one. With existing text 3.45 and a typed 6, the part 45 gives 1,
     * so the inserted text becomes empty.
     */
    private InputFilter priceFilter=new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if ("".equals(source.toString())){
                return null;
            }
            if (dend>12){
                return null;
            }

            String[] split = dest.toString().split("\\.");
            if (split.length>1){
                int i = split[1].length() + 1 - 2;
                if (i>0){
                    return source.subSequence(start, end-i);
                }
            }

            return null;
        }
    };

    @Override
    public void onClick(@NonNull View view) {
        // Handles clicks from the views registered in initData; the three time fields share
        // showDateTimePicker and differ only in the type passed.
        switch (view.getId()) {

            case R.id.tv_start_time:
                showDateTimePicker(0);
                break;

            case R.id.tv_end_time:
                showDateTimePicker(1);
                break;

            case R.id.tv_sign_time:
                showDateTimePicker(2);
                break;

            case R.id.btn_confirm:
                submitActivity();
                break;

            case R.id.iv_act_img:
                pickImage();
                break;
            case R.id.layout_start_activity:
                // Opens the list of already published activities; the button is shown only when
                // isCoachLaunch returned true.
                startActivity(new Intent(InitiateFatRedCamActivity.this, ActListActivity.class));
                break;

            case R.id.layout_arrow_back:

                finish();


                break;
        }
    }
}
