/*
 * Shows a list of score log entries, one row for each entry in the list passed to setItems.
 * onCreateViewHolder always builds an IntegralViewHolder. onBindViewHolder fills that holder from
 * the entry at its position and hands it the adapter's click listener. Tapping the row reports the
 * holder's current adapter position to that listener.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdScoreLogInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;

import java.util.List;

public class EdIntegralCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<EdScoreLogInfo.DataBeanX.DataBean> items;
    private Context context;
    private LayoutInflater inflater;
    private ItemSelectListener listener;


    public EdIntegralCenterAdapter(Context context) {
        this.context = context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setItems call, counts as zero rows.
        if (items!=null){
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns IntegralViewHolder, so this check passes for every row.
        if (holder instanceof IntegralViewHolder) {
            IntegralViewHolder object = (IntegralViewHolder) holder;
            object.bind(items.get(position));
            // The listener is set after bind, which works because the click handler reads this
            // field when the row is tapped, not when it is bound.
            object.listener = listener;
        }
    }
    public void setOnItemClickListener(ItemSelectListener listener) {
        this.listener = listener;
    }
    public void setItems(List<EdScoreLogInfo.DataBeanX.DataBean> items) {
        // The list is kept by reference, and notifyDataSetChanged rebinds every visible row.
        this.items=items;
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=inflater.inflate(R.layout.rlv_ed_integral_center_item_layout,viewGroup,false);
        return new IntegralViewHolder(view);
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        public void clear() {
        }
    }
    public class IntegralViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView timeView;
        private TextView priceView;
        private RelativeLayout layout;

        /**
         * Copied from the adapter on each bind and null until then; taps are ignored while it is
         * null.
         */
        private ItemSelectListener listener;


        public IntegralViewHolder(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.layout_integral_center);
            titleView= (TextView) itemView.findViewById(R.id.tv_intergral_title);
            timeView= (TextView) itemView.findViewById(R.id.tv_intergral_time);
            priceView= (TextView) itemView.findViewById(R.id.tv_intergral_price);
        }

        public void bind(EdScoreLogInfo.DataBeanX.DataBean dataBean) {
            // Appending an empty string turns the value into text, so a null value shows as the
            // word null.
            titleView.setText(dataBean.getText()+"");
            timeView.setText(dataBean.getCreated_at()+"");
            // Type 1 shows a plus sign and type 2 a minus sign, each in its own color; for
            // example, type 2 with score 30 shows -30. Any other type value leaves the price view
            // as it was.
            if (dataBean.getType()==1){
                priceView.setText("+"+dataBean.getScore());
                priceView.setTextColor(context.getResources().getColor(R.color.btn_bg3));
            }else if (dataBean.getType()==2){
                priceView.setText("-"+dataBean.getScore());
                priceView.setTextColor(context.getResources().getColor(R.color.visitor_bg));
            }
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getAdapterPosition is read at tap time, so the reported index follows
                        // the row's current place in the list.
                        listener.onItemSelected(getAdapterPosition());
                    }
                }
            });
        }
    }
}
