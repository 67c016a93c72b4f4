/*
 * Builds a password keypad in a RecyclerView, where each key is a map whose name entry supplies
 * its label. Position 9 is restyled as a grey cancel key and position 11 as a grey key with a
 * delete icon. Each key tap reports its adapter position to the listener that bind copies into the
 * holder.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppUtils;

import java.util.ArrayList;
import java.util.Map;

public class EdAplyPassWordNumberAdapter extends RecyclerView.Adapter {



    private Context context;
    private LayoutInflater inflater;
    private ItemSelectListener listener;
    private ArrayList<Map<String, String>> keys;

    public EdAplyPassWordNumberAdapter(Context context){
        this.context=context;
        keys=new ArrayList<>();
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (keys!=null){
            return keys.size();
        }
        return 0;
    }

    @NonNull
    public KeyViewHolder createItemViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflated without a parent, so the layout parameters on the row's root in the XML are not
        // applied against the RecyclerView.
        View view=View.inflate(context,R.layout.gri_ed_aply_password_item_layout,null);
        return new KeyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        this.bindItem((KeyViewHolder) holder,i);
    }

    public void bindItem(@NonNull EdAplyPassWordNumberAdapter.KeyViewHolder holder, int i) {
        holder.listener=listener;
        holder.bind(keys.get(i));
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so callers must request a refresh
     * themselves for the new keys to appear.
     */
    public void setKeys(ArrayList<Map<String, String>> keys) {
        this.keys = keys;
    }

    public final class KeyViewHolder  extends  RecyclerView.ViewHolder{

        public TextView keyView;
        private ImageView deleteView;
        private ItemSelectListener listener;

        public KeyViewHolder(View itemView) {
            super(itemView);
            keyView=itemView.findViewById(R.id.btn_keys);
            deleteView=itemView.findViewById(R.id.img_delete);
        }

        public  void  bind(final Map<String, String> item){
            keyView.setText(item.get("name"));
            // The cancel styling is keyed to position 9 and the delete icon to position 11, so it
            // applies only when the list reaches those sizes.
            if (getAdapterPosition()==9) {
                keyView.setBackgroundColor(Color.parseColor("#D1D5DB"));
                keyView.setText("取消");
                // The text size is set in pixels converted from 4 dp, so it follows screen
                // density.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(context, 4.0F));
                keyView.setEnabled(true);
            }
            // The delete icon's visibility is set on every bind and shown only at 11, so a
            // recycled holder never carries it to another key.
            if (getAdapterPosition()==11){
                keyView.setBackgroundColor(Color.parseColor("#D1D5DB"));
                deleteView.setVisibility(View.VISIBLE);
            }else {
                deleteView.setVisibility(View.GONE);
            }


            keyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it matches the key's current place in
                    // the grid.
                    listener.onItemSelected(getAdapterPosition());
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
