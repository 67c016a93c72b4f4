/*
 * Shows certificate material entries in a RecyclerView, one row per list bean with its title.
 * setData swaps in a new list and refreshes the view. onCreateViewHolder and onBindViewHolder hand
 * off to createItemViewHolder and bindItem, which inflate the row and fill a MaterialViewHolder.
 * The listener given to setListener is copied into each holder on bind, and a row tap reports the
 * holder's current adapter position to it.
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
import com.ixvato.ixvato.bean.CertificateIndexInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CertificationMaterialsAdapter extends RecyclerView.Adapter {


    private Context context;
    private LayoutInflater inflater;
    /**
     * setData may replace this with null, which getItemCount treats as zero rows.
     */
    private List<CertificateIndexInfo.DataBean.ListBean> data;
    private ItemSelectListener listener;


    public CertificationMaterialsAdapter(Context context){
        data=new ArrayList<>();
        this.context=context;
        inflater=LayoutInflater.from(context);
    }



    @Override
    public int getItemCount() {
        if (data!=null){
            return  data.size();
        }
        return 0;
    }

    @NonNull
    public MaterialViewHolder createItemViewHolder(@NonNull ViewGroup parent, int i) {
        View view=inflater.inflate(R.layout.rlv_item_certification_materials_layout,parent,false);
        return new MaterialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        this.bindItem((MaterialViewHolder) holder,i);
    }

    /**
     * The listener is assigned after bind, which works because the click handler reads the
     * holder's field only when a tap happens.
     */
    public void bindItem(@NonNull CertificationMaterialsAdapter.MaterialViewHolder holder, int i) {
        holder.bind(data.get(i));
        holder.listener=listener;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<CertificateIndexInfo.DataBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }



    public class  MaterialViewHolder extends  RecyclerView.ViewHolder{

        private RelativeLayout layout;
        private ImageView icon;
        private TextView title;
        /**
         * Per-holder copy of the adapter's listener, refreshed on every bind, so a later
         * setListener reaches a recycled row once it is rebound.
         */
        private ItemSelectListener listener;
        public MaterialViewHolder(View itemView) {
            super(itemView);
            layout=itemView.findViewById(R.id.rtv_certification_materials);
            icon=itemView.findViewById(R.id.certification_materials_icon);
            title=itemView.findViewById(R.id.certification_materials_title);
        }

        public void bind (CertificateIndexInfo.DataBean.ListBean bean){
            // A null bean leaves the row as it was, including any text and click handler from its
            // previous item.
            if (bean==null){
                return;
            }
            // The icon is hidden for every non-null bean.
            icon.setVisibility(View.GONE);
            // An empty or null title clears whatever text the reused row already shows.
            if (!TextUtils.isEmpty(bean.getTitle())){
                title.setText(bean.getTitle());
            } else {
                title.setText("");
            }
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        // The position is read at tap time rather than captured at bind time, so
                        // it stays correct after items above it move.
                        listener.onItemSelected(getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return this.createItemViewHolder(parent,i);
    }
}
