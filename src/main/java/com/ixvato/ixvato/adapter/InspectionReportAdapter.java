/*
 * Shows report entries, each an icon given as a drawable resource id plus a title. A tap on an
 * entry's layout is reported to an ItemSelectListener with the holder's adapter position.
 * bindHolder copies the adapter's current listener into the holder on every bind. The click
 * handler reads that copy when the tap happens. setData keeps the given list reference and redraws
 * all rows.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.InspectionReportInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class InspectionReportAdapter extends RecyclerView.Adapter<InspectionReportAdapter.InspectionReportViewHolder>{
    private LayoutInflater inflater;

    /**
     * Starts empty so getItemCount returns 0 before setData; a null list passed later also counts
     * as 0.
     */
    private List<InspectionReportInfo> items=new ArrayList<>();

    private Context context;

    private ItemSelectListener listener;

    public InspectionReportAdapter(Context context){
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
    public InspectionReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull InspectionReportViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    @NonNull
    public InspectionReportViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        InspectionReportViewHolder holder=null;
        View view;
        view=inflater.inflate(R.layout.rlv_item_inspec_report_layout,parent,false);
        holder=new InspectionReportViewHolder(view);
        return holder;
    }

    /**
     * The listener is copied after bindData, which is fine because the click handler reads the
     * holder's field only when tapped. A listener set later reaches visible rows only after they
     * are rebound.
     */
    public void bindHolder(@NonNull InspectionReportViewHolder holder, final int position){
        holder.bindData(items.get(position));
        holder.listener=listener;
    }

    public void setItemClickListener(ItemSelectListener listener){
        this.listener=listener;
    }

    public void setData(List<InspectionReportInfo> items){
        this.items=items;
        notifyDataSetChanged();
    }

    public class InspectionReportViewHolder extends RecyclerView.ViewHolder{
        private ImageView icon;
        private TextView title;
        private ItemSelectListener listener;
        private RelativeLayout reportLayout;

        public InspectionReportViewHolder(View itemView) {
            super(itemView);

            reportLayout=itemView.findViewById(R.id.rtv_inspec_report);
            icon=itemView.findViewById(R.id.inspec_report_icon);
            title=itemView.findViewById(R.id.inspec_report_title);
        }

        /**
         * A null entry returns early, so the recycled view keeps its earlier icon, title and click
         * listener. An empty title likewise leaves the title text unchanged.
         */
        public void bindData(InspectionReportInfo data ) {
            if(data==null){
                return;
            }
            // getImgUrl's value is used directly as a drawable resource id.
            icon.setImageResource(data.getImgUrl());
            if(!TextUtils.isEmpty(data.getTitle())){
                title.setText(data.getTitle());
            }
            // A new click listener is attached on each bind, and the position is read through
            // getAdapterPosition at tap time.
            reportLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onItemSelected(getAdapterPosition());
                    }
                }
            });
        }
    }
}
