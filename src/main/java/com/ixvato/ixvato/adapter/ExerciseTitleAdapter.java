/*
 * Shows category names in one of two text views that share the same left indent, picking the
 * direct or indirect view from a flag passed to setData, and colours the selected entry
 * differently. Taps are not handled here: each posts a MyTeamMemberTypeBean on the default
 * EventBus with the flag and the row position, leaving the selection change to a subscriber.
 * setIndent only stores the margin, so it reaches rows when they are next bound.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ExerciseCourseTitleBean;
import com.ixvato.ixvato.bean.eventbus.MyTeamMemberTypeBean;

import java.util.List;

public class ExerciseTitleAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<ExerciseCourseTitleBean.DataBean.ChildrenBean> {

    /**
     * Decides which of the two views is visible and which boolean posted events carry; stays true
     * until setData passes another value.
     */
    private boolean showDirect = true;
    /**
     * Left margin in pixels for both text views; it is cast to int, so 110.7f becomes 110.
     */
    private float indent = 110f;

    public void setIndent(float indent) {
        this.indent = indent;
    }

    public ExerciseTitleAdapter(Context context, int layoutId, List<ExerciseCourseTitleBean.DataBean.ChildrenBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ExerciseCourseTitleBean.DataBean.ChildrenBean bean, int position) {
        // The margin is reapplied on every bind, so after setIndent and a refresh recycled rows
        // pick up the new value too.
        RelativeLayout.LayoutParams directParams = (RelativeLayout.LayoutParams) holder.getView(R.id.tv_direct_type).getLayoutParams();
        directParams.leftMargin = (int) indent;
        holder.getView(R.id.tv_direct_type).setLayoutParams(directParams);
        RelativeLayout.LayoutParams indirectParams = (RelativeLayout.LayoutParams) holder.getView(R.id.tv_indirect_type).getLayoutParams();
        indirectParams.leftMargin = (int) indent;
        holder.getView(R.id.tv_indirect_type).setLayoutParams(indirectParams);

        // Both views get the name, so switching the flag only changes visibility and colour.
        holder.setText(R.id.tv_direct_type, bean.getName());
        holder.setText(R.id.tv_indirect_type, bean.getName());

        // Exactly one of the two views is visible; the shown one uses btn_bg3 when the bean is
        // selected and visitor_bg otherwise.
        if (showDirect) {
            holder.setVisible(R.id.tv_direct_type, true);
            holder.setVisible(R.id.tv_indirect_type, false);
            holder.setTextColor(R.id.tv_direct_type, bean.isSelected() ? mContext.getResources().getColor(R.color.btn_bg3) : mContext.getResources().getColor(R.color.visitor_bg));
        } else {
            holder.setVisible(R.id.tv_direct_type, false);
            holder.setVisible(R.id.tv_indirect_type, true);
            holder.setTextColor(R.id.tv_indirect_type, bean.isSelected() ? mContext.getResources().getColor(R.color.btn_bg3) : mContext.getResources().getColor(R.color.visitor_bg));
        }

        // Registered again on every bind, replacing the previous listener; showDirect is read at
        // click time, so after setData with a new flag the next tap posts the new value.
        setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (showDirect) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MyTeamMemberTypeBean(true, position));
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MyTeamMemberTypeBean(false, position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Swaps the list and the flag together before one full redraw, so visibility and the posted
     * flag change at the same time.
     */
    public void setData(List<ExerciseCourseTitleBean.DataBean.ChildrenBean> data, boolean showdirect) {
        this.mDatas = data;
        showDirect = showdirect;
        notifyDataSetChanged();
    }
}
