/*
 * Shows one product in two swipeable tabs, a detail page and a review page, both built from the
 * goods_id intent extra. initView reads the id, then finds the views and builds the pager in that
 * order. initData then adds click handlers and a page listener that tells the detail fragment
 * which tab is showing. GoodsPagerAdapter serves the fragments list and the outer titles list by
 * the same index. The share button opens ShareDialog. A permission callback sends users who
 * refused request 1 without a rationale to the system app settings.
 */
package com.ixvato.ixvato.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.fragment.EvaluationFragment;
import com.ixvato.ixvato.view.activity.fragment.GoodsDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<String> titles = new ArrayList<>();
    private RelativeLayout layoutBack;
    private RelativeLayout layoutShare;
    private GoodsPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private GoodsDetailFragment detailFragment;
    private EvaluationFragment commentFragment;

    private int goodsId;


    private void initViews() {
        layoutBack = findViewById(R.id.layout_back);
        layoutShare = findViewById(R.id.layout_share);
        tabLayout = (TabLayout) findViewById(R.id.edu_tabLayout);
        viewPager = (ViewPager) findViewById(R.id.vp_exercise_course);
        // Runs after findViewById so tabLayout is set; both margin arguments are 20.0F.
        AppUtils.adjustTabMargins(tabLayout, 20.0F, 20.0F);
    }

    private void initPager() {

        titles.add("商品详情");
        titles.add("评价");

        // Both fragments receive the same Bundle carrying goods_id; a missing extra gives id 0.
        detailFragment = new GoodsDetailFragment();
        commentFragment = new EvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goods_id",goodsId);
        detailFragment.setArguments(bundle);
        commentFragment.setArguments(bundle);

        // The order here must match titles: index 0 is the detail page and index 1 the review
        // page. getPageTitle and onPageSelected both rely on these indexes.
        fragments.add(detailFragment);
        fragments.add(commentFragment);
        pagerAdapter = new GoodsPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 covers both pages, so neither fragment is dropped when swiping between the
        // two tabs.
        viewPager.setOffscreenPageLimit(2);
    }


    @Override
    protected void initView(ViewDataBinding mBinding, Bundle savedInstanceState) {
        // goodsId is read before initPager, which copies it into the fragments' arguments.
        goodsId = getIntent().getIntExtra("goods_id",0);
        initViews();
        initPager();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setClickListeners(layoutBack, layoutShare);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page 0 calls pausePopup on the detail fragment; selecting the review
                // page calls resumePopup.
                if (detailFragment!=null){
                    if (position==0){
                        detailFragment.pausePopup();
                    }else {
                        detailFragment.resumePopup();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * setFragments keeps the given list by reference, so getItem and getCount read the activity's
     * fragments list. Titles come from the outer class's titles list at the same position.
     */
    public class GoodsPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();

        public GoodsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position must be below getCount, which is 2 after initPager.
            return fragments.get(position);
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_sign_up_training_details_layout;
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_share:
                Bundle bundle = new Bundle();
                // The selected tab's title is what goes under the pic key. For example, with the
                // review tab selected, the dialog receives the second title.
                bundle.putString("pic", titles.get(tabLayout.getSelectedTabPosition()));
                ShareDialog dialog = new ShareDialog();
                dialog.setArguments(bundle);
                dialog.showDialog(this, getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    private static final int REQUEST_CODE = 2;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. A grant value of -1 is PackageManager.PERMISSION_DENIED.
        switch (requestCode) {
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == -1) {//权限被拒绝
                        // After a denial, false here means the system will not ask again, so the
                        // dialog points to settings instead. One dialog is built for each such
                        // denied permission.
                        boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        if (!b) {//勾选“不再提醒”时，b是false
                            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("健轻需要存储权限，您需要在设置中打开权限")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Opens this app's details page in system settings,
                                            // started for a result with REQUEST_CODE 2.
                                            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            i.setData(Uri.fromParts("package", getPackageName(), null));
                                            GoodsDetailActivity.this.startActivityForResult(i, GoodsDetailActivity.REQUEST_CODE);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            builder.create().dismiss();
                                        }
                                    });
                            builder.create().show();
                        }
                    }
                }
                break;
        }
    }
}
