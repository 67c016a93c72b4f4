/*
 * Shows pictures chosen for upload as rounded-corner thumbnails with a delete badge; when deletion
 * is enabled the last slot is turned into an add tile. bind decides this from the holder's
 * position and the list size, so with deletable true the entry at the last position is never shown
 * as a picture. A delete tap removes the entry from the shared list in place and redraws every
 * row. Picture taps and add taps both forward only the position to the ItemSelectListener, so the
 * position is the only thing that tells them apart.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.UploadPicInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class UploadPicAdapter extends RecyclerView.Adapter<UploadPicAdapter.UploadPicViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<UploadPicInfo> pics;
    private ItemSelectListener listener;
    /**
     * Fixed at construction; it decides both whether the delete badge shows and whether the last
     * slot becomes the add tile.
     */
    private boolean deletable;  // 可删除的

    public UploadPicAdapter(Context context) {
        // Defaults to deletable, so the last entry becomes the add tile.
        this(context, true);
    }

    public UploadPicAdapter(Context context, boolean canDelete) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.deletable = canDelete;
    }

    @Override
    public int getItemCount() {
        if (pics != null) {
            return pics.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public UploadPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rlv_item_upload_pic, parent, false);
        return new UploadPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UploadPicViewHolder holder, int position) {
        // A null entry is not bound and leaves the recycled holder's previous image in place; the
        // listener is set either way.
        UploadPicInfo uploadPicInfo = pics.get(position);
        if (uploadPicInfo != null) {
            holder.bind(uploadPicInfo);
        }
        holder.listener = listener;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setPics(List<UploadPicInfo> pics) {
        this.pics = pics;
        notifyDataSetChanged();
    }

    class UploadPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemSelectListener listener;
        private ImageView picImage;
        private ImageView deleteImage;
        private ImageView addImage;

        public UploadPicViewHolder(View itemView) {
            super(itemView);
            picImage = (ImageView) itemView.findViewById(R.id.img_pic_upload);
            deleteImage = (ImageView) itemView.findViewById(R.id.img_delete_upload);
            addImage = (ImageView) itemView.findViewById(R.id.img_delete_upload_add);
        }

        public void bind(UploadPicInfo uploadPicInfo) {
            // 获取图片路径
            String path = uploadPicInfo.getPicUrl();

            // Uses the live position and list size: with three entries, position 2 shows the add
            // tile and positions 0 and 1 show pictures; the path read above is not loaded for the
            // add tile.
            if (getAdapterPosition() == pics.size() - 1 && deletable) {
                picImage.setVisibility(View.GONE);
                deleteImage.setVisibility(View.GONE);
                addImage.setVisibility(View.VISIBLE);
            } else {
                // Center-crop runs before corners of 4 dp, converted to pixels, are rounded on all
                // sides; thumbnail(0.3f) first shows a 30% size version while the full image
                // loads.
                Glide.with(context).load(path)
                        .placeholder(R.mipmap.default_picture)
                        .bitmapTransform(new CenterCrop(context),
                                new RoundedCornersTransformation(context, AppUtils.dpToPx(context, 4.0f), 0,
                                        RoundedCornersTransformation.CornerType.ALL))
                        .error(R.mipmap.default_picture)
                        .thumbnail(0.3f)
                        .dontAnimate()
                        .into(picImage);
                picImage.setVisibility(View.VISIBLE);
                if (deletable) {
                    deleteImage.setVisibility(View.VISIBLE);
                }
                addImage.setVisibility(View.GONE);
            }

            // Listeners are set even on hidden views; a view that is GONE gets no taps, so only
            // the visible ones can fire.
            picImage.setOnClickListener(this);
            deleteImage.setOnClickListener(this);
            addImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_pic_upload:
                    // 放大图片
                    if (listener != null){
                        listener.onItemSelected(getAdapterPosition());
                    }
                    break;
                case R.id.img_delete_upload:
                    // 删除图片
                    pics.remove(getAdapterPosition());
                    UploadPicAdapter.this.notifyDataSetChanged();
                    break;
                case R.id.img_delete_upload_add:
                    // 打开相机或者相册
                    if (listener != null){
                        listener.onItemSelected(getAdapterPosition());
                    }
                    break;

            }
        }
    }
}
