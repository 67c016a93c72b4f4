/*
 * Lists the comments of an article, each with a nested list of its replies. bindComment fills a
 * comment row, hides the divider on the last row, creates a fresh FindDetailItemAdapter_new for
 * the reply list and passes it the comment's replies. Praise and reply taps post events on the
 * default EventBus carrying the position captured at bind time. Like counts of ten thousand or
 * more are shown scaled down with one decimal and a suffix.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.GetArticleDetail;
import com.ixvato.ixvato.bean.eventbus.FindDetailPraiseInfo;
import com.ixvato.ixvato.bean.eventbus.FindDetailReplyInfo;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.ImageUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FindDetailAdapter_new extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<GetArticleDetail.DataBean.CommentsBean> comments;
    /**
     * Reassigned on every bind, so it refers to the reply adapter of whichever row was bound last.
     */
    private FindDetailItemAdapter_new replyAdapter;

    public FindDetailAdapter_new(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Starts empty, so getItemCount is zero before setComments.
        comments = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (comments != null) {
            return comments.size();
        }
        return 0;
    }

    public CommentViewHolder createCommentHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rlv_find_detail_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindComment((CommentViewHolder) holder, position);
    }

    public void bindComment(final CommentViewHolder holder, final int position) {
        holder.bind(comments.get(position));
        // Only the last comment hides its divider. Visibility is set in both branches because
        // holders are recycled between positions.
        if (position == comments.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // A new layout manager and reply adapter are created each time a row is bound, replacing
        // any that the recycled holder had.
        holder.replyList.setLayoutManager(new LinearLayoutManager(context));
        replyAdapter = new FindDetailItemAdapter_new(context);
        holder.replyList.setAdapter(replyAdapter);
        // getParent supplies the replies shown for this comment.
        replyAdapter.setReplies(comments.get(position).getParent());
        holder.praiseLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                holder.praiseIcon.startAnimation(AnimationUtils.loadAnimation(AppContext.context, R.anim.zan_animator));
                // The event carries the position captured at bind time rather than
                // getAdapterPosition, so it holds the index from this holder's last bind.
                org.greenrobot.eventbus.EventBus.getDefault().post(new FindDetailPraiseInfo(position));
            }
        });
        holder.replyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new FindDetailReplyInfo(position));
            }
        });
    }

    public void setComments(List<GetArticleDetail.DataBean.CommentsBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentHolder(parent, viewType);
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView nickname;
        private TextView dateView;
        private TextView contentView;
        private TextView praiseCount;
        private ImageView praiseIcon;
        private View divider;
        private TextView replyView;
        private RelativeLayout praiseLayout;
        private RecyclerView replyList;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_head_url);
            nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            contentView = (TextView) itemView.findViewById(R.id.tv_comment_content);
            praiseCount = (TextView) itemView.findViewById(R.id.tv_praise_count);
            praiseIcon = (ImageView) itemView.findViewById(R.id.iv_praise);
            divider = itemView.findViewById(R.id.view);
            replyView = (TextView) itemView.findViewById(R.id.tv_reply);
            praiseLayout = (RelativeLayout) itemView.findViewById(R.id.rlt_praise);
            replyList = (RecyclerView) itemView.findViewById(R.id.rlv_comment_item_list);
        }

        public void bind(GetArticleDetail.DataBean.CommentsBean object) {
            // The avatar and nickname are set only when both the comment and its user are present.
            if (object != null && object.getUser() != null) {
                ImageUtil.loadCircleImage(avatar, object.getUser().getHead_url(), R.mipmap.default_head_bg);
            }
            if (object != null && object.getUser() != null) {
                nickname.setText(object.getUser().getNick_name());
            }
            dateView.setText(object.getCreated_at());
            contentView.setText(object.getContent());

            // Counts of 10000 and above are divided by 10000 and cut, not rounded, to one decimal.
            // For example, 12345 becomes 1.2345 and then 1.2万, 999999 gives 99.9万, and 10000 gives
            // 1.0万.
            if (object.getLikes() >= 10000) {
                double du = object.getLikes() / 10000.0;

                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                String text = df.format(du);
                praiseCount.setText(text + "万");
            } else {
                praiseCount.setText(object.getLikes() + "");
            }

            // Only an isLike value of 1 shows the pressed icon; any other value shows the normal
            // one.
            if (object.getIsLike() == 1) {
                praiseIcon.setImageResource(R.mipmap.praise_pressed);
            } else {
                praiseIcon.setImageResource(R.mipmap.praise_normal);
            }
        }
    }
}
