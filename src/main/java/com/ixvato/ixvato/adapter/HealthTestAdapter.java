/*
 * Lists health conditions, each with a checkbox, and lets the user tick any number of them. The
 * tick state lives in each bean's select flag, not in the views. A tap on the checkbox or on the
 * row writes the new state into the bean at the holder's adapter position, tells the
 * ItemSelectListener that position, then redraws every row so each checkbox is re-read from its
 * bean. bindHolder copies the adapter's listener into the holder on every bind, so a listener set
 * later reaches a row at its next bind.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.HealthTestInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;

import java.util.List;

public class HealthTestAdapter extends RecyclerView.Adapter<HealthTestAdapter.HealthTestViewHolder>{
    private LayoutInflater inflater;

    /**
     * Null until setData is called; getItemCount returns 0 in that case.
     */
    private List<HealthTestInfo.DataBean> items;

    private Context context;

    private ItemSelectListener listener;

    public HealthTestAdapter(Context context){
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




    @NonNull
    @Override
    public HealthTestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull HealthTestViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    @NonNull
    public HealthTestViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        HealthTestViewHolder holder=null;
        View view;
        view=inflater.inflate(R.layout.rlv_item_health_test,parent,false);
        holder=new HealthTestViewHolder(view);
        return holder;
    }

    /**
     * A null bean skips bindData, so the recycled row keeps its previous text and check state. The
     * listener is still copied.
     */
    public void bindHolder(@NonNull HealthTestViewHolder holder, final int position){
        HealthTestInfo.DataBean  item=items.get(position);
        if(item!=null){
            holder.bindData(item);
        }
        holder.listener=listener;
    }

    public void setItemClickListener(ItemSelectListener listener){
        this.listener=listener;
    }

    /**
     * When a different list is passed, the old list is emptied before the reference is swapped, so
     * a caller still holding the old list sees it become empty. Passing the same list again only
     * redraws.
     */
    public void setData(List<HealthTestInfo.DataBean> items){
        if(this.items!=null && this.items!=items){
            this.items.clear();
        }
        this.items=items;

        notifyDataSetChanged();
    }

    class HealthTestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView  nameText;
        private CheckBox checkBox;
        private ItemSelectListener listener;
        private RelativeLayout itemLayout;


        public HealthTestViewHolder(View itemView) {
            super(itemView);
            nameText= (TextView) itemView.findViewById(R.id.tv_disease_name);
            checkBox= (CheckBox) itemView.findViewById(R.id.che_disease_statues);
            itemLayout= (RelativeLayout) itemView.findViewById(R.id.layout_health_test_item);
        }

        public void bindData(HealthTestInfo.DataBean  bean ) {

            String name=bean.getName();
            boolean status=bean.getSelect();

            // An empty name clears the text, so a recycled row doesn't show another row's name.
            if(!TextUtils.isEmpty(name)){
               nameText.setText(name);
            }else{
               nameText.setText("");
            }
            checkBox.setChecked(status);
            checkBox.setOnClickListener(this);
            itemLayout.setOnClickListener(this);
        }

        /**
         * When the checkbox itself is tapped, the CheckBox has already toggled, so isChecked is
         * the new state. When the row is tapped, the checkbox is unchanged, so the new state is
         * the opposite of isChecked. Example: tapping the row of an unchecked item reads false and
         * sets select to true.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.che_disease_statues :
                    if(checkBox.isChecked()){
                        items.get(getAdapterPosition()).setSelect(true);
                    }else {
                        items.get(getAdapterPosition()).setSelect(false);
                    }
                    break;
                case R.id.layout_health_test_item :
                    // Tapping the row toggles the current check state
                    if(!checkBox.isChecked()){
                        items.get(getAdapterPosition()).setSelect(true);
                    }else {
                        items.get(getAdapterPosition()).setSelect(false);
                    }

                    break;
            }
            // Called after the bean is updated, so the listener sees the new select value.
            if(listener!=null){
                listener.onItemSelected(getAdapterPosition());
            }
            // A full redraw is what makes a row tap visible, because that branch changes only the
            // bean, not the checkbox.
            HealthTestAdapter.this.notifyDataSetChanged();
        }
    }
}
