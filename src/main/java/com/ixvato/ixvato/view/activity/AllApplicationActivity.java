/*
 * Shows the app's feature tiles in a three-column grid: a tap opens the matching screen, and a
 * long press lets the user drag tiles into a new order. initListeners loads the saved order from
 * ObjectCache, or builds the default twelve tiles, and creates the adapter over that list.
 * initData needs that adapter to exist already; it attaches the click handling and an
 * ItemTouchHelper that reorders the same list. When a drag ends, the list is written back under
 * "application_items" and RESULT_OK is set. Clicks dispatch by tile title, so each title in the
 * default list must match a branch in the click handler.
 */
package com.ixvato.ixvato.view.activity;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.ApplicationAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.AllApplicationInfo;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ObjectCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 全部应用
 */

public class AllApplicationActivity extends BaseActivity {

    private RelativeLayout backArrowLayout;
    private TextView titleView;
    private RecyclerView appRecyclerView;

    private ApplicationAdapter applicationAdapter;
    /**
     * Replaced in initListeners by the cached or default list; that list is handed to the adapter
     * and reordered in place by drags.
     */
    private List<AllApplicationInfo> applicationList = new ArrayList<>();
    /**
     * Created in initData after the click listener is set; it is only used from the long-click
     * callback, which runs after creation.
     */
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_application;
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        backArrowLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        appRecyclerView = (RecyclerView) findViewById(R.id.rlv_all_application);

        titleView.setText("全部应用");
        // Vertical scrolling is turned off on the grid's layout manager, so the RecyclerView does
        // not scroll by itself.
        appRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(backArrowLayout);
        // applicationAdapter is created in initListeners, so this line needs that method to have
        // run first, or it throws a NullPointerException.
        applicationAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes applicationList in its current order, so after a drag the
                // tile's title, not its original slot, decides the screen; a title with no branch
                // below does nothing.
                String name = applicationList.get(position).getTitle();
                if ("健康报告".equals(name)) {
                    startActivity(new Intent(AllApplicationActivity.this,HealthReportActivity.class));
                } else if ("减脂计划".equals(name)) {
                    startActivity(new Intent(AllApplicationActivity.this,ReducedFatPlanActivity.class));
                } else if ("减脂比赛".equals(name)) {
                    startActivity(new Intent(AllApplicationActivity.this,EaseWorldActivity.class));
                } else if ("减脂记录".equals(name)) {
                    startActivity(new Intent(AllApplicationActivity.this,HistoricRecordActivity.class));
                } else if ("食物库".equals(name)) {
                    startActivity(new Intent(AllApplicationActivity.this, FoodBankActivity.class));
                } else if ("减脂食谱".equals(name)) {
                    startActivity(new Intent(AllApplicationActivity.this,ReducedFatRecipeActivity.class));
                } else if ("运动课程".equals(name)) {
                    startActivity(new Intent(AllApplicationActivity.this,ExerciseCourseActivity.class));
                } else if ("运动监测".equals(name)) {
                    // This tile shows a toast instead of opening a screen.
                    AppUtils.showToastNow(AppContext.context, "功能开发中,敬请期待...");
                } else if ("健康检测".equals(name)) {
                    startActivity(new Intent(AllApplicationActivity.this, HealthTestMainActivity.class));
                } else if ("尿酮记录".equals(name)) {
                    startActivity(new Intent(AllApplicationActivity.this, KetonuriaReportActivity.class));
                } else if ("体检报告".equals(name)) {
                    startActivity(new Intent(AllApplicationActivity.this, MedicalReportActivity.class));
                } else if ("使用帮助".equals(name)) {
                    startActivity(new Intent(AllApplicationActivity.this, UseGuideActivity.class));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                //震动一下
                Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                // A 70 ms vibration marks the start of the drag.
                vib.vibrate(70);
                //长按拖拽
                itemTouchHelper.startDrag(holder);
                return true;
            }
        });

        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // All four directions are allowed because tiles move across both rows and columns.
                // Swipe flags are 0, so swiping is disabled and onSwiped stays empty.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //得到拖动ViewHolder的position
                int fromPosition = viewHolder.getAdapterPosition();
                //得到目标ViewHolder的position
                int toPosition = target.getAdapterPosition();
                // Moves the dragged item by adjacent swaps so every item in between shifts one
                // step. Example: dragging from 1 to 4 swaps (1,2), (2,3), (3,4), which puts the
                // old item 1 at 4 and old items 2 to 4 at 1 to 3.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(applicationList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(applicationList, i, i - 1);
                    }
                }
                // The adapter is told about the single move after the list already holds the new
                // order.
                applicationAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Any non-idle state, which here can only be a drag since swipe is off, greys the
                // held tile; clearView restores it.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    //拖拽的时候背景变为浅灰色
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                /*
                 * 注意，这个方法是手指释放的时候才触发的
                 * 在该实例中即为重置Item的背景颜色并保存排序
                 */
                super.clearView(recyclerView, viewHolder);
                // Transparent clears the grey set while dragging.
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                // Saves the order on every release, even if nothing moved. The cast needs the list
                // to be serializable, which holds for the default ArrayList built in
                // initListeners.
                ObjectCache.get(AllApplicationActivity.this).put("application_items", (Serializable) applicationList);
                // Sets RESULT_OK on release so the launching screen can tell the tile order may
                // have changed.
                setResult(Activity.RESULT_OK);
            }

        });
        itemTouchHelper.attachToRecyclerView(appRecyclerView);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // A cached order from an earlier drag takes priority; null, such as before any drag was
        // saved, falls back to the default tiles.
        applicationList = (List<AllApplicationInfo>) ObjectCache.get(this).getAsObject("application_items");
        if (applicationList == null) {
            applicationList = new ArrayList<>();
            // Default order. Each title here must equal one of the strings compared in
            // onItemClick, or tapping that tile does nothing.
            applicationList.add(new AllApplicationInfo(R.mipmap.reduce_fat_plan, "减脂计划"));
            applicationList.add(new AllApplicationInfo(R.mipmap.reduce_fat_competition, "减脂比赛"));
            applicationList.add(new AllApplicationInfo(R.mipmap.health_report_new, "健康报告"));
            applicationList.add(new AllApplicationInfo(R.mipmap.reduce_fat_history, "减脂记录"));
            applicationList.add(new AllApplicationInfo(R.mipmap.food_library, "食物库"));
            applicationList.add(new AllApplicationInfo(R.mipmap.reduce_fat_recipe, "减脂食谱"));
            applicationList.add(new AllApplicationInfo(R.mipmap.exercise_course, "运动课程"));
            applicationList.add(new AllApplicationInfo(R.mipmap.exercise_detection, "运动监测"));
            applicationList.add(new AllApplicationInfo(R.mipmap.health_test_new, "健康检测"));
            applicationList.add(new AllApplicationInfo(R.mipmap.ketonuria_record, "尿酮记录"));
            applicationList.add(new AllApplicationInfo(R.mipmap.exam_report, "体检报告"));
            applicationList.add(new AllApplicationInfo(R.mipmap.use_guide_new, "使用帮助"));
        }
        // The adapter is built here, once the list is known, and initData relies on it already
        // existing.
        applicationAdapter = new ApplicationAdapter(this, R.layout.rlv_item_all_application, applicationList);
        appRecyclerView.setAdapter(applicationAdapter);
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                // The back arrow only closes the page; any reordering was already saved and the
                // result already set when the drag ended.
                finish();
                break;
        }
    }
}
