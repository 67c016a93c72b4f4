/*
 * Shows refund photos from a list of image strings. A last entry equal to the add-photo label
 * renders the add layout instead of an image. Photos are loaded center-cropped with 2.5dp rounded
 * corners, and each item's delete button reports its position to an optional PhotoDeleteListener.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.AppUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RefundPhotoAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<String> {
    private PhotoDeleteListener deleteListener;

    public RefundPhotoAdapter(Context context, int layoutId, List<String> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String s, final int position) {
        // The last item is the "add photo" placeholder
        if (position == mDatas.size() - 1 && TextUtils.equals("添加照片", mDatas.get(position))) {
            holder.getView(R.id.layout_refund_item).setVisibility(View.VISIBLE);
            holder.getView(R.id.layout_refund_items).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.layout_refund_items).setVisibility(View.VISIBLE);
            holder.getView(R.id.layout_refund_item).setVisibility(View.GONE);
            // CenterCrop runs before the rounded-corner transform, so the corners are cut from the
            // cropped bitmap; thumbnail(0.3f) first shows a load at 30% size.
            Glide.with(mContext).load(s).placeholder(R.mipmap.default_picture).bitmapTransform(new CenterCrop(mContext),
                    new RoundedCornersTransformation(mContext, AppUtils.dpToPx(mContext, 2.5f), 0, RoundedCornersTransformation.CornerType.ALL))
                    .error(R.mipmap.default_picture).thumbnail(0.3f).dontAnimate().into((ImageView) holder.getView(R.id.iv_refund_item));
        }
        // The listener is set on every item, the add placeholder included, and reports the
        // position captured at bind time.
        holder.getView(R.id.img_delete_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null) {
                    deleteListener.onDelete(position);
                }
            }
        });
    }

    public void setDeleteListener(PhotoDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface PhotoDeleteListener {
        void onDelete(int position);
    }
}
