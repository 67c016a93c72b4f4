/*
 * Renders an order's status strings as a horizontal row of buttons and reports taps by index.
 * setButtons stores the list. Each holder maps "look" and "comment" to a label and style, and on
 * click forwards its adapter position to the ItemSelectListener that bindButtonViewHolder copied
 * into it. What the index means is left to the caller.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.listener.ItemSelectListener;

import java.util.List;

public class EdCourseOrderButtonAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> buttons;
    /**
     * Copied into each holder at bind time, so a listener set after a holder was bound reaches
     * that holder only on its next bind.
     */
    private ItemSelectListener clickListener;

    public void setClickListener(ItemSelectListener clickListener) {
        this.clickListener = clickListener;
    }

    public EdCourseOrderButtonAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setButtons(List<String> buttons) {
        this.buttons = buttons;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (buttons != null)
            return buttons.size();
        return 0;
    }

    @NonNull
    public ButtonViewHolder createButtonViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.rlv_item_ed_course_order_button_layout, parent, false);
        return new ButtonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindButtonViewHolder((ButtonViewHolder) holder, position);
    }

    public void bindButtonViewHolder(@NonNull ButtonViewHolder holder, int position) {
        // Only reached while buttons is non-null, because getItemCount is zero until setButtons
        // supplies a list.
        holder.bindStatus(buttons.get(position));
        holder.clickListener = clickListener;
    }

    public class ButtonViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        /**
         * Per-holder copy of the adapter's listener, read when the tap happens; if it is null, the
         * tap does nothing.
         */
        private ItemSelectListener clickListener;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }

        public void bindStatus(String status) {
            // Only "look" and "comment" are styled; any other status leaves the label, color and
            // background the view had before.
            if (TextUtils.equals("look", status)) {
                titleView.setText("立即观看");
                titleView.setTextColor(Color.WHITE);
                titleView.setBackgroundResource(R.drawable.shape_btn1);
            } else if (TextUtils.equals("comment", status)) {
                titleView.setText("立即评价");
                titleView.setTextColor(context.getResources().getColor(R.color.btn_bg3));
                titleView.setBackgroundResource(R.drawable.shape_btn32);
            }

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, giving the button's current index in
                    // buttons, which the caller uses to look the status up again.
                    if (clickListener != null)
                        clickListener.onItemSelected(getAdapterPosition());
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createButtonViewHolder(parent, viewType);
    }

}
