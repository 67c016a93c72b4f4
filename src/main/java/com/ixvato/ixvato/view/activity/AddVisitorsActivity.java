/*
 * Collects a new visitor's gender, nickname, age, height and optional phone number, then posts
 * them to the server. Age and height come from wheel pickers built once in initView from generated
 * string lists. Picking a value writes it into a text field, and submitVisitor later reads those
 * text fields back. Gender toggles between two image views and is stored as "1" or "2". On a
 * successful response the activity returns result 103 and closes.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.AddVisitorInfo;
import com.ixvato.ixvato.databinding.ActivityEditVisitorsBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增访客
 */
public class AddVisitorsActivity extends BaseActivity<ActivityEditVisitorsBinding> {
    /**
     * Age options "5" through "100", so an age's index is its value minus 5.
     */
    private List<String> ages = new ArrayList<>();
    /**
     * Height options "106" through "250", so a height's index is its value minus 106.
     */
    private List<String> heights = new ArrayList<>();
    private OptionsPickerView heightPicker;
    private OptionsPickerView agePicker;
    /**
     * Last picked values, used to reopen each picker on the same entry; null until the first pick.
     */
    private String selectedAge;
    private String selectedHeight;
    /**
     * Value sent to the server. It is null until a gender image is tapped, but submitVisitor stops
     * before sending unless one is selected.
     */
    private String gender;

    /**
     * Selects the tapped view and clears the other one; the man view maps to "1" and any other
     * view to "2".
     */
    private void selectGender(View v){
        v.setSelected(true);
        if (v == getBinding2().imgMan){
            gender = "1";
            getBinding2().imgWoman.setSelected(false);
        }else {
            getBinding2().imgMan.setSelected(false);
            gender = "2";
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
       // The unit labels are registered too, and onClick forwards their taps to the value field
       // beside them.
       setClickListeners(getBinding2().baseTitle.layoutArrowBack,getBinding2().tvAddVisitorsOk,getBinding2().imgWoman,getBinding2().imgMan,
               getBinding2().tvVisiBirth,getBinding2().tvVisiHeightDetail,getBinding2().tvUnitAge,getBinding2().tvUnit);
    }

    @Override
    protected void initView(ActivityEditVisitorsBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setVisibility(View.VISIBLE);
        binding.baseTitle.tvTitle.setText("新增访客");
        for (int i = 5; i < 101; i++) {
            ages.add(i + "");
        }
        for (int i = 106; i < 251; i++) {
            heights.add(i + "");
        }
        // Opens on "25" by default, which is index 20 (25 − 5); a pick stores the value and shows
        // it in the birth field.
        agePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectedAge = ages.get(options1);
                 getBinding2().tvVisiBirth.setText(selectedAge);
            }
        }).setCancelText("取消")//取消
                .setSubmitText("确定")//确定
                .setContentTextSize(22)
                .setCyclic(false,false,false)
                .setOutSideCancelable(false)
                .setSubmitColor(0xff000000)
                .setCancelColor(0xFF000000)
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(Color.BLUE)
                .isCenterLabel(true)
                .isDialog(false)
                .setLineSpacingMultiplier(2.0f)
                .setSelectOptions(ages.indexOf("25")).build();
        // Opens on "160" by default, which is index 54 (160 − 106).
        heightPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectedHeight = heights.get(options1);
                getBinding2().tvVisiHeightDetail.setText(selectedHeight);
            }
        }).setCancelText("取消")//取消
                .setSubmitText("确定")//确定
                .setContentTextSize(22)
                .setCyclic(false,false,false)
                .setOutSideCancelable(false)
                .setSubmitColor(0xff000000)
                .setCancelColor(0xFF000000)
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(Color.BLUE)
                .isCenterLabel(true)
                .isDialog(false)
                .setLineSpacingMultiplier(2.0f)
                .setSelectOptions(heights.indexOf("160")).build();



    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_visitors;
    }

    @SuppressLint("CheckResult")
    public void submitVisitor(){
        String nickName = getBinding2().editVisiName.getText().toString().trim();
        // The birth field holds the picked age text, and that text is what gets sent as the
        // birth-date argument.
        String birthDate = getBinding2().tvVisiBirth.getText().toString().trim();
        String height = getBinding2().tvVisiHeightDetail.getText().toString().trim();
        String phoneNum = getBinding2().editVisiPhone.getText().toString().trim();
        // Checks run in the order gender, nickname, age, height; the first failure shows a toast
        // and stops. The phone number is not checked and may be sent empty.
        if (!getBinding2().imgMan.isSelected() && !getBinding2().imgWoman.isSelected()){
            ToastUtils.showShortToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(nickName)){
            ToastUtils.showShortToast("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(birthDate)){
            ToastUtils.showShortToast("请选择生日");
            return;
        }
        if (TextUtils.isEmpty(height)){
            ToastUtils.showShortToast("请输入身高");
            return;
        }
        //提交请求
        showLoading();
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .addVisitor(gender,nickName,birthDate,height,phoneNum)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<AddVisitorInfo>() {
                    @Override
                    public void accept(AddVisitorInfo addVisitorInfo) {
                        if (addVisitorInfo.getCode() == 0) {
                            ToastUtils.showShortToast("添加访客成功");
                            // Result 103 tells the caller a visitor was added.
                            setResult(103);
                            finish();
                        }else {
                            onError2(addVisitorInfo.getMessage());
                        }
                       hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(e, MyApplication.instance,AddVisitorsActivity.this));
                        hideLoading();
                    }
                });
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()){
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv_unit_age:
                // The unit label forwards the tap to the value field so the same picker opens.
                getBinding2().tvVisiBirth.performClick();
                break;
            case R.id.tv_visi_birth://生日
                // Hides the keyboard if either text field is active, so it does not cover the
                // picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive(getBinding2().editVisiName)) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (imm.isActive(getBinding2().editVisiPhone)) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Options are set again before each showing. If an age was picked earlier, value
                // minus 5 restores its index; for example, "30" gives 25.
                agePicker.setPicker(ages);
                if (!TextUtils.isEmpty(selectedAge)){
                    int ageInt = (int) Float.parseFloat(selectedAge) - 5;
                    if (ageInt >=0){
                        agePicker.setSelectOptions(ageInt);
                    }
                }
                agePicker.show();
                break;

            case R.id.tv_unit:
                getBinding2().tvVisiHeightDetail.performClick();
                break;
            case R.id.tv_visi_height_detail://身高

                InputMethodManager mm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (mm.isActive(getBinding2().editVisiName)) {
                    mm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (mm.isActive(getBinding2().editVisiPhone)) {
                    mm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                heightPicker.setPicker(heights);
                if (!TextUtils.isEmpty(selectedHeight)){
                    // Same mapping as for age: "170" gives 170 − 106 = 64, the index of that
                    // height.
                    int heightInt = (int) Float.parseFloat(selectedHeight) - 106;
                    if (heightInt >=0){
                        heightPicker.setSelectOptions(heightInt);
                    }
                }
                heightPicker.show();

                break;


            case R.id.img_woman:
            case R.id.img_man://性别
                selectGender(v);
                break;
            case R.id.tv_add_visitors_ok://确定
                submitVisitor();
                break;
        }
    }

}
