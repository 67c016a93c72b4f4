/*
 * Builds a settings screen as a list of sections. Each row shows a section type name above a
 * nested four-column grid of that section's entries. The caller supplies sections through setItems
 * and a listener through setSettingTypeListener. Taps in any nested grid reach that listener with
 * the outer section's position and the tapped entry.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.MineSettingInfo;
import com.ixvato.ixvato.listener.ItemClickListener;
import com.ixvato.ixvato.widget.MyGridLayoutManager;

import java.util.List;

public class MineSettingAdapter2 extends RecyclerView.Adapter<MineSettingAdapter2.MineSettingViewHolder2> {

    private Context context;
    /**
     * Null until setItems is called, during which time getItemCount reports zero sections.
     */
    private List<MineSettingInfo> items;
    private LayoutInflater inflater;
    private ItemClickListener settingTypeListener;

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();

        return 0;
    }

    public MineSettingAdapter2(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MineSettingViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.fragment_ed_mine_setting_item_layout, parent, false);

        return new MineSettingViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MineSettingViewHolder2 holder, int position) {
        holder.bind(items.get(position));

        // The holder reads this listener only when a nested entry is clicked, so assigning it
        // after bind still covers every tap.
        holder.settingTypeListener = settingTypeListener;
    }

    class MineSettingViewHolder2 extends RecyclerView.ViewHolder {

        private TextView typeText;
        private RecyclerView settingRecyclerView;
        private ItemClickListener settingTypeListener;

        public MineSettingViewHolder2(View itemView) {
            super(itemView);

            typeText = itemView.findViewById(R.id.tv_setting_type);
            settingRecyclerView = itemView.findViewById(R.id.rlv_ed_mine_setting);
        }

        void bind(MineSettingInfo info) {

            // Appending "" passes a String to setText and turns a null name into the text "null".
            typeText.setText(info.getSetTypeName() + "");
            // A new layout manager and inner adapter are created on every bind. A recycled row
            // therefore drops the previous section's grid and shows only this section's entries.
            settingRecyclerView.setLayoutManager(new MyGridLayoutManager(context, 4));
            MineSettingItemAdapter2 adapter = new MineSettingItemAdapter2(context);
            settingRecyclerView.setAdapter(adapter);

            // The entries come straight from the section, so the grid shows exactly the list the
            // MineSettingInfo holds.
            adapter.setSettingItems(info.getMineSettingTypeInfoList());
            // This listener links the inner grid to its outer row, so the outer listener can tell
            // which section an entry came from.
            adapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(int position, MineSettingInfo.MineSettingTypeInfo info) {
                    // The inner position is dropped, and getAdapterPosition() is forwarded with the clicked entry.
                    // settingTypeListener is read here without a null check, so it must be set
                    // before any click.
                    settingTypeListener.onItemClick(getAdapterPosition(), info);
                }
            });
        }
    }

    public void setSettingTypeListener(ItemClickListener settingTypeListener) {
        this.settingTypeListener = settingTypeListener;
    }

    public void setItems(List<MineSettingInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }


}
