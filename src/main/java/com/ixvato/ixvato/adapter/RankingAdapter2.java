/*
 * Shows a ranking list. Each row has a rank, avatar, nickname, weight value and like count, plus a
 * like button. Positions 0 to 2 show medal images instead of a number, and later rows show the
 * ranking value from the data. Row clicks go to a RankItemListener. Like clicks never go there:
 * they are posted as a ZanNumberEvent on the default EventBus carrying only the adapter position.
 * setItems swaps the whole list and refreshes every row.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ActivityRangingInfo;
import com.ixvato.ixvato.bean.eventbus.ZanNumberEvent;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 排行adapter
 */

public class RankingAdapter2 extends RecyclerView.Adapter<RankingAdapter2.RankViewHolder> {

    private Context                       context;
    private LayoutInflater                inflater;
    private List<ActivityRangingInfo.DataBean.ListBean> items;
    private RankItemListener              listener;

    public RankingAdapter2(Context context, List<ActivityRangingInfo.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    public RankViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rlv_item_ease_world_unget, parent, false);
        RankViewHolder holder = new RankViewHolder(view);
        return holder;
    }

    public void bindHolder(@NonNull final RankViewHolder holder, int position) {
        // The holder reads its rank position from getAdapterPosition, not from the position
        // argument.
        holder.bind(items.get(position));
        // A click listener is attached only if one exists at bind time, so rows bound before
        // setListener stay unclickable until they are rebound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it stays correct if rows have moved
                    // since binding.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    public void setListener(RankItemListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ActivityRangingInfo.DataBean.ListBean> items) {
        this.items = items;
        // Every row is refreshed because the new list may differ anywhere.
        notifyDataSetChanged();
    }

    class RankViewHolder extends RecyclerView.ViewHolder {

        TextView  rankView;
        ImageView avatarView;
        TextView  nameView;
        TextView  countView;
        TextView  accountView;
        TextView  likeView;
        View      zanLayout;
        ImageView zanIcon;

        public RankViewHolder(View view) {
            super(view);
            rankView = (TextView) view.findViewById(R.id.tv_rank_number_unget);
            nameView = (TextView) view.findViewById(R.id.tv_username_unget);
            avatarView = (ImageView) view.findViewById(R.id.iv_user_headview_unget);
            countView = (TextView) view.findViewById(R.id.tv_user_count_unget);
            accountView = (TextView) view.findViewById(R.id.tv_ease_fat_account_unget);
            likeView = (TextView) view.findViewById(R.id.tv_like_unget);
            zanLayout = view.findViewById(R.id.layout_zan);
            zanIcon = (ImageView) view.findViewById(R.id.iv_zan_number_unget);
        }

        public void bind(final ActivityRangingInfo.DataBean.ListBean bean) {

            /**
             * 排名
             */
            rankView.setText(getAdapterPosition() + 1 + "");
            // Position 4, for example, first shows "5", and the else branch below then replaces
            // that with the bean's ranking value.
            if (getAdapterPosition() == 0) {
                rankView.setText("");
                Drawable drawable = context.getResources()
                        .getDrawable(R.mipmap.the_first);
                // setCompoundDrawables draws nothing without bounds, so the drawable's minimum
                // size is set to show it at its natural size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rankView.setCompoundDrawables(drawable, null, null, null);
            } else if (getAdapterPosition() == 1) {
                rankView.setText("");
                Drawable drawable = context.getResources()
                        .getDrawable(R.mipmap.the_second);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rankView.setCompoundDrawables(drawable, null, null, null);
            } else if (getAdapterPosition() == 2) {
                rankView.setText("");
                Drawable drawable = context.getResources()
                        .getDrawable(R.mipmap.the_three);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rankView.setCompoundDrawables(drawable, null, null, null);
            } else {
                rankView.setText(bean.getRanking() + "");
                // Clearing the drawable matters because a recycled row may still carry a medal
                // from an earlier position.
                rankView.setCompoundDrawables(null, null, null, null);
            }

            /**
             * 姓名
             */
            nameView.setText(bean.getNick_name() + "");

            // The count view is blanked on every bind.
            countView.setText("");

            /**
             * 已减体重
             */
            accountView.setText(bean.getWeight() + "");

            /**
             * 点赞多少
             */
            likeView.setText(bean.getZan() + "");

            /**
             * 图片
             */
            ImageUtil.loadCircleImage(avatarView, bean.getHead_url(), R.mipmap.nan_normal);


            /**
             * 是否点过赞
             */

            if (bean.getIs_zan() == 1) {
                // An is_zan of 1 picks the zan_null image and any other value picks zan. The same
                // value 1 blocks the like click below.
                zanIcon.setImageResource(R.mipmap.zan_null);
            } else {
                zanIcon.setImageResource(R.mipmap.zan);
            }
            // The like animation plays on every click, whether or not the like is accepted.
            zanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zanIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zan_animator));

                    // Only an is_zan other than 1 posts the event. The adapter changes neither the
                    // bean nor the icon itself, so the row updates only once its data is changed
                    // and rebound.
                    if(bean.getIs_zan() != 1){
                        EventBus.getDefault().post(new ZanNumberEvent(getAdapterPosition()));
                    }else{
                        // When is_zan is already 1, a toast is shown and no event is posted.
                        AppUtils.showToast(AppContext.context,"您已点过赞了，请明天再来点赞");
                    }
                }
            });
        }
    }

    public interface RankItemListener {
        /**
         * Receives the adapter position of a clicked row.
         */
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
