/*
 * Binds each QR code of a ticket order into a list row: Glide loads the code's image into the
 * thumbnail, using one default picture both while loading and on failure, and the status text goes
 * beside it. A tap on a thumbnail starts the large-image screen with four intent extras: the whole
 * list, the tapped row's position, and the colour and goods name given to the constructor.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdSignTainingOrderDetailInfo;
import com.ixvato.ixvato.view.activity.QrCodeBigImgDisplayPageActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.List;

/**
 * QR codes of a ticket order as thumbnails; a tap shows them large, starting at the tapped one.
 */
public class QrCodeAdapter extends CommonAdapter<EdSignTainingOrderDetailInfo.DataBean.QrCodeListBean> {

    /**
     * Not shown in the row; only passed on to the large-image screen when a thumbnail is tapped.
     */
    private String qrColor;
    private String goodsName;

    public QrCodeAdapter(Context context, int layoutId, List<EdSignTainingOrderDetailInfo.DataBean.QrCodeListBean> datas,
                         String qrColor, String goodsName) {
        super(context, layoutId, datas);
        this.qrColor = qrColor;
        this.goodsName = goodsName;
    }

    /**
     * The click listener captures the position the row was bound with, so the large-image screen
     * opens at that entry of the list.
     */
    @Override
    protected void convert(ViewHolder holder, EdSignTainingOrderDetailInfo.DataBean.QrCodeListBean qrCode, final int position) {
        Glide.with(mContext).load(qrCode.getQr_code_img()).placeholder(R.mipmap.default_picture)
                .error(R.mipmap.default_picture).into((ImageView) holder.getView(R.id.iv_qr_code));
        holder.setText(R.id.tv_qr_code_status, qrCode.getStatus_text());
        holder.getView(R.id.iv_qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cast to Serializable to fit in the intent, so the list given to the
                // constructor must be a serializable kind such as ArrayList; otherwise the cast
                // throws ClassCastException when a thumbnail is tapped.
                mContext.startActivity(new Intent(mContext, QrCodeBigImgDisplayPageActivity.class)
                        .putExtra("mDatas", (Serializable) mDatas)
                        .putExtra("position", position)
                        .putExtra("qrColor", qrColor)
                        .putExtra("goodsName", goodsName));
            }
        });
    }
}
