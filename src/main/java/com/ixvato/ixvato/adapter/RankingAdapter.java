/*
 * Shows a ranking list as rows of the rlv_item_ease_world_get layout. The holder's bind derives
 * the rank shown from the row's adapter position, giving medal icons to the first three rows and
 * numbers to the rest. It also fills nick name, avatar, weight and fat values. setData swaps the
 * whole list and redraws every row. As in the other adapters, onCreateViewHolder and
 * onBindViewHolder delegate to createHolder and bindHolder, and setListener controls click
 * delivery.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ActivityRangingInfo;
import com.ixvato.ixvato.utils.ImageUtil;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private RankingItemListener listener;
    private List<ActivityRangingInfo.DataBean.ListBean> rankings;

    public RankingAdapter(Context context, List<ActivityRangingInfo.DataBean.ListBean> rankings) {
        this.context = context;
        this.rankings = rankings;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list, from the constructor or setData, shows as an empty ranking.
        if (rankings == null) return 0;
        return rankings.size();
    }

    @NonNull
    public RankingAdapter.RankingViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.rlv_item_ease_world_get, parent, false);
        return new RankingViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because every holder comes from createHolder.
        RankingAdapter.RankingViewHolder viewHolder = (RankingAdapter.RankingViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    public void bindHolder(@NonNull RankingViewHolder holder, int position) {
        // The holder fills its own views. The rank it shows comes from its adapter position, not
        // from the bean.
        holder.bind(rankings.get(position));
        // Rows bound before setListener keep no click listener. The click passes holder.getAdapterPosition(), read
        // when the click happens.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    public void setListener(RankingItemListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference, and notifyDataSetChanged rebinds every visible row, so ranks
     * and medals are worked out again from the new positions. Passing null empties the list.
     */
    public void setData(List<ActivityRangingInfo.DataBean.ListBean> data) {
        rankings = data;
        notifyDataSetChanged();
    }

    class RankingViewHolder extends RecyclerView.ViewHolder {

        /**
         * rankView holds the medal or number, accountView the weight, likeWeightView the fat
         * value, and countView a fixed text.
         */
        TextView rankView, nameView, countView, accountView,likeWeightView;
        ImageView headView;
        RelativeLayout likeLayout;

        public RankingViewHolder(View view) {
            super(view);
            rankView = (TextView) view.findViewById(R.id.tv_rank_number_get);
            headView = (ImageView) view.findViewById(R.id.iv_user_headview_get);
            nameView = (TextView) view.findViewById(R.id.tv_username_get);
            countView = (TextView) view.findViewById(R.id.tv_user_count_get);
            accountView = (TextView) view.findViewById(R.id.tv_ease_fat_account_get);
            likeWeightView = (TextView) view.findViewById(R.id.tv_like_weight);
            likeLayout = (RelativeLayout) view.findViewById(R.id.layout_like_weight);
        }

        public void bind(ActivityRangingInfo.DataBean.ListBean listBean) {
            Drawable drawable;
            // getAdapterPosition() values 0, 1 and 2 get medal icons, and their rank text is cleared.
            if (getAdapterPosition() == 0) {
                rankView.setText("");
                drawable = context.getResources().getDrawable(R.mipmap.the_first);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size first. Without them the icon would have no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rankView.setCompoundDrawables(drawable, null, null, null); //设置左图标
            } else if (getAdapterPosition() == 1) {
                rankView.setText("");
                drawable = context.getResources().getDrawable(R.mipmap.the_second);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rankView.setCompoundDrawables(drawable, null, null, null); //设置左图标
            } else if (getAdapterPosition() == 2) {
                rankView.setText("");
                drawable = context.getResources().getDrawable(R.mipmap.the_three);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rankView.setCompoundDrawables(drawable, null, null, null); //设置左图标
            } else {
                // Other rows show getAdapterPosition() plus one, so 3 shows "4". Clearing the drawables removes a
                // medal left behind by a recycled top-three row.
                rankView.setText((getAdapterPosition() + 1) + "");
                rankView.setCompoundDrawables(null,null,null,null);
            }
            // Appending "" turns the value into text, so a null nick name would show as the word
            // null.
            nameView.setText(listBean.getNick_name() + "");
            // The avatar is loaded round from its URL, with nan_normal as the fallback resource.
            ImageUtil.loadCircleImage(headView, listBean.getHead_url(),R.mipmap.nan_normal);
            // Weight and fat are also turned into text by concatenation, while countView always
            // gets the same literal whatever the data.
            accountView.setText(listBean.getWeight() + "");
              countView.setText("0分");
              likeWeightView.setText(listBean.getFat()+"");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Delegating to createHolder means every holder that is bound is a RankingViewHolder.
        return createHolder(parent, viewType);
    }

    public interface RankingItemListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
