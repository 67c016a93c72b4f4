/*
 * Shows a fixed four-question certification quiz in a vertical list, built entirely in code with
 * no server call. initView creates the question list and the CoachCertificationAdapter.
 * initListeners then attaches an item listener to that adapter, so it depends on initView having
 * run first, because adapter is assigned only there. The back arrow closes the screen.
 */
package com.ixvato.ixvato.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.CoachCertificationAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.CoachCertificationItemInfo;
import com.ixvato.ixvato.databinding.CoachCertiItemTestBinding;

import java.util.ArrayList;
import java.util.List;

public class CoachCertiItemTestActivity extends BaseActivity<CoachCertiItemTestBinding> {

    private LinearLayoutManager layoutManager;
    private CoachCertificationAdapter adapter;
    private List<CoachCertificationItemInfo> certifications;

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // Row taps take no action here, and onItemLongClick returns false, so long presses are not
        // consumed.
        adapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The back arrow is routed to this activity's onClick, where layout_arrow_back calls
        // finish().
        getBinding().baseTitle.layoutArrowBack.setOnClickListener(this);
    }

    @Override
    protected void initView(CoachCertiItemTestBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setText("减脂师认证");
        // Each question gets its own answer list, so the four CoachCertificationItemInfo objects
        // never share one list instance.
        certifications = new ArrayList<>();
        List<String> answersOne = new ArrayList<>();
        List<String> answersTwo = new ArrayList<>();
        List<String> answersThree = new ArrayList<>();
        List<String> answersFour = new ArrayList<>();
        // Builds four questions, each with the same sample answer for its options a to d.
        for (int i = 0; i < 4; i++) {
            answersOne.add("首先判断形体，然后对症出方案");
            answersTwo.add("首先判断形体，然后对症出方案");
            answersThree.add("首先判断形体，然后对症出方案");
            answersFour.add("首先判断形体，然后对症出方案");
        }
        certifications.add(new CoachCertificationItemInfo("1、如何判断体型的问题快速帮助学员？", answersOne));
        certifications.add(new CoachCertificationItemInfo("2、如何判断体型的问题快速帮助学员？", answersTwo));
        certifications.add(new CoachCertificationItemInfo("3、如何判断体型的问题快速帮助学员？", answersThree));
        certifications.add(new CoachCertificationItemInfo("4、如何判断体型的问题快速帮助学员？", answersFour));

        // Vertical and not reversed, so question 1 is drawn at the top and question 4 at the
        // bottom.
        layoutManager = new LinearLayoutManager(CoachCertiItemTestActivity.this, LinearLayoutManager.VERTICAL, false);
        adapter = new CoachCertificationAdapter(CoachCertiItemTestActivity.this, R.layout.rlv_item_coach_cer_test, certifications);

        binding.rlvCoachItemTest.setLayoutManager(layoutManager);
        binding.rlvCoachItemTest.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_certi_item_test;
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow id is handled; any other id falls through the switch with no effect.
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }
}
