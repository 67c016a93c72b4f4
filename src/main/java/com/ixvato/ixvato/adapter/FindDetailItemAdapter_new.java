/*
 * Shows the replies under one comment as a plain list, serving as the nested adapter inside each
 * comment row. setReplies swaps the list and refreshes it. Each reply row shows the user's
 * nickname and the reply text, and the last row hides its divider. No tap handlers are attached.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.GetArticleDetail;

import java.util.ArrayList;
import java.util.List;

public class FindDetailItemAdapter_new extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<GetArticleDetail.DataBean.CommentsBean.ParentBean> replies;

    public FindDetailItemAdapter_new(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Empty until setReplies is called, giving zero rows; a null list passed later also gives
        // zero rows.
        replies = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (replies != null) {
            return replies.size();
        }
        return 0;
    }

    public ReplyViewHolder createReplyHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_find_detail_comment, parent, false);
        return new ReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReply((ReplyViewHolder) holder, position);
    }

    public void bindReply(ReplyViewHolder holder, int position) {
        holder.bind(replies.get(position));
        // Visibility is set in both branches because holders are recycled between positions.
        if (position == replies.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    public void setReplies(List<GetArticleDetail.DataBean.CommentsBean.ParentBean> replies) {
        this.replies = replies;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReplyHolder(parent, viewType);
    }

    class ReplyViewHolder extends RecyclerView.ViewHolder {
        private View divider;
        private TextView nameView;
        private TextView contentView;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_comment);
            divider = itemView.findViewById(R.id.view);
        }

        public void bind(GetArticleDetail.DataBean.CommentsBean.ParentBean object) {
            // The nickname is read through getUser with no null check, so each reply needs a user
            // attached.
            nameView.setText(object.getUser().getNick_name());
            contentView.setText(object.getContent());
        }
    }
}
