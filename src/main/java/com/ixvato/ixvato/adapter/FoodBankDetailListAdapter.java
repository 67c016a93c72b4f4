/*
 * Lists foods, each with a picture, a name, calories per serving and a colored health dot.
 * setFoods replaces the list and refreshes it. bindFood fills a row and attaches a click handler
 * that reports the row's index to the listener set with setOnFoodClickListener.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.FoodListInfo;

import java.util.ArrayList;
import java.util.List;

public class FoodBankDetailListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<FoodListInfo.DataBean.ListBean> foods;
    //item 点击监听
    private OnFoodClickListener listener;

    /**
     * Receives the index of the tapped food in the list.
     */
    public interface OnFoodClickListener {
        void onItemClick(int position);
    }

    public FoodBankDetailListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Starts empty, so there are zero rows before setFoods; a null list later also gives zero
        // rows.
        foods = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (foods != null) {
            return foods.size();
        }
        return 0;
    }

    public FoodViewHolder createFoodHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rlv_home_food_detail_list, parent, false);
        return new FoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFood((FoodViewHolder) holder, position);
    }
    public void setOnFoodClickListener(OnFoodClickListener listener) {
        this.listener = listener;
    }

    /**
     * The handler reports the position captured here at bind time. The listener field is read only
     * when tapped, so setting it after binding still takes effect.
     */
    public void bindFood(FoodViewHolder holder, final int position) {
        holder.bind(foods.get(position));
        //设置点击监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //如果点击监听不为空
                if (listener != null) {
                    //通知外界对应的position
                    listener.onItemClick(position);
                }
            }
        });
    }

    public void setFoods(List<FoodListInfo.DataBean.ListBean> foods) {
        this.foods = foods;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFoodHolder(parent, viewType);
    }

    class FoodViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView nameView;
        private TextView powerView;
        private ImageView pointView;

        public FoodViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.iv_food_pic);
            nameView = (TextView) itemView.findViewById(R.id.tv_food_name);
            powerView = (TextView) itemView.findViewById(R.id.tv_food_power);
            pointView = (ImageView) itemView.findViewById(R.id.iv_point);
        }

        public void bind(FoodListInfo.DataBean.ListBean listBean) {
            // Loads the local image with Glide and falls back to the default food picture if the
            // load fails.
            com.bumptech.glide.Glide.with(context)
                    .load(listBean.getLocalImage())
                    .error(R.mipmap.ic_default_food)
                    .into(imageView);

            nameView.setText(listBean.getName());
            // Only the calorie number is colored, through the font tag; for example, 52 per 100
            // reads 52千卡/100克.
            powerView.setText(Html.fromHtml("<font color='#7fd6be'>" + listBean.getPerCalorie()
                    + "</font>千卡/" + listBean.getPerIntake() + "克"));
            // Health type 0 gives a green dot, 1 a yellow dot, and any other value a red one.
            if (listBean.getHealthType() == 0) {
                pointView.setBackgroundResource(R.drawable.shape_circle_green);
            } else if (listBean.getHealthType() == 1) {
                pointView.setBackgroundResource(R.drawable.shape_circle_yellow);
            }else{
                pointView.setBackgroundResource(R.drawable.shape_circle_red);
            }
        }
    }
}
