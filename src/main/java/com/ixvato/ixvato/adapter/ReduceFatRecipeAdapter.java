/*
 * Shows recipe plans in a list. Each row gets a center-cropped, round-cornered image, a title, a
 * description, the plan length, the average weight loss and the number of people. Tapping a row
 * opens ReducedFatRecipeDetailActivity with that plan's id as a string extra.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ReduceFatRecipeListBean;
import com.ixvato.ixvato.view.activity.ReducedFatRecipeDetailActivity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ReduceFatRecipeAdapter extends CommonAdapter<ReduceFatRecipeListBean.DataBeanX.DataBean> {

    public ReduceFatRecipeAdapter(Context context, int layoutId, List<ReduceFatRecipeListBean.DataBeanX.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ReduceFatRecipeListBean.DataBeanX.DataBean dataBean, int position) {
        // CenterCrop runs before the corner rounding (radius 10, margin 0), so the corners are cut
        // from the already cropped image.
        Glide.with(mContext).load(dataBean.getImg()).crossFade().bitmapTransform(new CenterCrop(mContext),new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL)).into((ImageView) holder.getView(R.id.iv_bg));
        holder.setText(R.id.tv_title, dataBean.getTitle());
        holder.setText(R.id.tv_desc, dataBean.getDep());
        // The three summary lines wrap the raw numbers in fixed Chinese text, so a plan with 30
        // days shows as 计划时长30天.
        holder.setText(R.id.tv_plan_time, "计划时长" + dataBean.getDay() + "天");
        holder.setText(R.id.tv_average_weight, "平均减重" + dataBean.getWeight() + "kg");
        holder.setText(R.id.tv_people_num, "共计" + dataBean.getPeople() + "人订制过");
        // The click listener belongs to the adapter rather than the row, so each bind installs a
        // replacement. It looks up mDatas at click time by the clicked position, so it follows
        // whatever list is current.
        setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mContext.startActivity(new Intent(mContext, ReducedFatRecipeDetailActivity.class)
                        .putExtra("id", "" + mDatas.get(position).getId()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }
}
