/*
 * Shows a list of ketonuria reference values as rows and highlights the row whose bean is flagged
 * as selected. Each row paints a colour swatch from the entry's img string and shows the entry's
 * name. The selection lives in the beans' select flags and in the shared selectedPosition field.
 * Binding records the position of a flagged bean, and a tap moves the flag from that position to
 * the tapped row, then redraws every row.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.KetonuriaCheckInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;

import java.util.List;

public class KetonuriaReportValuesAdapter extends RecyclerView.Adapter<KetonuriaReportValuesAdapter.KetonuriaReportValuesViewHolder> {

    private Context context;
    private List<KetonuriaCheckInfo.DataBean> beans;
    private LayoutInflater inflater;
    private ItemSelectListener itemClickListener;
    /**
     * Shared by all view holders because the holder is a non-static inner class. It starts at 0
     * and is updated both when a flagged bean is bound and when a row is tapped.
     */
    private int selectedPosition;// 选中的位置

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, counts as zero rows.
        if (beans != null)
            return beans.size();

        return 0;
    }

    public KetonuriaReportValuesAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public KetonuriaReportValuesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.rlv_item_values_ket_rep, parent, false);

        return new KetonuriaReportValuesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KetonuriaReportValuesViewHolder holder, int position) {
        // beans is read without a null check here, because RecyclerView only binds positions below
        // getItemCount, and that count is 0 while beans is null.
        KetonuriaCheckInfo.DataBean bean = beans.get(position);
        if (null != bean) {
            holder.bind(bean);
        }

        holder.clickListener = itemClickListener;
    }

    class KetonuriaReportValuesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemSelectListener clickListener;
        private TextView valueText, nameText;
        private LinearLayout valuesLayout;

        public KetonuriaReportValuesViewHolder(View itemView) {
            super(itemView);

            valueText = itemView.findViewById(R.id.tv_ket_rep_values);
            nameText = itemView.findViewById(R.id.tv_ket_rep_name);
            valuesLayout = itemView.findViewById(R.id.layout_ket_rep_values);
        }

        public void bind(KetonuriaCheckInfo.DataBean bean) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for anything else, so img must hold a colour string.
            int color = Color.parseColor(bean.getImg());
            String name = bean.getName();
            valueText.setBackgroundColor(color);
            if (!TextUtils.isEmpty(name)) {
                nameText.setText(name);
            }

            if (bean.getSelect()) {
                // Recording the position here lets onClick find the bean to unflag without
                // scanning the list.
                selectedPosition = getAdapterPosition();
                valuesLayout.setBackgroundResource(R.color.base_title_tv_color8);
            } else {
                valuesLayout.setBackgroundResource(R.color.white);
            }

            valuesLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int layoutId = v.getId();
            if (layoutId == R.id.layout_ket_rep_values) {
                // The bound check protects the stored index after the list is replaced by a
                // shorter one: with selectedPosition 5 and a 3-item list, the old flag is skipped.
                if (selectedPosition < beans.size()) {
                    beans.get(selectedPosition).setSelect(false);
                }
                selectedPosition = getAdapterPosition();
                beans.get(getAdapterPosition()).setSelect(true);
                // A full refresh rebinds both the old and the new row. Tapping row 2 while row 0
                // is selected unflags bean 0, flags bean 2, and the rebind paints row 0 white and
                // row 2 highlighted.
                notifyDataSetChanged();
            }
        }
    }

    public void setItemClickListener(ItemSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(List<KetonuriaCheckInfo.DataBean> beans) {
        this.beans = beans;
        // Replacing the list redraws every row, and bind sets selectedPosition again from the new
        // beans' flags.
        notifyDataSetChanged();
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

}
