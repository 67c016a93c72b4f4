/*
 * Shows one course in two swipeable tabs, a detail page and an evaluation page, each built as a
 * fragment that gets the course_id from the starting intent. initTabs fills titles and fragments
 * in the same order, and CoursePagerAdapter pairs them by index for the ViewPager that the
 * TabLayout follows. The back button and the hardware back key both finish with RESULT_OK. Share
 * is delegated to the detail fragment. Permission results for request code 1 open a dialog that
 * leads to the app's system settings.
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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.fragment.CourseDetailFragment;
import com.ixvato.ixvato.view.activity.fragment.EvaluationFragment;

import java.util.ArrayList;
import java.util.List;

public class EdAllCourseDetailsActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab labels, matched by index to fragments; getPageTitle reads this list.
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CoursePagerAdapter pagerAdapter;
    private CourseDetailFragment detailFragment;
    private EvaluationFragment commentFragment;
    private int courseId;
    private RelativeLayout backLayout;
    private RelativeLayout shareLayout;

    private void initViews() {
        backLayout = findViewById(R.id.layout_back);
        shareLayout = findViewById(R.id.layout_share);
        tabLayout = findViewById(R.id.edu_tabLayout);
        viewPager = findViewById(R.id.vp_exercise_course);
        // The share button is made visible here, and onClick routes it to the detail fragment.
        shareLayout.setVisibility(View.VISIBLE);
    }

    private void initTabs() {
        /**
         * 初始化tab头
         */
        titles.add("课程详情");
        titles.add("评价");

        AppUtils.adjustTabMargins(tabLayout, 20.0F, 20.0F);

        // Falls back to 0 when the intent has no course_id; both fragments receive the same value.
        courseId = getIntent().getIntExtra("course_id", 0);
        detailFragment = new CourseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courseId);
        detailFragment.setArguments(bundle);
        fragments.add(detailFragment);

        commentFragment = new EvaluationFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("course_id", courseId);
        commentFragment.setArguments(bundle1);
        fragments.add(commentFragment);

        // Adapter must be set before setupWithViewPager, which builds the tabs from the adapter's
        // pages and titles.
        pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * Non-static inner class so getPageTitle can read the activity's titles. titles must therefore
     * have at least getCount() entries.
     */
    public class CoursePagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public CoursePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Keeps the list passed in as its own rather than copying it, replacing the empty default
         * list.
         */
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
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        initViews();
        initTabs();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only the back and share layouts get this activity as click listener.
        setClickListeners(backLayout, shareLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_all_course_details_layout;
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_back:
                // RESULT_OK is returned on every exit through this button, the same as the
                // hardware back key.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.layout_share:
                if (detailFragment != null) {
                    detailFragment.showShareDialog();
                }
                break;
        }
    }

    /**
     * The back key finishes with RESULT_OK on ACTION_DOWN and returns false. Any other key or
     * action goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    setResult(RESULT_OK);
                    finish();
                    return false;
                }
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 1 is handled here; other codes are ignored.
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // After a denial, a false result here means the system will not show the
                        // request again, so the user is pointed to the settings screen. One dialog
                        // is built for each such permission.
                        if (!android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("示例应用需要存储权限，您需要在设置中打开权限")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Opens this app's details page in system settings,
                                            // addressed by package name, with request code 2.
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                            intent.setData(uri);
                                            startActivityForResult(intent, 2);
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
