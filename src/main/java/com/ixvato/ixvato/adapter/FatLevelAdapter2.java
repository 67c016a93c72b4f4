/*
 * Binds fat-level entries in one of three display modes fixed at construction. Modes 1 and 2
 * stretch the item to full width and show the name in tv_fat_level2 or tv_fat_level respectively.
 * Mode 3 uses an 80dp width and shows the name in tv_fat_level2, cut to at most two decimal
 * places. Any other mode leaves the item untouched.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.HealthAnalysisDetailInfo2;
import com.ixvato.ixvato.utils.AppUtils;

import java.util.List;

public class FatLevelAdapter2 extends com.zhy.adapter.recyclerview.CommonAdapter<HealthAnalysisDetailInfo2.DataBean.InfoBean> {
    private int displayMode;

    public FatLevelAdapter2(Context context, int layoutId, List<HealthAnalysisDetailInfo2.DataBean.InfoBean> data, int displayMode) {
        super(context, layoutId, data);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, HealthAnalysisDetailInfo2.DataBean.InfoBean infoBean, int position) {
        // The cast requires the list to use a GridLayoutManager; in each mode the same params
        // object is updated and then set back on the view.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.getConvertView().getLayoutParams();
        String name = null;
        if (displayMode == 1) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.getConvertView().setLayoutParams(layoutParams);
            holder.setVisible(R.id.tv_fat_level, false);
            holder.setVisible(R.id.tv_fat_level2, true);
            name = infoBean.getName();
        } else if (displayMode == 2) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.getConvertView().setLayoutParams(layoutParams);
            holder.setVisible(R.id.tv_fat_level, true);
            holder.setVisible(R.id.tv_fat_level2, false);
            holder.setText(R.id.tv_fat_level, infoBean.getName());
            // Returning here skips the shared tv_fat_level2 update at the end.
            return;
        } else if (displayMode == 3) {
            layoutParams.width = AppUtils.dpToPx(mContext, 80);
            holder.getConvertView().setLayoutParams(layoutParams);
            holder.setVisible(R.id.tv_fat_level2, true);
            holder.setVisible(R.id.tv_fat_level, false);
            name = infoBean.getName();
            // Keep at most two digits after the decimal point
            if (infoBean.getName().contains(".")) {
                int index = infoBean.getName().indexOf(".");
                if (infoBean.getName().substring(index + 1).length() > 2) {
                    // Truncates rather than rounds. For 12.3456 the dot index is 2 and the tail
                    // 3456 has four digits, so the name becomes 12. plus 34, which is 12.34; 12.3
                    // stays as it is.
                    name = infoBean.getName().substring(0, index + 1) + infoBean.getName().substring(index + 1, index + 3);
                }
            }
        } else {
            return;
        }
        holder.setText(R.id.tv_fat_level2, name);
    }
}
