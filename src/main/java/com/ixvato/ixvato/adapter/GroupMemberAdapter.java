/*
 * Shows group members as cells with an avatar and a name. In editable mode the last two list
 * entries act as buttons: the second-to-last is drawn as add and the last as delete, so the list
 * is expected to end with two placeholder entries. Otherwise every entry is drawn as a member.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.GetGroupUserInfo;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GroupMemberAdapter extends CommonAdapter<GetGroupUserInfo.DataBean.UserListBean> {
    /**
     * False unless the four-argument constructor sets it. It decides whether the last two
     * positions become the add and delete cells.
     */
    private boolean editable;

    public GroupMemberAdapter(Context context, int layoutId, List<GetGroupUserInfo.DataBean.UserListBean> items) {
        super(context, layoutId, items);
    }

    public GroupMemberAdapter(Context context, int layoutId, List<GetGroupUserInfo.DataBean.UserListBean> items, boolean editable) {
        super(context, layoutId, items);
        this.editable = editable;
    }

    @Override
    protected void convert(ViewHolder viewHolder, GetGroupUserInfo.DataBean.UserListBean item, int position) {
        if (editable) {
            // With 5 items in editable mode, positions 0 to 2 are members, 3 is add and 4 is
            // delete.
            if (position == mDatas.size() - 2) {
                // Cancels any pending Glide load on this recycled view so a member avatar cannot
                // arrive later over the button. It then clears the drawn image so only the
                // background icon shows.
                Glide.clear((ImageView) viewHolder.getView(R.id.iv_head_view));
                ((ImageView) viewHolder.getView(R.id.iv_head_view)).setImageDrawable(null);
                // The button icon is set as the background, and the name is hidden for both button
                // cells.
                viewHolder.setBackgroundRes(R.id.iv_head_view, R.mipmap.add_member);
                viewHolder.setVisible(R.id.tv_name, false);
            } else if (position == mDatas.size() - 1) {
                Glide.clear((ImageView) viewHolder.getView(R.id.iv_head_view));
                ((ImageView) viewHolder.getView(R.id.iv_head_view)).setImageDrawable(null);
                viewHolder.setBackgroundRes(R.id.iv_head_view, R.mipmap.delete_member);
                viewHolder.setVisible(R.id.tv_name, false);
            } else {
                // Avatars are center-cropped, then rounded with radius 8, and the default member
                // picture shows while loading and on failure. The name is made visible again
                // because a recycled holder may have been a button cell.
                Glide.with(mContext).load(item.getHead_url())
                        .placeholder(R.mipmap.group_member_default)
                        .error(R.mipmap.group_member_default)
                        .bitmapTransform(new Transformation[]{new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 8, 0, RoundedCornersTransformation.CornerType.ALL)})
                        .into((ImageView) viewHolder.getView(R.id.iv_head_view));
                viewHolder.setVisible(R.id.tv_name, true);
                viewHolder.setText(R.id.tv_name, item.getNick_name());
            }
        } else {
            // In non-editable mode every position is bound as a member in the same way.
            Glide.with(mContext).load(item.getHead_url())
                    .placeholder(R.mipmap.group_member_default)
                    .error(R.mipmap.group_member_default)
                    .bitmapTransform(new Transformation[]{new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 8, 0, RoundedCornersTransformation.CornerType.ALL)})
                    .into((ImageView) viewHolder.getView(R.id.iv_head_view));
            viewHolder.setVisible(R.id.tv_name, true);
            viewHolder.setText(R.id.tv_name, item.getNick_name());
        }
    }
}
