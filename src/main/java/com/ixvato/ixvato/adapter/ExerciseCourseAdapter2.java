/*
 * Binds course list entries into cards: each row loads a rounded cover image through Glide and
 * fills the title, description, price and duration texts, and a tap opens the course details
 * screen for the tapped course. setData swaps the whole backing list and redraws every row.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ExerciseCourseListBean;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.EdAllCourseDetailsActivity;
import com.ixvato.ixvato.widget.GlideRoundTransform;

import java.util.List;

public class ExerciseCourseAdapter2 extends com.zhy.adapter.recyclerview.CommonAdapter<ExerciseCourseListBean.DataBeanX.DataBean> {

    public ExerciseCourseAdapter2(Context context, int layoutId, List<ExerciseCourseListBean.DataBeanX.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ExerciseCourseListBean.DataBeanX.DataBean bean, int position) {
        // The default video background is shown both while the cover loads and if the load fails;
        // thumbnail(0.3f) first shows a preview at 30% size, and dontAnimate stops a fade when a
        // recycled row gets a new image.
        com.bumptech.glide.Glide.with(mContext)
                .load(bean.getImg_url())
                .placeholder(R.mipmap.video_bg_default)
                .error(R.mipmap.video_bg_default)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 4)})
                .thumbnail(0.3f)
                .dontAnimate()
                .into(((ImageView) holder.getView(R.id.iv_cover)));
        holder.setText(R.id.tv_title,bean.getTitle());
        // The description goes through AppUtils.replaceNewlines before it is shown.
        holder.setText(R.id.tv_desc, AppUtils.replaceNewlines(bean.getDep()));
        // Price gets a "¥ " prefix and the length gets a minutes suffix, so a fee of 99 shows as
        // "¥ 99".
        holder.setText(R.id.tv_price,"¥ "+bean.getFee());
        holder.setText(R.id.tv_time_length,bean.getLength_time()+"分钟");

        // The listener is registered again on every bind, each time replacing the single
        // adapter-wide one; because it looks the course up in mDatas by the clicked position
        // instead of using bean, whichever instance is current opens the right course.
        setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The Intent is built with AppContext.context but started from mContext; the
                // course id goes in the "course_id" extra.
                ExerciseCourseAdapter2.this.mContext.startActivity(new Intent(AppContext.context, EdAllCourseDetailsActivity.class)
                        .putExtra("course_id", ExerciseCourseAdapter2.this.mDatas.get(position).getId()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
    /**
     * Keeps the caller's list reference rather than a copy, so changes the caller makes to that
     * list appear after the next refresh.
     */
    public void setData(List<ExerciseCourseListBean.DataBeanX.DataBean> data) {
        this.mDatas = data;
        notifyDataSetChanged();
    }
}
