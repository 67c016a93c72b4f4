/*
 * Binds a list of UtilImgInfo entries into one of three row layouts: a product card, an image with
 * a title, or a training name and time. A single itemType fixed at construction picks the layout,
 * not per-position view types, so every row in one adapter has the same shape. The inner holder
 * reads that same itemType to look up only the views its layout has, and bindItem fills those
 * views and sets a toast on tap. onCreateViewHolder and onBindViewHolder hand off to
 * createItemViewHolder and bindItem.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.UtilInfo;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ToastUtils;

import java.util.List;

public class UtilItemAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<UtilInfo.UtilImgInfo> items;
    /**
     * 0 selects the product layout, 1 the image layout and any other value the training layout;
     * inflation, view lookup and binding all use this same mapping.
     */
    private int itemType;
    private RecyclerView recyclerView;

    /**
     * Package-private, so only classes in this package can build it.
     */
    UtilItemAdapter(Context context,List<UtilInfo.UtilImgInfo> items,int itemType){
        this.context = context;
        this.items = items;
        this.itemType = itemType;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public UtilItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        switch (itemType){
            case 0:
                layoutId = R.layout.item_recycleview_util_shop_type_1;
                break;
            case 1:
                layoutId = R.layout.item_recycleview_util_shop_type_2;
                break;
            default:
                layoutId = R.layout.item_recycleview_util_shop_type_3;
        }
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new UtilItemViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder.
        bindItem((UtilItemViewHolder) holder,position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Non-static so it can read the enclosing adapter's itemType; the fields for the other layouts
     * stay null.
     */
    class UtilItemViewHolder extends RecyclerView.ViewHolder{
        ImageView commodityImage;
        TextView commodityNameText;
        TextView commodityPriceText;
        TextView commodityCountText;

        TextView imgTitleText;
        ImageView imageView;

        TextView trainNameText;
        TextView trainTimeText;
        int trainNameBottomMargin;

        public UtilItemViewHolder(View itemView) {
            super(itemView);
            switch (itemType){
                case 0:
                    commodityNameText = (TextView)itemView.findViewById(R.id.tv_shop_commodity_name);
                    commodityPriceText = (TextView)itemView.findViewById(R.id.tv_shop_commodity_price);
                    commodityCountText = (TextView)itemView.findViewById(R.id.tv_shop_commodity_count);
                    commodityImage = (ImageView)itemView.findViewById(R.id.iv_shop_commodity);
                    break;
                case 1:
                    imgTitleText = (TextView)itemView.findViewById(R.id.tv_img);
                    imageView = (ImageView)itemView.findViewById(R.id.iv_img);
                    break;
                default:
                    trainNameText = (TextView)itemView.findViewById(R.id.tv_train_name);
                    trainTimeText = (TextView)itemView.findViewById(R.id.tv_train_time);
                    // The layout's original bottom margin is saved once, so bindItem can restore
                    // it after a recycled holder was last used for the final row.
                    trainNameBottomMargin = ((RelativeLayout.LayoutParams)trainNameText.getLayoutParams()).bottomMargin;
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public void bindItem(@NonNull UtilItemViewHolder holder, int position){
        final UtilInfo.UtilImgInfo item = items.get(position);
        View clickTarget;
        View.OnClickListener listener;
        switch (itemType){
            case 0:
                // The img field is parsed as an integer resource id; a non-numeric value throws
                // NumberFormatException during binding.
                Glide.with(context).load(Integer.parseInt(item.getImg())).centerCrop().into(holder.commodityImage);
                holder.commodityNameText.setText(item.getName());
                // The count goes in through %s, so any value prints in its string form.
                holder.commodityCountText.setText(String.format("月销售 %s笔",item.getCount()));
                holder.commodityPriceText.setText(AppUtils.styleDecimalPart(item.getPrice(),0.68f));
                clickTarget = holder.itemView;
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a product only shows a toast containing its id.
                        ToastUtils.showShortToast("立即购买id"+item.getId());
                    }
                };
                break;
            case 1:
                // Loads into a BitmapImageViewTarget bound to the ImageView, which sets the bitmap
                // itself.
                Glide.with(context).load(Integer.parseInt(item.getImg())).asBitmap().into(new BitmapImageViewTarget(holder.imageView));
                holder.imgTitleText.setText(item.getName());
                clickTarget = holder.itemView;
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShortToast(item.getName());
                    }
                };
                break;
            default:
                // Both branches below set the margin because holders are reused: with 5 items,
                // position 4 gets 0, and a holder later rebound to position 1 gets the saved
                // margin back.
                holder.trainTimeText.setText(item.getTrainTime());
                holder.trainNameText.setText(item.getTrainName());
                //adjust last item trainName margin
                if (position == getItemCount()-1){
                    ((RelativeLayout.LayoutParams)holder.trainNameText.getLayoutParams()).bottomMargin = 0;
                } else {
                    ((RelativeLayout.LayoutParams)holder.trainNameText.getLayoutParams()).bottomMargin = holder.trainNameBottomMargin;
                }
                clickTarget = holder.itemView;
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShortToast(item.getTrainName());
                    }
                };
        }
        // Every branch sets clickTarget and listener, so this one call attaches the listener, and
        // each rebind replaces the previous item's listener.
        clickTarget.setOnClickListener(listener);
    }
}
