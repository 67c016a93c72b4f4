/*
 * Draws one segment of a horizontal indicator bar for each InfoBean. Each segment gets a rounded
 * background in the bean's colour and a white inner background, and only the first and last
 * positions get outer corners and edge margins. A bean whose flag is 1 also shows a label and a
 * head image loaded with Glide. Positions before highlightIndex show both middle overlays, the
 * highlighted position shows only tv_middle_bg, and later positions show neither.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.HealthAnalysisDetailInfo2;

import java.util.List;

/**
 * Description: The adapter for the body indicator items
 */

public class BodyIndicatorAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<HealthAnalysisDetailInfo2.DataBean.InfoBean> {
    /**
     * Image URL for the head view of flagged items; a null or empty value loads the default mipmap
     * instead.
     */
    private String headUrl;
    /**
     * Defaults to the last index, read from mDatas.size() once, right after the superclass constructor
     * runs; later size changes don't move it. The five-argument constructor overrides it.
     */
    private int highlightIndex = mDatas.size()-1;

    public BodyIndicatorAdapter(Context context, int layoutId, List<HealthAnalysisDetailInfo2.DataBean.InfoBean> data, String headUrl) {
        super(context, layoutId, data);
        this.headUrl = headUrl;
    }

    /**
     * Any int is accepted: a negative value hides both overlays on every item, and a value at or
     * above the item count shows both overlays on every item.
     */
    public BodyIndicatorAdapter(Context context, int layoutId, List<HealthAnalysisDetailInfo2.DataBean.InfoBean> data, String headUrl, int highlightIndex) {
        super(context, layoutId, data);
        this.headUrl = headUrl;
        this.highlightIndex = highlightIndex;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, HealthAnalysisDetailInfo2.DataBean.InfoBean infoBean, int position) {
        if (infoBean.getFlag() == 1) {
            holder.setVisible(R.id.tv_indicate_extreme_obesity, true);
            // Loads headUrl when it is non-empty, otherwise the resource id of nan_normal; error()
            // also falls back to nan_normal, so a failed URL still shows it.
            holder.setVisible(R.id.iv_head_view, true);
            (!TextUtils.isEmpty(headUrl) ? Glide.with(mContext).load(headUrl)
                    : Glide.with(mContext).load(Integer.valueOf(R.mipmap.nan_normal)))
                    .error(R.mipmap.nan_normal).centerCrop().into((ImageView) holder.getView(R.id.iv_head_view));
        } else {
            // Both views are hidden explicitly because holders are recycled, and a holder last
            // bound to a flagged item would otherwise keep showing them.
            holder.setVisible(R.id.tv_indicate_extreme_obesity, false);
            holder.setVisible(R.id.iv_head_view, false);
        }
        // These casts require tv_white_bg to sit in a RelativeLayout and both middle views to sit
        // in a LinearLayout; the params objects are edited in place below.
        RelativeLayout.LayoutParams whiteBgParams = (RelativeLayout.LayoutParams) holder.getView(R.id.tv_white_bg).getLayoutParams();
        LinearLayout.LayoutParams middleBgParams = (LinearLayout.LayoutParams) holder.getView(R.id.tv_middle_bg).getLayoutParams();
        LinearLayout.LayoutParams secondMiddleBgParams = (LinearLayout.LayoutParams) holder.getView(R.id.tv_middle_bg2).getLayoutParams();
        float[] radius = null;
        float[] whiteRadius = null;
        // Position 0 is tested first, so a single-item list gets the left-rounded first-item shape
        // and margins and never the last-item ones.
        if (position == 0) {
            // Set the radius of the background for the first item
            radius = new float[] {35, 35, 0, 0, 0, 0, 35, 35};
            // RoundRectShape reads the eight values as radius pairs for top-left, top-right,
            // bottom-right and bottom-left, so only the two left corners are rounded.
            whiteRadius = new float[] {7, 7, 0, 0, 0, 0, 7, 7};
            // Set margin for the white background and the middle background
            whiteBgParams.leftMargin = 38;
            whiteBgParams.rightMargin = 0;
            middleBgParams.leftMargin = 48;
            middleBgParams.rightMargin = 0;
            secondMiddleBgParams.leftMargin = 0;
            secondMiddleBgParams.rightMargin = 0;
        } else if (position == mDatas.size() - 1) {
            // Set the radius of the background for the last item
            radius = new float[] {0, 0, 35, 35, 35, 35, 0, 0};
            // Mirror of the first item: only the right corners are rounded, and the right margins
            // become 38 and 48 px.
            whiteRadius = new float[] {0, 0, 7, 7, 7, 7, 0, 0};
            whiteBgParams.leftMargin = 0;
            whiteBgParams.rightMargin = 38;
            middleBgParams.leftMargin = 0;
            middleBgParams.rightMargin = 0;
            secondMiddleBgParams.leftMargin = 0;
            secondMiddleBgParams.rightMargin = 48;
        } else {
            radius = new float[] {0, 0, 0, 0, 0, 0, 0, 0};
            whiteRadius = new float[] {0, 0, 0, 0, 0, 0, 0, 0};
            // All six margins are reset so that a holder recycled from the first or last position
            // loses its edge margins.
            whiteBgParams.leftMargin = 0;
            whiteBgParams.rightMargin = 0;
            middleBgParams.leftMargin = 0;
            middleBgParams.rightMargin = 0;
            secondMiddleBgParams.leftMargin = 0;
            secondMiddleBgParams.rightMargin = 0;
        }
        // The background
        RoundRectShape rectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rectShape);
        // Color.parseColor throws IllegalArgumentException when the colour string is not in a
        // recognised format such as #RRGGBB.
        drawable.getPaint().setColor(Color.parseColor(infoBean.getColour()));
        holder.getView(R.id.tv_extreme_obesity).setBackground(drawable);
        // The white background
        RoundRectShape whiteRoundRectShape = new RoundRectShape(whiteRadius, null, null);
        ShapeDrawable whiteDrawable = new ShapeDrawable(whiteRoundRectShape);
        whiteDrawable.getPaint().setColor(Color.WHITE);
        holder.getView(R.id.tv_white_bg).setBackground(whiteDrawable);
        holder.getView(R.id.tv_white_bg).setLayoutParams(whiteBgParams);
        holder.getView(R.id.tv_middle_bg).setLayoutParams(middleBgParams);

        // Example with five items and highlightIndex 2: positions 0 and 1 show both overlays,
        // position 2 shows only tv_middle_bg, and positions 3 and 4 show neither.
        if (position == highlightIndex) {
            holder.getView(R.id.tv_middle_bg).setVisibility(View.VISIBLE);
        } else if (position < highlightIndex) {
            holder.getView(R.id.tv_middle_bg).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_middle_bg2).setVisibility(View.VISIBLE);
            return;
        } else {
            holder.getView(R.id.tv_middle_bg).setVisibility(View.INVISIBLE);
        }
        holder.getView(R.id.tv_middle_bg2).setVisibility(View.INVISIBLE);
    }
}
