/*
 * Shows food categories as rows in a RecyclerView. The selected row gets a white background with a
 * highlight text color, and the others get gray. A tap posts a FoodBankTypeInfo event holding the
 * tapped position on the default EventBus. The adapter never changes the beans' isSelected flags
 * itself, so the highlight moves only when updated beans are passed to setData again.
 * onCreateViewHolder and onBindViewHolder only delegate to createHolder and bindHolder.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.FoodClassInfo;
import com.ixvato.ixvato.bean.eventbus.FoodBankTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class FoodBankTypeAdapter extends RecyclerView.Adapter<FoodBankTypeAdapter.FoodTypeViewHolder>{
    private LayoutInflater inflater;

    /**
     * Starts as an empty list so getItemCount returns 0 before setData is called. A null list
     * passed to setData is also counted as 0 rows.
     */
    private List<FoodClassInfo.DataBean> items = new ArrayList<>();

    private Context context;

    public FoodBankTypeAdapter(Context context){
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if(items!=null){
            return items.size();
        }
        return 0;
    }




    @Override
    public FoodTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(FoodTypeViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    public FoodTypeViewHolder createHolder(ViewGroup parent, int viewType) {
        FoodTypeViewHolder holder=null;
        View view;
        view=inflater.inflate(R.layout.rlv_home_food_type,parent,false);
        holder=new FoodTypeViewHolder(view);

        return holder;
    }

    /**
     * A new click listener is set on every bind, replacing the one left from the row's earlier
     * use. It captures the bind-time position, so the event carries the index the row had when it
     * was last bound.
     */
    public void bindHolder(FoodTypeViewHolder holder, final int position){
        holder.bindData(items.get(position));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publish the tapped type position on the event bus
                org.greenrobot.eventbus.EventBus.getDefault().post(new FoodBankTypeInfo(position));

            }
        });
    }

    public void setOnTypeSelectListener(FoodBankTypeAdapter.OnTypeSelectListener listener){
        this.listener=listener;
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row. Later changes
     * made to that list appear only after another notify call.
     */
    public void setData(List<FoodClassInfo.DataBean> items){
        this.items=items;
        notifyDataSetChanged();
    }
    private OnTypeSelectListener listener;

    public interface OnTypeSelectListener {
        void onItemSelected(int position);
    }

    /**
     * Non-static inner class, so bindData can reach the adapter's context to look up colors.
     */
    class FoodTypeViewHolder extends RecyclerView.ViewHolder{
        private TextView  typeText;
        private RelativeLayout itemLayout;

        public FoodTypeViewHolder(View itemView) {
            super(itemView);
            typeText= (TextView) itemView.findViewById(R.id.tv_home_food_type);
            itemLayout= (RelativeLayout) itemView.findViewById(R.id.rlt_home_food_item);
        }

        /**
         * Each branch sets both the text color and the background, so a recycled row never keeps
         * colors from the other state.
         */
        public void bindData(FoodClassInfo.DataBean bean) {
            if(bean.isSelected()){
                typeText.setTextColor(context.getResources().getColor(R.color.visitor_bg));
                itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }else{
                typeText.setTextColor(context.getResources().getColor(R.color.color_92));
                itemLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
            }
            typeText.setText(bean.getName());
        }
    }

}
