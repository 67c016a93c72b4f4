/*
 * Row holder for comment items. It inflates a contact-style row once and fills the name and a
 * letter header on each bind. Headers group items by first letter, so they come out right only
 * when the adapter's list is ordered by that letter.
 */
package com.ixvato.ixvato.widget.quickindex.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.CoachContentsInfo;
import com.ixvato.ixvato.widget.quickindex.adapter.BaseListAdapter;

/**
 * 简易ViewHolder
 */
public class CommentViewHolder extends BaseViewHolder<CoachContentsInfo.DataBean.ListBean.CommentBean> {

    // 标题
    private TextView catalogView;
    // 头像
    private ImageView iconView;
    // 名称
    private TextView nameView;

    public CommentViewHolder(Context context, ViewGroup parent, BaseListAdapter<CoachContentsInfo.DataBean.ListBean.CommentBean> adapter, int position, CoachContentsInfo.DataBean.ListBean.CommentBean data) {
        super(context, parent, adapter, position, data);
    }

    @Override
    public View createView(Context context, ViewGroup parent, int position, CoachContentsInfo.DataBean.ListBean.CommentBean data) {
        // The child views are looked up once here and kept in fields, so bindData does no lookups
        // on recycled rows.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false);
        catalogView = convertView.findViewById(R.id.tv_catalog);
        iconView = convertView.findViewById(R.id.iv_icon);
        nameView = convertView.findViewById(R.id.tv_name);
        return convertView;
    }

    @Override
    protected void bindData(CoachContentsInfo.DataBean.ListBean.CommentBean data, int position) {
        // 首项或首字母与上一项不同时显示分组标题
        if (position == 0 || !adapter.getItem(position - 1).getFirstLetter().equals(data.getFirstLetter())) {
            // Example with first letters A, A, B: positions 0 and 2 show headers "A" and "B", and
            // position 1 hides its header. The previous item's first letter must not be null.
            catalogView.setVisibility(View.VISIBLE);
            catalogView.setText(data.getFirstLetter());
        } else {
            // GONE frees the header's space, so the following rows of a group sit directly under
            // the group's header.
            catalogView.setVisibility(View.GONE);
        }

        nameView.setText(data.getName());
    }
}
