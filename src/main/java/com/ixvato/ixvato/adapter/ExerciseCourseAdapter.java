/*
 * Shows exercise courses as rows with a title, a description and a rounded, center-cropped cover
 * image loaded by Glide. Tapping a row opens ExerciseCourseDetailActivity with the course id and
 * image URL as extras.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ExerciseCourseBean;
import com.ixvato.ixvato.view.activity.ExerciseCourseDetailActivity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ExerciseCourseAdapter extends CommonAdapter<ExerciseCourseBean.DataBeanX.ListBean.DataBean> {
    public ExerciseCourseAdapter(Context context, int layoutId, List<ExerciseCourseBean.DataBeanX.ListBean.DataBean> beans) {
        super(context, layoutId, beans);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ExerciseCourseBean.DataBeanX.ListBean.DataBean item, int position) {
        viewHolder.setText(R.id.tv_title, item.getTitle());
        viewHolder.setText(R.id.tv_desc, item.getDep());
        // CenterCrop runs before rounding, so the corners (radius 10, no margin) are cut from the
        // cropped image. The default video background shows both while loading and on error.
        Glide.with(mContext).load(item.getImg_url()).bitmapTransform(new Transformation[]{new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL)}).placeholder(R.mipmap.video_bg_default).error(R.mipmap.video_bg_default).into((ImageView) viewHolder.getView(R.id.iv_bg));
        // The listener belongs to the whole adapter, so each bind sets it again. The click uses
        // the position passed to onItemClick, not the one bound here, to pick the course.
        setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mContext.startActivity(new Intent(mContext, ExerciseCourseDetailActivity.class).putExtra("id", mDatas.get(position).getId()).putExtra("img_url", mDatas.get(position).getImg_url()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returns false so long presses are not consumed.
                return false;
            }
        });
    }
}
