/*
 * Binds a simpler, single-layout list of the same post beans through the CommonAdapter base class,
 * whose convert callback fills each row. Every row shows the one avatar URL given at construction
 * instead of a per-item avatar, along with the author, date, title, rounded thumbnail and
 * abbreviated click, comment and like counts. A row tap opens FindDetailActivity with the tapped
 * item's id under "article_id".
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.RecommendFindInfo;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.view.activity.FindDetailActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RecommendFindSimpleAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<RecommendFindInfo.DataBeanX.ListBean.DataBean> {
    /**
     * Used for every row's avatar, whatever the item's own author is.
     */
    private String headUrl;

    public RecommendFindSimpleAdapter(Context context, int layoutResId, List<RecommendFindInfo.DataBeanX.ListBean.DataBean> data, String headUrl) {
        super(context, layoutResId, data);
        this.headUrl = headUrl;
    }

    public void setData(List<RecommendFindInfo.DataBeanX.ListBean.DataBean> data) {
        // Replaces the base class's list reference and redraws all rows; convert and the click
        // handler read from this list afterwards.
        this.mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder viewHolder, RecommendFindInfo.DataBeanX.ListBean.DataBean bean, int position) {
        ImageUtil.loadCircleImage((ImageView) viewHolder.getView(R.id.iv_head_url), headUrl, R.mipmap.nan_normal);
        viewHolder.setText(R.id.tv_nickname, bean.getAuthor_name());
        viewHolder.setText(R.id.tv_date, bean.getCreated_at());
        viewHolder.setText(R.id.tv_title, bean.getTitle());
        Glide.with(mContext).load(bean.getThumbnail()).error(R.mipmap.video_bg_default_new)
                .bitmapTransform(new RoundedCornersTransformation(AppContext.context, 10, 0,
                        RoundedCornersTransformation.CornerType.ALL)).into((ImageView) viewHolder.getView(R.id.iv_pic));

        String watchCount;
        // Counts of 10000 and up are divided exactly with BigDecimal, then truncated to one
        // decimal and given the 万 suffix: 23456 gives 2.3456, shown as 2.3万. Smaller counts print
        // as the plain integer.
        if (bean.getClicks() >= 10000) {
            BigDecimal d = BigDecimal.valueOf(bean.getClicks()).divide(BigDecimal.valueOf(10000));
            DecimalFormat df = new DecimalFormat("#.0");
            df.setRoundingMode(RoundingMode.DOWN);
            watchCount = df.format(d) + "万";
        } else {
            watchCount = bean.getClicks() + "";
        }

        viewHolder.setText(R.id.tv_watch_people, watchCount);

        String commentCount;
        if (bean.getComments() >= 10000) {
            BigDecimal d = BigDecimal.valueOf(bean.getComments()).divide(BigDecimal.valueOf(10000));
            DecimalFormat df = new DecimalFormat("#.0");
            df.setRoundingMode(RoundingMode.DOWN);
            commentCount = df.format(d) + "万";
        } else {
            commentCount = bean.getComments() + "";
        }

        viewHolder.setText(R.id.tv_comment_count, commentCount);

        String praiseCount;
        if (bean.getLikes() >= 10000) {
            BigDecimal d = BigDecimal.valueOf(bean.getLikes()).divide(BigDecimal.valueOf(10000));
            DecimalFormat df = new DecimalFormat("#.0");
            df.setRoundingMode(RoundingMode.DOWN);
            praiseCount = df.format(d) + "万";
        } else {
            praiseCount = bean.getLikes() + "";
        }

        viewHolder.setText(R.id.tv_praise_count, praiseCount);

        // The listener is registered again on every bind, each time replacing the previous one.
        // The handler looks up the item by the position passed at click time, not by the bean
        // bound here.
        setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mContext.startActivity(new Intent(AppContext.context, FindDetailActivity.class).putExtra("article_id",
                        mDatas.get(position).getId()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

}
