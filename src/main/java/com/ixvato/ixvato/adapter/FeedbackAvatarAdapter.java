/*
 * Binds each feedback text into a list row next to the user's avatar; every row loads the same
 * head-image URL from UserPrefs, so only the text changes from one position to the next.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.GlideCircleTransform;

import java.util.List;

public class FeedbackAvatarAdapter extends CommonAdapter<String> {
    public FeedbackAvatarAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String contentStr, int position) {
        // The avatar is clipped to a circle, and the app logo is shown instead if loading fails.
        Glide.with(mContext).load(UserPrefs.getHeadUrl())
                .transform(new GlideCircleTransform(mContext)).error(R.mipmap.ic_logo_new)
                .into((ImageView) holder.getView(R.id.iv_head_view));
        holder.setText(R.id.tv_feed_back_content,contentStr);
    }
}
