/*
 * Shows one ticket in two tabs, goods details and evaluations, with back and share actions. The
 * ticket id from the Intent goes into one Bundle that both fragments receive. The fragments sit in
 * a ViewPager whose inner adapter takes its page count from the fragment list and its tab titles
 * from the activity's titles list. The activity also handles a permission result with request code
 * 1 by offering the app's settings page after a final denial.
 */
package com.ixvato.ixvato.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.ixvato.ixvato.view.activity.fragment.SignUpTrainingFragment;

import java.util.ArrayList;
import java.util.List;

public class EdSignUpTrainingDetailsActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RelativeLayout backLayout;
    private RelativeLayout shareLayout;
    /**
     * Tab titles read by position from the inner adapter; the list must hold one entry per
     * fragment, which is two here.
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;
    private SignUpTrainingFragment goodsFragment;
    private EvaluationFragment commentFragment;
    /**
     * Read from the "ticket_id" extra; it is 0 when the extra is absent.
     */
    private int ticketId;

    @Override
    protected void initView(ViewDataBinding dataBinding, Bundle savedInstanceState) {
        ticketId = getIntent().getIntExtra("ticket_id", 0);
        initViews();
        initPager();
    }

    private void initViews() {
        backLayout = findViewById(R.id.layout_back);
        shareLayout = findViewById(R.id.layout_share);
        tabLayout = findViewById(R.id.edu_tabLayout);
        viewPager = findViewById(R.id.vp_exercise_course);
    }

    private void initPager() {
        titles.add("商品详情");
        titles.add("评价");
        AppUtils.adjustTabMargins(tabLayout, 20.0F, 20.0F);
        goodsFragment = new SignUpTrainingFragment();
        commentFragment = new EvaluationFragment();
        goodsFragment.setCallback(new SignUpTrainingFragment.TitleCallback() {
            @Override
            public void setTitle(String str) {

            }
        });
        // One Bundle instance serves as the arguments of both fragments, so both read the same
        // ticket_id.
        Bundle bundle = new Bundle();
        bundle.putInt("ticket_id", ticketId);
        goodsFragment.setArguments(bundle);
        commentFragment.setArguments(bundle);
        fragments.add(goodsFragment);
        fragments.add(commentFragment);
        // setFragments makes the adapter use this activity's fragment list object itself, so both
        // refer to the same list.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // Linking the tabs after the adapter is set creates one tab per page, with its text from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * This is a non-static inner class, so getPageTitle and updateTitle read and change the
     * enclosing activity's titles list.
     */
    public class FragmentTabAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();

        public FragmentTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Ignores indexes outside titles. Otherwise it replaces the title and notifies the adapter
         * so the tab text can refresh. Example: updateTitle(1, ...) changes the second tab, while
         * updateTitle(2, ...) does nothing.
         */
        public void updateTitle(int index, String title) {
            if (index < 0 || index >= titles.size()) {
                return;
            }
            titles.set(index, title);
            notifyDataSetChanged();
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The page count follows the fragment list, and getPageTitle expects titles to be at
            // least that long.
            return fragments.size();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(backLayout, shareLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_sign_up_training_details_layout;
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_share: {
                Bundle bundle = new Bundle();
                // The share dialog receives the selected tab's title under the key "pic".
                bundle.putString("pic", titles.get(tabLayout.getSelectedTabPosition()));
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setArguments(bundle);
                shareDialog.showDialog(this, getSupportFragmentManager());
                break;
            }
            default:
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Each result of request 1 is checked. A denial for which the platform no longer
                // wants a rationale, as after the user chose not to be asked again, shows a dialog
                // pointing to the app's settings; there is one dialog per such denial.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(EdSignUpTrainingDetailsActivity.this,
                                permissions[i])) {
                            final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                            dialog.setMessage("悦动需要存储权限，您需要在设置中打开权限")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog1, int which) {
                                            // Opens this app's system details page, addressed by a
                                            // package URI built from the package name; the result
                                            // comes back under request code 2.
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                            intent.setData(uri);
                                            startActivityForResult(intent, 2);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog2, int which) {
                                            dialog.create().dismiss();
                                        }
                                    });
                            dialog.create().show();
                        }
                    }
                }
            default:
        }
    }
}
