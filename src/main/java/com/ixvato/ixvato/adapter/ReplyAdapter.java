/*
 * Lists the replies under one comment, each with the replier's nickname and text, and a divider
 * below every row except the last. CommentAdapter creates one of these per comment row from that
 * comment's getParent() list.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.GetArticleDetail;

import java.util.List;

public class ReplyAdapter extends CommonAdapter<GetArticleDetail.DataBean.CommentsBean.ParentBean> {
    public ReplyAdapter(Context context, int layoutId, List<GetArticleDetail.DataBean.CommentsBean.ParentBean> replays) {
        super(context, layoutId, replays);
    }

    @Override
    protected void convert(ViewHolder viewHolder, GetArticleDetail.DataBean.CommentsBean.ParentBean item, int position) {
        viewHolder.setText(R.id.tv_name, item.getUser().getNick_name());
        viewHolder.setText(R.id.tv_comment, item.getContent());
        //如果是最后一个不需要显示分割线条目
        if (position == mDatas.size() - 1) {
            viewHolder.setVisible(R.id.view, false);
        } else {
            viewHolder.setVisible(R.id.view, true);
        }
    }
}
