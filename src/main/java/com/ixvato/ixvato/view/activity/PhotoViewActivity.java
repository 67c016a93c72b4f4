/*
 * Full-screen image pager. It reads a list of image strings and a start index from the launching
 * intent, feeds them to a ViewPager through FragmentTabAdapter, and shows a "position/total"
 * counter. initView binds the views before setting up the pager, because setupPager uses both of
 * them.
 */
package com.ixvato.ixvato.view.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.FragmentTabAdapter;
import com.ixvato.ixvato.base.BaseActivity;

import java.util.ArrayList;

/**
 * 放大查看图片;
 */
public class PhotoViewActivity extends BaseActivity {

    public static final String TAG4 = "PhotoViewActivity";
    private ViewPager viewPager;
    private TextView countText;
    private int currentPosition;
    private ArrayList<String> dataList;

    private void setupPager() {
        Intent intent = getIntent();
        // When the "currentPosition" extra is missing, the first page is used.
        currentPosition = intent.getIntExtra("currentPosition", 0);
        dataList = intent.getStringArrayListExtra("dataBean");
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), dataList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter is written only from scroll callbacks, as position plus one over the
                // list size. Example: position 2 in a 5-item list shows "3/5".
                countText.setText((position + 1) + "/" + dataList.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void bindViews() {
        // Must run before setupPager, which dereferences both fields.
        viewPager = findViewById(R.id.view_pager_photo);
        countText = findViewById(R.id.tv_image_count);
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        bindViews();
        setupPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }
}
