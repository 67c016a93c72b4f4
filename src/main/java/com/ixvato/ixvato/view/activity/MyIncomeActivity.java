/*
 * Shows the user's income balance and links to the bank card, withdraw, promotion income and
 * withdraw history screens. The balance is fetched through getIncome and written into tvBalance in
 * a custom asset font. All four child screens are started with request code 101. When any of them
 * returns, onActivityResult reruns the fetch, so the balance reflects changes such as a
 * withdrawal.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.IncomeInfo;
import com.ixvato.ixvato.databinding.ActivityMyIncomeBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.StatusBarUtils;

import io.reactivex.functions.Consumer;

/**
 * 我的收入
 */
public final class MyIncomeActivity extends BaseActivity<ActivityMyIncomeBinding> {



    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_income;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners(getBinding().ivArrowBack, getBinding().flBankCard, getBinding().flWithDraw, getBinding().tvIncome, getBinding().tvRecord);
    }

    @Override
    protected void initView(ActivityMyIncomeBinding binding, Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarDarkIcons(false, activity);

        // Loads the font file from the app's assets at this path and applies it to the balance
        // only.
        getBinding().tvBalance.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initListeners(Bundle savedInstanceState) {
        showLoading();
        ApiService service = ApiClientA.getService(getApplicationContext());
        service.getIncome().compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<IncomeInfo>() {
            @Override
            public void accept(IncomeInfo incomeInfo) {
                if (incomeInfo.getCode() == 0) {
                    // The server's money value is shown as given, with no formatting.
                    getBinding().tvBalance.setText(incomeInfo.getData().getMoney());
                } else {
                    onError2(incomeInfo.getMessage());
                    // On a non-zero code the balance is reset to "0", so a value from an earlier
                    // fetch does not linger.
                    getBinding().tvBalance.setText("0");
                }

                // The full response text is passed to onData for both success and error codes.
                onData(incomeInfo.toString());

                // The spinner is hidden only after the views are updated.
                hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                handleError(throwable, MyIncomeActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled, and the result code is ignored, so returning from any
        // child screen, even by backing out, triggers a refresh.
        switch (requestCode) {
            case 101:
                // Rerunning initListeners shows the loading spinner again and issues a fresh
                // getIncome request. It does not read the Bundle argument, so null is accepted.
                initListeners(null);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_arrow_back:
                finish();
                break;
            case R.id.fl_bank_card:
                intent = new Intent(this, EdMineBankCardListActivity.class);
                // All four destinations share code 101 so that one branch in onActivityResult
                // refreshes after each.
                startActivityForResult(intent, 101);
                break;
            case R.id.fl_with_draw:
                intent = new Intent(this, WithdrawActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_income:
                intent = new Intent(this, PromotionIncomeActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_record:
                intent = new Intent(this, WithdrawHistoryActivity.class);
                startActivityForResult(intent, 101);
                break;


        }
    }
}
