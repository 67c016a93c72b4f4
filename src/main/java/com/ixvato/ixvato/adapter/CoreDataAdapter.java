/*
 * Shows a list of body data entries, one row each, with a name, an amount and a rounded, coloured
 * level badge. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * createHolder and bindHolder. The holder looks up the three TextViews once, so binding only sets
 * text, size and background. The items list is held by reference, and the row count follows it,
 * giving zero rows while it is null.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ShareCoreDataInfo;
import com.ixvato.ixvato.utils.AppUtils;

import java.util.List;

public class CoreDataAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ShareCoreDataInfo.DataBean.ListDataBean> items;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;

    public CoreDataAdapter(Context context, List<ShareCoreDataInfo.DataBean.ListDataBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override public int getItemCount() {

        if (items != null){
            return items.size();
        }else{
            return 0;
        }
    }

    @NonNull
    public CoreDataViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.rlv_item_core_data, parent, false);
        return new CoreDataViewHolder(itemView);
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((CoreDataViewHolder) holder, position);
    }

    @Override public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * The badge width depends on the title length. A title of four or more characters gets 50dp
     * and a shorter one gets 35dp, so "ABCD" is drawn 50dp wide and "AB" 35dp. The height is fixed
     * at 13dp, and the 7dp corner radius is a little over half of that, which rounds both ends
     * into a pill.
     */
    public void bindHolder(@NonNull CoreDataViewHolder holder,  int position) {
        holder.nameView.setText(items.get(position).getName());
        holder.amountView.setText(items.get(position).getDataNum());
        // every entry, whatever its name, gets the level badge
        switch (items.get(position).getName()) {
            case "减肥等级":
            case "生理年龄":
            case "骨量":
            default:
                holder.amountView.append("");
                holder.levelView.setText(items.get(position).getTitle());
                RelativeLayout.LayoutParams layoutParams
                    = (RelativeLayout.LayoutParams) holder.levelView.getLayoutParams();
                layoutParams.width = AppUtils.dpToPx(context, items.get(position).getTitle().length() > 3 ? 50.0F : 35.0F);
                layoutParams.height = AppUtils.dpToPx(context, 13.0F);
                holder.levelView.setLayoutParams(layoutParams);
                // Each bind makes a new drawable, so rows never share one mutable background whose
                // colour would change for all of them.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(AppUtils.dpToPx(context, 7.0F));
                // getColour must be a string that Color.parseColor accepts, such as "#RRGGBB"; any
                // other text makes parseColor throw IllegalArgumentException.
                drawable.setColor(Color.parseColor( items.get(position).getColour()));
                holder.levelView.setBackground(drawable);
                break;
        }
    }

    @NonNull
    @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Caches the name, amount and badge views found in the inflated row layout.
     */
    class CoreDataViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView amountView;
        TextView levelView;

        public CoreDataViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_data_composition);
            amountView = (TextView) itemView.findViewById(R.id.tv_data_amount);
            levelView = (TextView) itemView.findViewById(R.id.tv_item_core_com_data_levels);
        }
    }
}
