/*
 * Adapter for comment items that only supplies the row holder; listing, recycling and binding all
 * come from BaseListAdapter.
 */
package com.ixvato.ixvato.widget.quickindex.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixvato.ixvato.bean.CoachContentsInfo;
import com.ixvato.ixvato.widget.quickindex.holder.BaseViewHolder;
import com.ixvato.ixvato.widget.quickindex.holder.CommentViewHolder;

import java.util.List;

/**
 * 简易Adapter
 */
public class CommentAdapter extends BaseListAdapter<CoachContentsInfo.DataBean.ListBean.CommentBean> {

    public CommentAdapter(Context context, List<CoachContentsInfo.DataBean.ListBean.CommentBean> items) {
        super(context, items);
    }

    @Override
    public BaseViewHolder<CoachContentsInfo.DataBean.ListBean.CommentBean> createViewHolder(Context context, ViewGroup parent, CoachContentsInfo.DataBean.ListBean.CommentBean item, int position) {
        // Passes itself as the adapter so the holder can read the previous item when it decides
        // whether to show a letter header.
        return new CommentViewHolder(context, parent, this, position, item);
    }

}
