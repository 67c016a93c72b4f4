/*
 * Lets the user record a body weight. On start it shows today's date, fetches the stored weight,
 * puts it on the ruler, the ring and both labels, and shows a tip dialog. The ruler and ring
 * listeners both write the shared weight string, and addWeight sends whichever value was set last
 * through updateWeight. The screen closes only when the server returns code 0. initData adds
 * listeners to views that initView finds, so initView has to run first.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.GetWeightInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.widget.custom.CircleSeekBar;
import com.lsp.RulerView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 录入体重
 *
 */


public class LoggingWeightActivity extends BaseActivity {

    private RelativeLayout backLayout;
    private TextView titleView;
    private TextView currentWeightView ;
    private TextView dateView;
    private RulerView weightRuler;
    private CircleSeekBar circleSeekBar;
    private TextView weightShowView;
    private TextView addButton;
    /**
     * Kept as a field so that both buttons inside the dialog can dismiss it.
     */
    private AlertDialog tipDialog;

    /**
     * This is the value sent by addWeight. It stays "0.0" until the weight is loaded or the ruler
     * or the ring is moved.
     */
    private String weight = "0.0" ;


    /**
     * 去获取当前用户的体重
     */
    @SuppressLint("CheckResult")
    private void loadWeight(){
        // The loading message is hidden in both the success and the error consumer.
        showLoadingMessage("加载中...");
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .getWeight("")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<GetWeightInfo>() {
                    @Override
                    public void accept(GetWeightInfo result) throws Exception {
                        hideLoading();
                        // Code 0 is success; any other code shows the server message. onData gets
                        // the result text either way.
                        if (result.getCode() == 0){
                            // The ruler gets the weight divided by 10, e.g. "65.5" gives 6.55,
                            // while the labels show the text unchanged.
                            weightRuler.setFirstScale(Float.parseFloat(result.getData().getWeight()) / 10);//更改体重显示
                            currentWeightView.setText(result.getData().getWeight());//更改体重显示
                            // The ring takes an int, so the fraction is cut off: "65.5" sets it to
                            // 65.
                            circleSeekBar.setCurProcess((int) Double.parseDouble(result.getData().getWeight()));//圆形进度条改变
                            weightShowView.setText(result.getData().getWeight());//更改体重显示
                            // The loaded value becomes what addWeight sends unless the ruler or
                            // ring is moved afterwards.
                            weight = result.getData().getWeight();
                        } else {
                            onError2(result.getMessage());
                        }
                        onData(result.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(e,MyApplication.instance,LoggingWeightActivity.this));
                        hideLoading();
                    }
                });
    }

    /**
     * 弹出的提示框
     *
     */
    private void showTipDialog(){

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_weight_logging, null);
        RelativeLayout deleteButton = dialogView.findViewById(R.id.rlt_delete);
        TextView confirmButton = dialogView.findViewById(R.id.tv_confirm);
        TextView tipDetailView = dialogView.findViewById(R.id.tv_tip_detail);

        // Html.fromHtml shows the font tag as colored text for the second sentence.
        tipDetailView.setText(Html.fromHtml("手动记录的身体数据不能代表您的真实数据。如需获取个人真实数据，<font color='#7fd6be'>请使用体脂秤进行数据检测</font>。"));
        tipDialog = builder.create();
        // Touching outside does not close the dialog; both buttons below only dismiss it.
        tipDialog.setCanceledOnTouchOutside(false);

        tipDialog.setView(dialogView);
        Window window = tipDialog.getWindow();
        window.setGravity(Gravity.CENTER);// 设置对话框位置
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Size is set after show(), on the window's current attributes: width is 75% of the
        // display width, e.g. 1080 px gives 810 px, and height wraps the content.
        tipDialog.show();
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams alertDialogParams = tipDialog.getWindow()
                .getAttributes(); // 获取对话框当前的参数值
        alertDialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应
        alertDialogParams.width = (int) (display.getWidth() * 0.75); // 宽度设置为屏幕的0.75
        tipDialog.getWindow().setAttributes(alertDialogParams);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
    }

    /**
     * 添加当前体重
     *
     */
    @SuppressLint("CheckResult")
    private void addWeight(){
        // Sends only the weight string; the date shown on screen is not part of the request.
        showLoadingMessage("添加中，请稍候...");
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .updateWeight(weight)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo result) throws Exception {
                        hideLoading();
                        if (result.getCode() == 0){
                            AppUtils.showToastNow(AppContext.context, "添加成功");
                            // The screen closes only on success; on failure or a network error it
                            // stays open so the user can try again.
                            finish();
                        } else {
                            onError2(result.getMessage());
                        }
                        onData(result.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(e, MyApplication.instance,LoggingWeightActivity.this));
                        hideLoading();
                    }
                });
    }
    
    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        backLayout = findViewById(R.id.layout_arrow_back);
        titleView = findViewById(R.id.tv_title);
        dateView = findViewById(R.id.tv_time);
        currentWeightView = findViewById(R.id.tv_current_weight);
        addButton = findViewById(R.id.tv_add);
        weightRuler = findViewById(R.id.rv_add_weight);
        circleSeekBar = findViewById(R.id.circleseekbar);
        weightShowView = findViewById(R.id.tv_weight_show);


        titleView.setText("记录体重");//标题
        weightShowView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));//设置数字字体
        // Both labels show "0.0" until loadWeight returns or the user moves a control.
        currentWeightView.setText(weight);//当前体重
        weightShowView.setText(weight);//当前体重

        // Today's date in the device locale's default formatting of yyyy-MM-dd, for display only.
        dateView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(System.currentTimeMillis()));//显示当前时间

        // The reached and unreached arcs get the same 20 dp width.
        circleSeekBar.setReachedWidth(AppUtils.dpToPx(this, 20.0F));
        circleSeekBar.setUnreachedWidth(AppUtils.dpToPx(this, 20.0F));


        // The tip dialog is shown straight away, without waiting for the weight request to finish.
        loadWeight();//加载当前用户体重
        showTipDialog();//弹出提示框
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        // Both views route to onClick below, which tells them apart by id.
        setClickListeners(backLayout,addButton);

        weightRuler.setOnChooseResulterListener(new RulerView.RulerValueListener() {
            @Override
            public void onScrollResult(String ChooseResult) {//尺子偏移量的监听
                // The ruler's result string is stored as it is and shown only in
                // currentWeightView.
                weight = ChooseResult;
                currentWeightView.setText(weight);

            }

            @Override
            public void onChooseResult(String ChooseResult) {

            }
        });
        circleSeekBar.setOnSeekBarChangeListener(new CircleSeekBar.CircleSeekBarListener() {//设置圆环seekbar监听
            @Override
            public void onProgressChanged(CircleSeekBar varyBar, int curValue) {
                // The int value is turned into a float string: 65 gives 650 / 10f = 65.0, so
                // "65.0". Only weightShowView is updated, not currentWeightView.
                weight = curValue * 10 / 10f+"";
                weightShowView.setText(weight);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logging_weight;
    }

    @Override
    public void onClick(@NonNull View v) {
        // The base class handles the click first; then the add button sends the weight and the
        // back area closes the screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add:
                addWeight();
                break;
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }
}
