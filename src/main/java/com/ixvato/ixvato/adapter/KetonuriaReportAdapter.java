/*
 * Lists ketonuria report records given as strings. Each row shows either a detail arrow or a
 * delete area, depending on deleteMode. A tap on the row body reports its adapter position to the
 * ItemSelectListener, and a tap on the delete image reports it to the ItemChangeListener; the
 * adapter removes nothing itself. bindHolder copies both listeners into each holder. setDeleteMode
 * and setData redraw every row, so the mode and the listeners reach all visible holders.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.listener.ItemChangeListener;
import com.ixvato.ixvato.listener.ItemSelectListener;

import java.util.List;

public class KetonuriaReportAdapter extends RecyclerView.Adapter<KetonuriaReportAdapter.KetonuriaReportViewHolder>{
    private LayoutInflater inflater;

    /**
     * Null until setData is called; getItemCount returns 0 in that case.
     */
    private List<String> items;

    private Context context;

    /**
     * False by default, so rows start with the detail view showing.
     */
    private boolean deleteMode;

    private ItemSelectListener itemClickListener;

    private ItemChangeListener deleteListener;

    public KetonuriaReportAdapter(Context context){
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
    public KetonuriaReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull KetonuriaReportViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    @NonNull
    public KetonuriaReportViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        KetonuriaReportViewHolder holder=null;
        View view;
        view=inflater.inflate(R.layout.rlv_item_ketonuria_report,parent,false);
        holder=new KetonuriaReportViewHolder(view);
        return holder;
    }

    /**
     * Copying the listeners after bindData is enough, because onClick reads the holder's fields
     * only when a tap happens.
     */
    public void bindHolder(@NonNull KetonuriaReportViewHolder holder, final int position){
        holder.bindData(items.get(position));
        holder.itemClickListener=itemClickListener;
        holder.deleteListener=deleteListener;
    }

    public void setItemClickListener(ItemSelectListener clickListener){
        this.itemClickListener=clickListener;
    }

    public void setDeleteListener(ItemChangeListener deleteListener){
        this.deleteListener=deleteListener;
    }

    public void setData(List<String> items){
        this.items=items;
        notifyDataSetChanged();
    }

    public void setDeleteMode(boolean deleteMode){
        this.deleteMode=deleteMode;
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class, so bindData can read the adapter's deleteMode.
     */
    class KetonuriaReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        private ItemSelectListener itemClickListener;
        private ItemChangeListener deleteListener;
        private ImageView deleteButtonLayout;
        private LinearLayout itemLayout;
        private RelativeLayout deleteLayout;
        private ImageView detailLayout;

        private TextView dateText;
        private TextView valueText;
        private TextView colorText;

        private  ImageView deleteIcon;
        private ImageView arrowIcon;

        public KetonuriaReportViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.tv_ket_rep_date);
            valueText = (TextView) itemView.findViewById(R.id.tv_ket_rep);
            colorText = (TextView) itemView.findViewById(R.id.tv_ket_rep_color_value);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.layout_ket_rep_item);
            deleteLayout = (RelativeLayout) itemView.findViewById(R.id.rl_ket_rep);
            detailLayout = (ImageView) itemView.findViewById(R.id.img_ket_rep_single);
            deleteButtonLayout = (ImageView) itemView.findViewById(R.id.img_delete_ket_rep);

        }



        /**
         * Sets both views' visibility every time, so a recycled row always matches the current
         * mode.
         */
        public void bindData(String record ) {
                if(deleteMode){
                    deleteLayout.setVisibility(View.VISIBLE);
                    detailLayout.setVisibility(View.GONE);
                }else{
                    detailLayout.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.GONE);
                }
                // The holder registers itself on every bind, and onClick tells the two views apart
                // by their ids.
                deleteButtonLayout.setOnClickListener(this);
                itemLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so it gives the row's current index. It
            // can be -1 (NO_POSITION) while the row is being removed, and that value is passed on
            // unchanged.
            switch (v.getId()){
                case  R.id.img_delete_ket_rep :
                    if(deleteListener!=null){
                        deleteListener.onItemChanged(getAdapterPosition());
                    }
                    break;
                case  R.id.layout_ket_rep_item :
                    if(itemClickListener!=null){
                        itemClickListener.onItemSelected(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
