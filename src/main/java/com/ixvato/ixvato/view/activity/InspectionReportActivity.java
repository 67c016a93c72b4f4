/*
 * Shows a fixed list of three report types and opens the matching screen when one is tapped.
 * initView finds the views, sets the title, attaches the adapter and fills reportList through
 * loadReports. initData then installs the back handler and the item listener, which looks up the
 * tapped position in that same reportList.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.InspectionReportAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.InspectionReportInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class InspectionReportActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private InspectionReportAdapter adapter;
    /**
     * List handed to the adapter; item clicks index into it by position, so its order must match
     * what the adapter shows.
     */
    private List<InspectionReportInfo> reportList = new ArrayList<>();
    private RelativeLayout backLayout;
    private TextView titleView;
    @SuppressLint("WrongViewCast")
    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.rlv_inspection_report);
        backLayout = findViewById(R.id.layout_arrow_back);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("检查报告");
        layoutManager = new LinearLayoutManager(this);
        adapter = new InspectionReportAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadReports();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
       super.initData(savedInstanceState);
        // The adapter is created in initView; this check skips the item listener if the adapter
        // does not exist yet.
        if (adapter != null) {
            adapter.setItemClickListener(new ItemSelectListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onItemSelected(int position) {
                    // The entry's type, not its position, picks the target: 0 opens
                    // KetonuriaReportActivity, 1 MedicalReportActivity, 2 HealthTestMainActivity,
                    // and any other type does nothing.
                    switch (reportList.get(position).getType()){
                        case 0:
                            startActivity(new Intent(InspectionReportActivity.this,KetonuriaReportActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(InspectionReportActivity.this,MedicalReportActivity.class));
                            break;
                        case 2:
                            startActivity(new Intent(InspectionReportActivity.this,HealthTestMainActivity.class));
                            break;
                            default:
                    }

                }
            });
        }
        backLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspec_report_layout;
    }

    /**
     * 加载报告列表；
     */

    public void loadReports() {
        // Each entry pairs a type code, which the click handler switches on, with an icon and a
        // label. The list is not cleared here, so calling this again would append duplicates.
        reportList.add(new InspectionReportInfo(0, R.mipmap.nt_report, "尿酮记录"));
        reportList.add(new InspectionReportInfo(1, R.mipmap.tj_report, "体检报告"));
        reportList.add(new InspectionReportInfo(2, R.mipmap.health_test_bg, "健康检测"));
        adapter.setData(reportList);

    }
    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.layout_arrow_back:
                finish();
                break;
                default:
        }
    }
}
