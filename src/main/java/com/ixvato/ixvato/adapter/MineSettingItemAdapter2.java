/*
 * Shows a list of settings rows, each a text label and an icon that Glide loads from an int
 * resource id, and reports taps to an ItemClickListener. setSettingItems replaces the list and
 * redraws every row; until it is called the list is null and getItemCount reports zero rows. The
 * adapter hands its current listener to a holder on every bind, and the holder's onClick looks the
 * item up in the adapter's list by position at tap time.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.MineSettingInfo;
import com.ixvato.ixvato.listener.ItemClickListener;

import java.util.List;

/**
 * 我的设置界面适配器
 */

public class MineSettingItemAdapter2 extends RecyclerView.Adapter<MineSettingItemAdapter2.MineSettingViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setSettingItems runs; the adapter keeps the caller's list object itself, so later
     * changes to that list appear only after another notify call.
     */
    private List<MineSettingInfo.MineSettingTypeInfo> settingItems;
    private ItemClickListener listener;

    public MineSettingItemAdapter2(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (settingItems != null) {
            return settingItems.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public MineSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                    int viewType) {
        View view = inflater.inflate(R.layout.fragment_ed_mine_setting_img_item_layout, parent,
                false);
        return new MineSettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MineSettingViewHolder holder, int position) {
        holder.bind(settingItems.get(position));
        // Copied on every bind, so a listener set after rows were drawn reaches those rows only at
        // their next rebind.
        holder.listener= listener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        listener = itemClickListener;
    }

    public void setSettingItems(List<MineSettingInfo.MineSettingTypeInfo> settingItems) {
        this.settingItems = settingItems;
        notifyDataSetChanged();
    }

    public class MineSettingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // for bind
        private RelativeLayout layout;
        private TextView textView;
        private ImageView imageView;
        ItemClickListener listener;

        public MineSettingViewHolder(View itemView) {
            super(itemView);

            // find view
            layout = (RelativeLayout) itemView.findViewById(R.id.layout_setting);
            imageView = (ImageView) itemView.findViewById(R.id.iv_setting);
            textView = (TextView) itemView.findViewById(R.id.tv_setting);
        }

        public void bind(MineSettingInfo.MineSettingTypeInfo settingInfo) {
            // 设置监听事件
            layout.setOnClickListener(this);

            // 获取图标资源id
            String setName = settingInfo.getSetName();
            int imgUrl = settingInfo.getImgUrl();

            // 设置数据
            textView.setText(setName+"");
            // 加载图标
            Glide.with(context).load(imgUrl)
                    .placeholder(R.mipmap.video_bg_default)
                    .error(R.mipmap.video_bg_default)
                    .dontAnimate().into(imageView);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The item handed to the listener is read from the current list at index getAdapterPosition(), not
                // taken from the object passed to bind.
                listener.onItemClick(getAdapterPosition(), settingItems.get(getAdapterPosition()));
            }
        }


    }
}
