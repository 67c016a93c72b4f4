/*
 * Lists daily weight records showing date, weight, fat rate and fat, and switches between a normal
 * mode and a delete mode through setDeleteMode. In normal mode, tapping either the record body or
 * its side area opens WeightResultActivity_new with the record's id as the "history_id" extra. In
 * delete mode the body tap does nothing. The side area opens a ConfirmDialog through the
 * FragmentManager given to setData, and choosing delete passes the row's position to the delete
 * listener; the adapter does not remove the record itself. Each row's root view also carries its
 * bound position as a tag and reports it to itemClickListener through the adapter's own onClick.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.HistoryRecordInfo;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.view.activity.WeightResultActivity_new;

import java.util.List;

public class HistoricRecordAdapter extends RecyclerView.Adapter<HistoricRecordAdapter.HistoricRecordViewHolder> implements View.OnClickListener{
    private LayoutInflater inflater;

    /**
     * Null until setData is called; getItemCount returns 0 in that case.
     */
    private List<HistoryRecordInfo.DataBean.DayDataBean> records;

    private Context context;

    private ItemSelectListener deleteListener;

    private ItemSelectListener itemClickListener;

    /**
     * Read by bindData to pick the icon and by both click handlers. setDeleteMode redraws every
     * row so icons and behavior switch together.
     */
    private boolean deleteMode;

    /**
     * Held only to pass to ConfirmDialog.showDialog. It is set together with the records in setData.
     */
    private android.support.v4.app.FragmentManager fragmentManager;

    public HistoricRecordAdapter(Context context){
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if(records!=null){
            return records.size();
        }
        return 0;
    }




    @NonNull
    @Override
    public HistoricRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);

    }

    @Override
    public void onBindViewHolder(@NonNull HistoricRecordViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    @NonNull
    public HistoricRecordViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        HistoricRecordViewHolder holder=null;
        View view;
        view=inflater.inflate(R.layout.rlv_item_historic_record,parent,false);
        // The adapter itself is the click listener for every row root. It finds the row from the
        // position tag that bindHolder sets.
        view.setOnClickListener(this);
        holder=new HistoricRecordViewHolder(view);
        return holder;
    }

    public void bindHolder(@NonNull HistoricRecordViewHolder holder, final int position){
        HistoryRecordInfo.DataBean.DayDataBean item=records.get(position);
        if(item!=null){
            holder.bindData(item);
        }
        // The tag is rewritten on each bind because a recycled view moves to a new position. The
        // adapter's onClick casts it back to Integer.
        holder.itemView.setTag(position);
    }

    public void setDeleteListener(ItemSelectListener deleteListener){
        this.deleteListener=deleteListener;
    }

    /**
     * The record list and the FragmentManager are replaced together, and the list reference is
     * kept rather than copied.
     */
    public void setData(List<HistoryRecordInfo.DataBean.DayDataBean> records,android.support.v4.app.FragmentManager fragmentManager){
        this.records=records;
        this.fragmentManager=fragmentManager;
        notifyDataSetChanged();
    }

    public void setDeleteMode(boolean deleteMode){
        this.deleteMode=deleteMode;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemSelectListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    /**
     * Reports the bind-time position stored in the view's tag, not getAdapterPosition.
     */
    @Override
    public void onClick(View v) {
        if(itemClickListener!=null){
            itemClickListener.onItemSelected((Integer) v.getTag());
        }
    }

    class HistoricRecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ItemSelectListener clickListener;
        private RelativeLayout deleteLayout;
        private LinearLayout itemLayout;
        private TextView dateText;
        private TextView weightText;
        private TextView fatRateText;
        private TextView fatText;
        private ImageView manageIcon;

        public HistoricRecordViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.rlv_item_historic_record_layout);
            deleteLayout = (RelativeLayout) itemView.findViewById(R.id.layout_delete);
            dateText = (TextView) itemView.findViewById(R.id.rlv_item_date);
            weightText = (TextView) itemView.findViewById(R.id.tv_weight);
            fatRateText = (TextView) itemView.findViewById(R.id.tv_body_fat_rate);
            fatText = (TextView) itemView.findViewById(R.id.tv_fat);
            manageIcon = (ImageView) itemView.findViewById(R.id.iv_manager);
            // Listeners are set once, when the holder is created, and look up the record through
            // getAdapterPosition at click time. This keeps them pointing at the right record after
            // the holder is recycled to another row.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!deleteMode){
                        // -1 is RecyclerView.NO_POSITION, returned while the row is being removed
                        // or before layout has caught up. The tap is ignored then.
                        if(getAdapterPosition()!=-1){
                            Intent intent=new Intent(context, WeightResultActivity_new.class);
                            intent.putExtra("history_id",records.get(getAdapterPosition()).getId());
                            context.startActivity(intent);
                        }

                    }
                }
            });
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getAdapterPosition()==-1){
                        return;
                    }
                    if(deleteMode){
                        // A new dialog is built on each tap, and showDialog is called before
                        // setContent and setListener.
                        ConfirmDialog confirmDialog=new ConfirmDialog();
                        confirmDialog.showDialog(context, fragmentManager);
                        confirmDialog.setContent(1, "温馨提示", "删除历史记录无法找回，确定要删除吗?", "取消", "删除");
                        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onButtonClick(int buttonId) {
                                // 1: cancel button, 2: delete button
                                if(1 ==buttonId){
                                    Toast.makeText(context,"取消",Toast.LENGTH_LONG).show();
                                }else if(2 == buttonId){
                                    if(deleteListener!=null){
                                        // getAdapterPosition is read when the delete button is
                                        // pressed, not when the dialog opened, so it gives the
                                        // row's position at that moment.
                                        deleteListener.onItemSelected(getAdapterPosition());
                                    }
                                }
                            }
                        });
                    }else{
                        // Outside delete mode the side area behaves like the row body and opens
                        // the detail screen.
                        Intent intent=new Intent(context, WeightResultActivity_new.class);
                        intent.putExtra("history_id",records.get(getAdapterPosition()).getId());
                        context.startActivity(intent);
                    }


                }
            });
        }

        /**
         * Each field is written when non-empty, otherwise it is cleared so the recycled view does
         * not keep its old text. A weight of "62.5" shows "62.5kg". A fat rate of "20.3" shows "20.3%", because %%
         * prints a literal percent sign.
         */
        public void bindData(HistoryRecordInfo.DataBean.DayDataBean bean ) {
            // The icon is set on every bind because setDeleteMode relies on the redraw to swap it.
            if(deleteMode){
                manageIcon.setImageResource(R.mipmap.manager_delete);
            }else{
                manageIcon.setImageResource(R.mipmap.manager_detail);
            }
            String date=bean.getCreatedAt();
            String weight=bean.getWeight();
            String fatRate=bean.getFatRate();
            String fat=String.valueOf(bean.getFat());

            if(!TextUtils.isEmpty(date)){
                dateText.setText(date);
            }else{
                dateText.setText("");
            }

            if(!TextUtils.isEmpty(weight)){
                weightText.setText(String.format("%skg",weight));
            }else{
                weightText.setText("");
            }

            if(!TextUtils.isEmpty(fatRate)){
                fatRateText.setText(String.format("%s%%",fatRate));
            }else{
                fatRateText.setText("");
            }

            if(!TextUtils.isEmpty(fat)){
                fatText.setText(fat);
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
