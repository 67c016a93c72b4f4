/*
 * Fills a horizontal strip with one cell per food, showing its name, weight and calorie text from
 * the list given at construction. onCreateViewHolder and onBindViewHolder only pass the call on to
 * createFoodViewHolder and bindFoodItem. Those methods inflate a cell about a third of the
 * parent's width and write the three values into it by index.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ReduceFatRecipeDetailBean;
import com.ixvato.ixvato.utils.AppUtils;

import java.util.List;

public class RecipeFoodAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference and not copied, and getItemCount reads its size, so
     * it must not be null.
     */
    private List<ReduceFatRecipeDetailBean.DataBeanX.ListBean.DataBean> foods;
    private Context context;

    public RecipeFoodAdapter(Context context, List<ReduceFatRecipeDetailBean.DataBeanX.ListBean.DataBean> foods) {
        this.context = context;
        this.foods = foods;
    }

    public void bindFoodItem(@NonNull FoodViewHolder holder, final int position) {
        holder.foodNameText.setText(foods.get(position).getFood_name());
        holder.weightText.setText(foods.get(position).getWeight());
        holder.calorieText.setText(foods.get(position).getCalorie());
    }

    @Override
    public int getItemCount() {
        return foods.size();
    }

    @NonNull
    public FoodViewHolder createFoodViewHolder(@NonNull ViewGroup parent, int viewType) {
        View addTorrentView = LayoutInflater.from(context).inflate(R.layout.rv_activity_recipe_content2, parent,
                false);
        addTorrentView.measure(0,0);
        // The width is the parent's measured width minus 60dp, divided by three with integer
        // division, plus 10 pixels; if dp2px(context, 60) gives 180 and the parent is 1080 wide,
        // the result is (1080-180)/3+10 = 310.
        addTorrentView.getLayoutParams().width=(parent.getMeasuredWidth()-AppUtils.dp2px(context,60))/3+10;
        return new FoodViewHolder(addTorrentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindFoodItem((FoodViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createFoodViewHolder(parent, viewType);
    }

    /**
     * ViewHolder
     */
    class FoodViewHolder extends RecyclerView.ViewHolder {

        TextView foodNameText, weightText, calorieText;

        /**
         * The three TextViews are found once per inflated cell, so binding only sets their text.
         */
        FoodViewHolder(View itemView) {
            super(itemView);
            foodNameText = itemView.findViewById(R.id.tv_food);
            weightText = itemView.findViewById(R.id.tv_weight);
            calorieText = itemView.findViewById(R.id.tv_calory);
        }

    }
}
