/*
 * Binds article comments to RecyclerView rows: avatar, nickname, date, text, like count and like
 * state, plus a nested list of replies. Taps are not handled here. The like and reply controls
 * post FindDetailPraiseInfo or FindDetailReplyInfo events to the default EventBus, carrying the
 * row position, and a subscriber elsewhere acts on them. setComments swaps the whole list and
 * redraws every row.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.GetArticleDetail;
import com.ixvato.ixvato.bean.eventbus.FindDetailPraiseInfo;
import com.ixvato.ixvato.bean.eventbus.FindDetailReplyInfo;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.ImageUtil;

import org.greenrobot.eventbus.EventBus;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class CommentAdapter extends CommonAdapter<GetArticleDetail.DataBean.CommentsBean> {
    public CommentAdapter(Context context, int layoutId, List<GetArticleDetail.DataBean.CommentsBean> comments) {
        super(context, layoutId, comments);
    }

    @Override
    protected void convert(ViewHolder viewHolder, GetArticleDetail.DataBean.CommentsBean item, int position) {
        ImageUtil.loadCircleImage((ImageView) viewHolder.getView(R.id.iv_head_url), item.getUser().getHead_url(), R.mipmap.nan_normal);
        viewHolder.setText(R.id.tv_nickname, item.getUser().getNick_name());
        viewHolder.setText(R.id.tv_date, item.getCreated_at());
        viewHolder.setText(R.id.tv_comment_content, item.getContent());

        //点赞数转换
        String numStr;
        // Counts of 10000 or more are shown in units of 万 with one decimal, truncated rather than
        // rounded. For example, 12345 likes gives 1.2345, formatted as "1.2万". Smaller counts show
        // the plain integer, e.g. "9999".
        if (item.getLikes() >= 10000) {
            Double f = item.getLikes() / 10000.0;
            DecimalFormat df = new DecimalFormat("#.0");
            //设置舍入模式
            df.setRoundingMode(RoundingMode.DOWN);
            String price = df.format(f);
            numStr = price + "万";
        } else {
            numStr = item.getLikes() + "";
        }

        viewHolder.setText(R.id.tv_praise_count, numStr);

        int praiseStatus;
        // A value of 1 means the current user has liked this comment; any other value shows the
        // unliked icon.
        if (item.getIsLike() == 1) {//已点赞
            praiseStatus = R.mipmap.praise_pressed;
        } else {//未点赞
            praiseStatus = R.mipmap.praise_normal;
        }
        viewHolder.setImageResource(R.id.iv_praise, praiseStatus);

        //如果是最后一个不需要显示view条目
        if (position == mDatas.size() - 1) {
            viewHolder.setVisible(R.id.view, false);
        } else {
            viewHolder.setVisible(R.id.view, true);
        }

        //二级评论列表
        RecyclerView replyRecyclerView = (RecyclerView) viewHolder.getView(R.id.rlv_comment_item_list);
        // A new layout manager and ReplyAdapter are created on every bind, so the replies list is
        // rebuilt from this comment's getParent() list each time the row is shown.
        LinearLayoutManager replyLayoutManager = new LinearLayoutManager(mContext);
        replyRecyclerView.setLayoutManager(replyLayoutManager);
        ReplyAdapter replyAdapter = new ReplyAdapter(mContext, R.layout.rv_find_detail_comment, mDatas.get(position).getParent());
        replyRecyclerView.setAdapter(replyAdapter);

        //点赞操作
        viewHolder.setOnClickListener(R.id.rlt_praise, v -> {
            View praiseIv = viewHolder.getView(R.id.iv_praise);
            Animation animation = AnimationUtils.loadAnimation(AppContext.context, R.anim.zan_animator);
            praiseIv.startAnimation(animation);
            // Only the position bound here is sent, not the comment object itself.
            EventBus.getDefault().post(new FindDetailPraiseInfo(position));
        });

        //二级评论操作
        viewHolder.setOnClickListener(R.id.tv_reply, v -> EventBus.getDefault().post(new FindDetailReplyInfo(position)));
    }

    /**
     * Replaces mDatas with the given list reference and redraws all rows.
     */
    public void setComments(List<GetArticleDetail.DataBean.CommentsBean> comments) {
        this.mDatas = comments;
        notifyDataSetChanged();
    }
}
