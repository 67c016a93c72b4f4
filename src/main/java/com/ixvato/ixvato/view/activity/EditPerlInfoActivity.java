/*
 * Implements the screen where the signed-in user views and edits their profile: avatar, gender,
 * nickname, height, weight, birthday and referee phone. initView fills the height and weight
 * option lists, builds their wheel pickers, enlarges rows on tall screens, then starts
 * loadUserInfo and loadReferee, which fill the form from the server. A new avatar goes through a
 * permission request, a picker activity (request code 23), then onActivityResult and uploadAvatar,
 * which keeps the returned URL in headUrl. Submitting works only after a successful load; it
 * validates the form and sends a parameter map to updateProfile. On success, updateProfile saves
 * the response to the local database and preferences on a background thread, returns result code
 * 11 and finishes. heightValue and weightValue are shared by the loader, the pickers and the wheel
 * preselection in onClick.
 */
package com.ixvato.ixvato.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.bigkoo.pickerview.lib.WheelView;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.GetPhoneByIdBean;
import com.ixvato.ixvato.bean.LoginInfo;
import com.ixvato.ixvato.bean.LoginInfo2;
import com.ixvato.ixvato.bean.UploadFileInfo;
import com.ixvato.ixvato.bean.eventbus.EventBleConnectBean;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.ActivityEditPerlInfoBinding;
import com.ixvato.ixvato.db.Dao.UserDao;
import com.ixvato.ixvato.db.entity.UserInfo2;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.FileUtils;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.GlideCircleTransform;

import io.reactivex.functions.Consumer;
import io.rong.imkit.MyPictureSelectorActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EditPerlInfoActivity extends BaseActivity<ActivityEditPerlInfoBinding> {

    /**
     * Drawable shown by Glide when the avatar fails to load; loadUserInfo sets it only for gender
     * 1 or 2, so otherwise it stays 0.
     */
    private int avatarPlaceholder;
    /**
     * Birthday picker; it stays null until loadUserInfo succeeds, which is why the birthday click
     * checks it before showing.
     */
    private com.bigkoo.pickerview.TimePickerView timePicker;
    /**
     * Path of the picked image; uploadAvatar compares against it so that only a compressed copy is
     * deleted, never the picked file itself.
     */
    private String imagePath;
    /**
     * Avatar URL from the last successful upload; while empty, submitInfo sends the stored head
     * URL instead.
     */
    private String headUrl = "";
    /**
     * Set only when loadUserInfo succeeds; the submit button is refused until then, so an unfilled
     * form is never sent.
     */
    private boolean infoLoaded = false;
    private com.bigkoo.pickerview.OptionsPickerView heightPicker;
    private com.bigkoo.pickerview.OptionsPickerView weightPicker;
    /**
     * Current height as text, set by the server load and by the height picker, and parsed back to
     * preselect the wheel.
     */
    private String heightValue;
    private String weightValue;
    private RxPermissions rxPermissions;
    /**
     * Both permissions are requested together before the image picker opens.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    };
    /**
     * Filled once in initView with "106" to "250", so an option's index is its value minus 106.
     */
    private List<String> heightOptions = new ArrayList<>();
    /**
     * Filled once in initView with "25" to "150", so an option's index is its value minus 25.
     */
    private List<String> weightOptions = new ArrayList<>();
    /**
     * Local cache entity; created lazily on the save thread if nothing set it earlier.
     */
    private UserInfo2 userInfo;

    /**
     * Clears both gender views and then selects the clicked one, so at most one is selected;
     * submitInfo reads only tvMan's state.
     */
    private void selectGender(View view) {
        getBinding2().tvWoman.setSelected(false);
        getBinding2().tvMan.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Posts the edited profile; on a response code of 0 it caches the returned user data and
     * closes the screen, otherwise it shows the server message and stays.
     */
    @SuppressLint("CheckResult")
    private void updateProfile(final Map<String, String> params) {
        ApiClientA.getService(getApplicationContext()).perfectUserInfo(params)
                .compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<LoginInfo>() {
            @Override
            public void accept(final LoginInfo info) throws Exception {
                if (info.getCode() == 0) {
                    ToastUtils.showShortToast("修改成功");
                    // The save thread holds the activity only weakly, because the activity
                    // finishes right after starting it.
                    final WeakReference<Context> weakReference = new WeakReference<Context>(EditPerlInfoActivity.this);
                    // Database and preference writes run off the main thread; the activity does
                    // not wait for them before finishing.
                    new Thread() {
                        @Override
                        public void run() {
                            if (userInfo == null) userInfo = new UserInfo2();
                            userInfo.setBirthday(info.getData().getBirthday());
                            userInfo.setEmail(info.getData().getEmail());
                            userInfo.setHeadIcon(info.getData().getHeadUrl());
                            userInfo.setHeight("" + info.getData().getHeight());
                            userInfo.setNickName(info.getData().getNickName());
                            userInfo.setPhone(info.getData().getMobile());
                            userInfo.setWeight("" + info.getData().getWeight());
                            userInfo.setType("" + info.getData().getType());
                            userInfo.setSex("" + info.getData().getSex());
                            userInfo.setSSubId("" + info.getData().getId());
                            userInfo.setAge("" + info.getData().getAge());

                            new UserDao(weakReference.get()).save(userInfo);
                            UserPrefs.setNickName(info.getData().getNickName());
                            UserPrefs.setHeadUrl(info.getData().getHeadUrl());
                            UserPrefs.setAccountId(String.valueOf(info.getData().getId()));
                            UserPrefs.setUid(String.valueOf(info.getData().getId()));
                            UserPrefs.putConfig("sex", info.getData().getGender());
                            UserPrefs.setHeight(info.getData().getHeight());
                            // The coach phone is taken from the submitted referee field, not from
                            // the response.
                            UserPrefs.setCoachPhone(params.get("referee"));
                            UserPrefs.setCoachId(info.getData().getMyCoachId());
                            UserPrefs.setAge(String.valueOf(info.getData().getAge()));
                            UserPrefs.setSex(info.getData().getSex());
                            UserPrefs.setWeight("" + info.getData().getWeight());
                            UserPrefs.setSubId(String.valueOf(info.getData().getId()));
                            // The sex-change event is posted only when the stored visitor id is
                            // "0".
                            if ((TextUtils.equals("0", UserPrefs.getVisitorId()))) {
                                EventBus.getDefault().post(new EventBleConnectBean("sex", "", 0));
                            }
                        }
                    }.start();
                    // Result code 11 hands the submitted gender ("1" or "2") back to the caller.
                    setResult(11, new Intent().putExtra("gender", params.get("gender")));
                    finish();
                } else {
                    onError2(info.getMessage());
                }
                // Reached on both the success and error branches, so the spinner is hidden either
                // way.
                hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable, EditPerlInfoActivity.this);
                EditPerlInfoActivity.this.hideLoading();
            }
        });
    }

    /**
     * Parses the server birthday as yyyy-MM-dd to preselect the wheel; a ParseException falls back
     * to today, so "1990-05-20" opens on that date and an unparsable string opens on the current
     * day.
     */
    private void initTimePicker(String data) {
        Date birthDate;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            birthDate = sdf.parse(data);
        } catch (ParseException e) {
            Calendar cl = Calendar.getInstance();
            birthDate = cl.getTime();
        }
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(birthDate);

        //设置起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 1900, the earliest date the wheel
        // offers.
        startDate.set(1900, 0, 1);

        //设置终止时间
        Calendar endDate = Calendar.getInstance();
        // Month is read and written back zero-based on both sides, so endDate stays today and no
        // future birthday can be chosen.
        String year = "" + endDate.get(Calendar.YEAR);
        String month = "" + endDate.get(Calendar.MONTH);
        String day = "" + endDate.get(Calendar.DAY_OF_MONTH);
        endDate.set(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));

        //时间选择器
        timePicker = new com.bigkoo.pickerview.TimePickerView.Builder(this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                getBinding2().tvPick.setText(format.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(22)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(0xFF0000ff)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .isDialog(false)
                .setLineSpacingMultiplier(2.0F)
                .build();
    }

    /**
     * Uploads the already compressed image as one multipart part named "file[]", typed from its
     * file name; a code of 0 means success, and the first returned URL becomes the new avatar,
     * shown at once as a circle.
     */
    @SuppressLint("CheckResult")
    private void uploadAvatar(final String path) {
        showLoading();
        File file = new File(path);
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse(getMimeType(path)), file);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file[]", file.getName(), fileRequestBody);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(fileBody);
        ApiClientA.getService(getApplicationContext()).uploadFile(parts)
                .compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<UploadFileInfo>() {
            @Override
            public void accept(UploadFileInfo info) throws Exception {
                if (info.getCode() == 0) {
                    headUrl = info.getData().get(0);
                    Glide.with(AppContext.context).load(headUrl).transform(new GlideCircleTransform(AppContext.context)).dontAnimate().error(avatarPlaceholder).into(getBinding2().ivImg);
                } else {
                    onError2(info.getMessage());
                }
                // The compressed copy (never the picked image) and the temp image directory are
                // cleared on both the success and the error path, so no temporary copies remain.
                if (!path.equals(imagePath)) FileUtils.deleteFile(path);
                FileUtils.deleteDirectory(AppConstants.IMAGE_TEMP_DIR, false);
                hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The failure path runs the same cleanup as the response path before reporting the
                // error.
                if (!path.equals(imagePath)) FileUtils.deleteFile(path);
                FileUtils.deleteDirectory(AppConstants.IMAGE_TEMP_DIR, false);
                handleError(throwable, EditPerlInfoActivity.this);
                hideLoading();
            }
        });
    }

    /**
     * Looks up the MIME type from the file name's extension; when the platform map knows no type
     * it returns null, which is replaced by the generic binary type.
     */
    private String getMimeType(String path) {
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(path);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return contentType;
    }

    /**
     * Fetches the phone of the stored coach and puts it in the referee field; nothing is requested
     * when the stored coach id is "0".
     */
    @SuppressLint("CheckResult")
    private void loadReferee() {
        if (!TextUtils.equals("0", UserPrefs.getCoachId())) {
            ApiClientA.getService(getApplicationContext()).getPhoneByUserId(UserPrefs.getCoachId())
                    .compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<GetPhoneByIdBean>() {
                @Override
                public void accept(GetPhoneByIdBean bean) throws Exception {
                    if (bean.getCode() == 0) {
                        getBinding2().etCoachMobile.setText(bean.getData());
                    } else {
                        onError2(bean.getMessage());
                    }
                    // onData receives the response text on both the success and error branches.
                    onData(bean.toString());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleError(throwable, EditPerlInfoActivity.this);
                }
            });
        }
    }

    /**
     * Fetches the profile for the stored sub id and fills every field; only a successful response
     * builds the birthday picker and sets infoLoaded.
     */
    @SuppressLint("CheckResult")
    private void loadUserInfo() {
        showLoading();
        ApiClientA.getService(getApplicationContext()).getUserInfo(UserPrefs.getSubId())
                .compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<LoginInfo2>() {
            @Override
            public void accept(LoginInfo2 info) throws Exception {
                if (info.getCode() == 0) {
                    getBinding2().tvUserId.setText(String.valueOf(info.getData().getId()));
                    // Phone-login users see their mobile number in this row, others their email,
                    // with the row label switched to match.
                    if (UserPrefs.isPhoneLogin()) {
                        getBinding2().tvMobile.setText("手机号");
                        getBinding2().etMobile.setText(info.getData().getMobile());
                    } else {
                        getBinding2().tvMobile.setText("邮箱");
                        getBinding2().etMobile.setText(info.getData().getEmail());
                    }
                    // Gender 1 selects man and 2 woman, each with its own placeholder; any other
                    // value leaves both unselected, which submitInfo later sends as "2".
                    if (info.getData().getGender() == 1) {
                        avatarPlaceholder = R.mipmap.nan_normal;
                        selectGender(getBinding2().tvMan);
                    } else if (info.getData().getGender() == 2) {
                        avatarPlaceholder = R.mipmap.nv_normal;
                        selectGender(getBinding2().tvWoman);
                    }
                    Glide.with(AppContext.context).load(info.getData().getHead_url())
                            .transform(new GlideCircleTransform(AppContext.context)).dontAnimate().error(avatarPlaceholder).into(getBinding2().ivImg);
                    getBinding2().etNick.setText(info.getData().getNick_name());
                    // Kept as text; onClick later parses these with Float.parseFloat to preselect
                    // the wheels.
                    heightValue = String.valueOf(info.getData().getHeight());
                    weightValue = String.valueOf(info.getData().getWeight());
                    getBinding2().tvHeightDetail.setText(heightValue);
                    getBinding2().tvWeightDetail.setText(weightValue);
                    getBinding2().tvPick.setText(info.getData().getBirthday());
                    // An is_edit_coach of 1 leaves the referee field empty for input, 0 disables
                    // it; other values leave it as laid out.
                    if (info.getData().getIs_edit_coach() == 1) {
                        getBinding2().etCoachMobile.setText("");
                    } else if (info.getData().getIs_edit_coach() == 0) {
                        getBinding2().etCoachMobile.setFocusable(false);
                        getBinding2().etCoachMobile.setFocusableInTouchMode(false);
                        getBinding2().etCoachMobile.setEnabled(false);
                    }
                    // The picker is built here, after the birthday is known, so the wheel opens on
                    // it.
                    initTimePicker(info.getData().getBirthday());
                    infoLoaded = true;
                } else {
                    onError2(info.getMessage());
                }
                hideLoading();
            }
        }, new Consumer<Throwable>() {
            // On a network failure the error is handled but infoLoaded stays false, so submitting
            // remains blocked.
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable, EditPerlInfoActivity.this);
            }
        });
    }

    /**
     * Checks nickname, height and weight in that order and stops at the first empty one with a
     * toast; birthday and referee are sent without checks.
     */
    @SuppressLint("CheckResult")
    private void submitInfo() {
        String gender;
        final String nick = getBinding2().etNick.getText().toString().trim();
        final String height = getBinding2().tvHeightDetail.getText().toString().trim();
        final String weight = getBinding2().tvWeightDetail.getText().toString().trim();

        if (TextUtils.isEmpty(nick)) {
            ToastUtils.showShortToast("请输入昵称");
        } else if (TextUtils.isEmpty(height)) {
            ToastUtils.showShortToast("请输入身高");
        } else if (TextUtils.isEmpty(weight)) {
            ToastUtils.showShortToast("请输入体重");
        } else {
            showLoading();
            // Gender is "1" only when tvMan is selected, otherwise "2".
            if (getBinding2().tvMan.isSelected()) {
                gender = "1";
            } else {
                gender = "2";
            }
            Map<String, String> params = new HashMap<>();
            params.put("gender", gender);
            params.put("birthday", getBinding2().tvPick.getText().toString());
            params.put("height", height);
            params.put("weight", weight);
            params.put("nick_name", nick);
            params.put("referee", getBinding2().etCoachMobile.getText().toString().trim());
            // Keeps the current avatar when nothing was uploaded in this session.
            params.put("head_url", TextUtils.isEmpty(headUrl) ? UserPrefs.getHeadUrl() : headUrl);
            updateProfile(params);
        }
    }

    /**
     * Asks for storage and camera together; the library emits true only when all are granted, then
     * the picker opens with request code 23, which onActivityResult matches.
     */
    @SuppressLint("CheckResult")
    public void requestRuntimePermission() {
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(EditPerlInfoActivity.this, MyPictureSelectorActivity.class);
                            intent.putExtra("editheaad", true);
                            startActivityForResult(intent, 23);
                        } else {
                            AppUtils.showPermissionTip(EditPerlInfoActivity.this, "悦形需要存储和拍照权限，您需要在设置中打开权限");
                        }
                    }
                });
    }

    /**
     * Routes clicks on the listed views to onClick; the nickname field gets its own handler.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(getBinding2().baseTitle.layoutArrowBack,
                getBinding2().layoutUpdataImg,
                getBinding2().tvMan,
                getBinding2().tvWoman,
                getBinding2().tvPick,
                getBinding2().btnEditInfoOk,
                getBinding2().tvHeightDetail,
                getBinding2().tvWeightDetail);
        // A tap on the nickname field forces focus and moves the cursor to the end of any existing
        // text.
        getBinding2().etNick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBinding2().etNick.requestFocus();
                getBinding2().etNick.requestFocusFromTouch();
                if (!TextUtils.isEmpty(getBinding2().etNick.getText())) {
                    getBinding2().etNick.setSelection(getBinding2().etNick.getText().length());
                }
            }
        });
    }

    @Override
    protected void initView(final ActivityEditPerlInfoBinding binding, Bundle savedInstanceState) {

        // Must exist before any click reaches requestRuntimePermission.
        rxPermissions = new RxPermissions(this);
        binding.baseTitle.tvTitle.setText("编辑资料");
        // Posted so it runs after layout, when the root's measured height is known.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                //高屏幕下按比例放大各行高度
                int height = binding.getRoot().getMeasuredHeight();
                // Only screens taller than 1334 px are scaled; for 1600 the avatar row becomes
                // 132, other rows 108 and the avatar width 92.
                if (height > 1334) {
                    binding.tvImg.setHeight((int) (height * 0.0825));
                    binding.tvMobile.setHeight((int) (height * 0.0675));
                    binding.tvId.setHeight((int) (height * 0.0675));
                    binding.tvSex.setHeight((int) (height * 0.0675));
                    binding.tvNick.setHeight((int) (height * 0.0675));
                    binding.tvHeight.setHeight((int) (height * 0.0675));
                    binding.tvWeight.setHeight((int) (height * 0.0675));
                    binding.tvBirth.setHeight((int) (height * 0.0675));
                    binding.tvCoach.setHeight((int) (height * 0.0675));
                    binding.ivImg.getLayoutParams().width = (int) (height * 0.058);
                }
            }
        });

        //初始化体重选择器
        for (int i = 25; i <= 150; i++) {
            weightOptions.add("" + i);
        }
        //初始化身高选择器
        for (int i = 106; i < 251; i++) {
            heightOptions.add("" + i);
        }

        // Only the first wheel is used, so options1 indexes heightOptions directly.
        heightPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                heightValue = heightOptions.get(options1);
                getBinding2().tvHeightDetail.setText(heightValue);
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")
                .setContentTextSize(22)
                .setCyclic(false, false, false)
                .setOutSideCancelable(false)
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(0xFF0000ff)
                .isCenterLabel(true)
                .isDialog(false)
                .setLineSpacingMultiplier(2.0F)
                .build();
        //体重选择器
        weightPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                weightValue = weightOptions.get(options1);
                getBinding2().tvWeightDetail.setText(weightValue);
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(22)
                .setCyclic(false, false, false)
                .setOutSideCancelable(false)
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(0xFF0000ff)
                .isCenterLabel(true)
                .isDialog(false)
                .setLineSpacingMultiplier(2.0F)
                .build();
        // Both requests start together and fill different fields, so their order of arrival does
        // not matter.
        loadUserInfo();
        loadReferee();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_perl_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 23 is the request code used by requestRuntimePermission for the image picker.
        if (requestCode == 23) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Takes the first selected Uri and drops the first six characters of its
                    // string to get a file path, which is kept in imagePath before the compressed
                    // copy is uploaded.
                    ArrayList<Uri> selectList = (ArrayList<Uri>) data.getSerializableExtra("android.intent.extra.RETURN_RESULT");
                    imagePath = selectList.get(0).toString().substring(6);
                    uploadAvatar(ImageUtil.compressImageFile(imagePath));
                }
            }
        }
    }

    /**
     * Dispatches clicks by view id; each picker row hides the soft keyboard first so the wheel is
     * not covered.
     */
    @Override
    public void onClick(@NonNull View view) {
        InputMethodManager imm;
        switch (view.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.layout_updata_img:
                requestRuntimePermission();
                break;
            case R.id.tv_man:
            case R.id.tv_woman:
                selectGender(view);
                break;
            case R.id.tv_pick:
                //隐藏软件盘
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when the nickname or referee field holds the input
                // method.
                if (imm.isActive(getBinding2().etCoachMobile) || imm.isActive(getBinding2().etNick)) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (timePicker != null) {
                    timePicker.show();
                }
                break;
            //身高设置
            case R.id.tv_height_detail:
                //隐藏软件盘
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive(getBinding2().etCoachMobile) || imm.isActive(getBinding2().etNick)) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Options are reset on every open, before the preselection is applied.
                heightPicker.setPicker(heightOptions);
                if (!TextUtils.isEmpty(heightValue)) {
                    // Converts the value to its index: "170" gives 170 - 106 = 64, the position of
                    // "170"; values below 106 give a negative index and leave the selection
                    // untouched.
                    int height = (int) Float.parseFloat(heightValue) - 106;
                    if (height >= 0)
                        heightPicker.setSelectOptions(height);
                }
                heightPicker.show();
                break;
            //体重设置
            case R.id.tv_weight_detail:
                //隐藏软件盘
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive(getBinding2().etCoachMobile) || imm.isActive(getBinding2().etNick)) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                weightPicker.setPicker(weightOptions);
                if (!TextUtils.isEmpty(weightValue)) {
                    // Same conversion with the weight offset: "60" gives 60 - 25 = 35, the
                    // position of "60".
                    int height = (int) Float.parseFloat(weightValue) - 25;
                    if (height >= 0)
                        weightPicker.setSelectOptions(height);
                }
                weightPicker.show();
                break;
            case R.id.btn_edit_info_ok:
                // Submitting is allowed only after the profile load succeeded.
                if (infoLoaded) {
                    submitInfo();
                } else {
                    AppUtils.showTip(AppContext.context, "请加载资料完成后再进行提交操作！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the window to pan rather than resize when the keyboard opens, applied before the base
     * class setup runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }
}
