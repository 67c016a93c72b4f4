/*
 * Lets the user edit one visitor account, named by the "account_id" intent extra, and send the
 * changes to the server. initView fills the age list (5 to 100) and the height list (106 to 250),
 * builds a wheel picker for each and calls loadVisitorInfo, whose response fills the form through
 * showVisitorInfo. The gender icons and both pickers write the fields gender, birthday and height,
 * and onClick reads birthday and height again to preselect the wheels. submitEdit reads the form
 * back, validates it and calls editAccount; on success it returns result code 103 and closes the
 * screen.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bigkoo.pickerview.lib.WheelView;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.UpdataVisitorShowInfo;
import com.ixvato.ixvato.bean.eventbus.GetDbEvent;
import com.ixvato.ixvato.databinding.ActivityEditVisitorsBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;


public class EditVisitorsInfoActivity extends BaseActivity<ActivityEditVisitorsBinding>{
    private InputMethodManager inputMethodManager;
    private com.bigkoo.pickerview.OptionsPickerView heightPicker;
    private com.bigkoo.pickerview.OptionsPickerView birthPicker;
    /**
     * Set only by selectGender: 1 for the man icon, 2 for the woman icon; it keeps the int default
     * 0 until an icon is selected or the visitor data arrives.
     */
    private int gender ;
    /**
     * Filled in initView with 145 entries from 106 to 250, so index i holds the string for 106 +
     * i.
     */
    private List<String> heightOptions = new ArrayList<>();
    /**
     * Filled in initView with 96 entries from 5 to 100, so index i holds the string for 5 + i.
     */
    private List<String> ageOptions = new ArrayList<>();
    /**
     * Hold the values shown in the matching text views; they are set from the server data and by
     * each picker, and parsed in onClick to preselect the wheel.
     */
    private String height ;
    private String birthday ;
    private String accountId;

    /**
     * Keeps the two icons exclusive: the given view is selected, the other is cleared, and gender
     * follows whichever icon was passed.
     */
    private void selectGender(View view) {
        view.setSelected(true);
        if(view==getBinding2().imgMan){
            gender=1;
            getBinding2().imgWoman.setSelected(false);
        }else{
            getBinding2().imgMan.setSelected(false);
            gender=2;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each listed view sends its clicks to onClick; the two unit labels are listed so that
        // tapping them opens the same picker as the value beside them.
        setClickListeners(getBinding2().baseTitle.layoutArrowBack,getBinding2().tvAddVisitorsOk,getBinding2().imgMan,
        getBinding2().imgWoman,getBinding2().tvVisiBirth,getBinding2().tvVisiHeightDetail,getBinding2().tvUnitAge
                ,getBinding2().tvUnit);
    }

    public void showVisitorInfo(UpdataVisitorShowInfo bean){
        UpdataVisitorShowInfo.DataBean dataBean = bean.getData();
        String nickName = dataBean.getNick_name();
        birthday =dataBean.getBirthday();
        height = String.valueOf(dataBean.getHeight());
        // This local shadows the field; the field is set only through the selectGender call below.
        int gender = dataBean.getGender();
        String mobile = bean.getData().getMobile();
        if(!TextUtils.isEmpty(nickName)){
            getBinding2().editVisiName.setText(nickName);
            getBinding2().editVisiName.setSelection(nickName.length());
        }
        getBinding2().tvVisiBirth.setText(birthday);
        getBinding2().tvVisiHeightDetail.setText(height);
        // A mobile of "0" is handled like an empty one and leaves the phone field blank.
        if(!TextUtils.isEmpty(mobile)&&!TextUtils.equals("0",mobile)){
           getBinding2().editVisiPhone.setText(mobile);
        }
        // Any gender other than 1, including 0, selects the woman icon and so sets the field to 2.
        selectGender(gender==1 ? getBinding2().imgMan : getBinding2().imgWoman);
    }

    @Override
    protected void initView(final ActivityEditVisitorsBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setVisibility(View.VISIBLE);
        binding.baseTitle.tvTitle.setText("编辑访客");
        Intent intent = getIntent();
        if(null!=intent){
            accountId = intent.getStringExtra("account_id");
        }
        inputMethodManager =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        for (int i = 5; i <101 ; i++) {
            ageOptions.add(""+i);
        }
        for (int i = 106; i <251 ; i++) {
            heightOptions.add(""+i);
        }
        // Each picker shows one wheel; its listener copies the chosen entry into the field and the
        // text view, and submitEdit later reads it from the text view.
        birthPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                birthday = ageOptions.get(options1);
                getBinding2().tvVisiBirth.setText(birthday);
            }
        }).setCancelText("取消").setSubmitText("确定").setContentTextSize(22).setCyclic(false,false,false).setOutSideCancelable(false).setSubmitColor(0xFF000000).setCancelColor(0xFF000000)
                .setDividerType(WheelView.DividerType.WRAP).setDividerColor(0xFF0000FF).isCenterLabel(true).isDialog(false).setLineSpacingMultiplier(2.0F).build();

        heightPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                height =heightOptions.get(options1);
                getBinding2().tvVisiHeightDetail.setText(height);
            }
        }).setCancelText("取消").setSubmitText("确定").setContentTextSize(22).setCyclic(false,false,false).setOutSideCancelable(false).setSubmitColor(0xFF000000).setCancelColor(0xFF000000)
                .setDividerType(WheelView.DividerType.WRAP).setDividerColor(0xFF0000FF).isCenterLabel(true).isDialog(false).setLineSpacingMultiplier(2.0F).build();
        loadVisitorInfo();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_visitors;
    }

    @SuppressLint("CheckResult")
    public void submitEdit() {
        // Values come from the views rather than the fields, so typed changes to the name and
        // phone are included; this local height shadows the field.
        String name = getBinding2().editVisiName.getText().toString().trim();
        String visBir  = getBinding2().tvVisiBirth.getText().toString().trim();
        String height = getBinding2().tvVisiHeightDetail.getText().toString().trim();
        String visPhone = getBinding2().editVisiPhone.getText().toString().trim();
        // Checks stop at the first empty value, in the order name, birthday, height; the phone is
        // optional and is sent even when empty.
        if(TextUtils.isEmpty(name)){
            ToastUtils.showShortToast("请输入昵称");
            return;
        }
        if(TextUtils.isEmpty(visBir)){
            ToastUtils.showShortToast("请选择生日");
            return;
        }
        if(TextUtils.isEmpty(height)){
            ToastUtils.showShortToast("请输入身高");
            return;
        }
        // gender is sent as stored, which is still 0 if no icon was ever selected and no data
        // arrived.
        ApiClientA.getService(getApplicationContext())
                .editAccount(accountId,gender,name,visBir,height,visPhone)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo BooleanResultInfo) {
                         // Code 0 means success; any other code shows the server message and keeps
                         // the screen open.
                         if(BooleanResultInfo.getCode()==0){
                             ToastUtils.showShortToast("编辑成功");
                             setResult(103);
                             // Only the currently stored account triggers a local data refresh
                             if(UserPrefs.getVisitorId().equals(accountId)){
                                 // Birthday and height are parsed to ints for the event; picker
                                 // entries are all numeric strings.
                                 org.greenrobot.eventbus.EventBus.getDefault().post(new GetDbEvent(accountId,Integer.parseInt(visBir),gender,Integer.parseInt(height)));
                             }
                             finish();
                         }else {
                             onError2(BooleanResultInfo.getMessage());
                         }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) {
                        handleError( throwable,EditVisitorsInfoActivity.this);
                    }
                });
    }
    @SuppressLint("CheckResult")
    public void loadVisitorInfo() {
        showLoading();
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getVisitor(accountId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<UpdataVisitorShowInfo>() {
                    @Override
                    public void accept(UpdataVisitorShowInfo UpdataVisitorShowInfo) {
                        if(UpdataVisitorShowInfo.getCode()==0){
                            showVisitorInfo(UpdataVisitorShowInfo);
                        }else {
                            onError2(UpdataVisitorShowInfo.getMessage());
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) {
                        handleError( throwable,EditVisitorsInfoActivity.this);
                        hideLoading();
                    }
                });

    }

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if(inputMethodManager.isActive(getBinding2().editVisiName)){
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if(inputMethodManager.isActive(getBinding2().editVisiPhone)){
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        switch (id) {
            case R.id.img_man:
            case R.id.img_woman:
                selectGender(v);
                break;
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv_visi_birth:
                // Age options start at 5
                birthPicker.setPicker(ageOptions);
                // The wheel index is the value minus the first option: a birthday of "30"
                // preselects index 25, which holds "30"; a value below 5 leaves the wheel where it
                // was.
                if(!TextUtils.isEmpty(birthday)&&(Integer.parseInt(birthday)-5)>=0){
                    birthPicker.setSelectOptions(Integer.parseInt(birthday)-5);
                }
                birthPicker.show();
                break;
            case R.id.tv_visi_height_detail:
                // Height options start at 106
                heightPicker.setPicker(heightOptions);
                // Same offset rule: a height of "170" preselects index 64, which holds "170".
                if(!TextUtils.isEmpty(height)&&((Integer.parseInt(height)-106))>=0){
                    heightPicker.setSelectOptions(((Integer.parseInt(height)-106)));
                }
                heightPicker.show();
                break;
            case R.id.tv_unit:
                getBinding2().tvVisiHeightDetail.performClick();
                break;
            case R.id.tv_unit_age:
                getBinding2().tvVisiBirth.performClick();
                break;
            case R.id.tv_add_visitors_ok:
                submitEdit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
         if(null!=inputMethodManager){
             inputMethodManager =null;
         }
    }
}
