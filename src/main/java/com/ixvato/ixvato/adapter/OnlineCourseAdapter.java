/*
 * Shows online courses as rows with a cover image, a title and a length in minutes, and lets
 * callers swap in a new course list and redraw every row.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.GetUtilOnlineCourse;
import com.ixvato.ixvato.widget.GlideRoundTransform;

import java.util.List;

public class OnlineCourseAdapter extends CommonAdapter<GetUtilOnlineCourse.DataBean> {
    public OnlineCourseAdapter(Context context, int layoutId, List<GetUtilOnlineCourse.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GetUtilOnlineCourse.DataBean dataBean, int position) {
        // CenterCrop runs before the rounding transform, so the corners are rounded on the already
        // cropped image; a failed load falls back to the app logo.
        Glide.with(mContext).load(dataBean.getImg_url())
                .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext,2))
                .error(R.mipmap.ic_logo_new).into((ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_title, dataBean.getTitle());
        holder.setText(R.id.tv_time, dataBean.getLength_time() + "分钟");
    }

    public void setData(List<GetUtilOnlineCourse.DataBean> dataList) {
        // The list reference itself is stored, not a copy, so later changes made to dataList show
        // up in this adapter.
        mDatas=dataList;
        notifyDataSetChanged();
    }
}
