/*
 * Shows evaluation picture URLs as rounded, center-cropped thumbnails and opens PhotoViewActivity
 * on tap. setImages stores the URL list and rebinds. Each holder loads its URL with Glide. When
 * tapped, it passes the whole list plus the tapped index so the viewer can start at that picture.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EdEvaluationImgAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setImages, and getItemCount reports zero until then, so bindImgViewHolder never
     * indexes a null list.
     */
    private List<String> images;

    public EdEvaluationImgAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (images != null)
            return images.size();
        return 0;
    }

    @NonNull
    public EvaluationImgViewHolder createImgViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.rlv_ed_evaluation_img_item_layout, parent, false);
        return new EvaluationImgViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindImgViewHolder((EvaluationImgViewHolder) holder, position);
    }

    public void bindImgViewHolder(@NonNull EvaluationImgViewHolder holder, int position) {
        holder.bindImage(images.get(position));
    }


    public class EvaluationImgViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public EvaluationImgViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_evaluation);
        }

        public void bindImage(String url) {
            // Placeholder and error share default_picture, so a loading URL and a failed URL show
            // the same image. The corner radius comes from AppUtils.dp2px(context, 1.5f) and is
            // applied to all corners.
            com.bumptech.glide.Glide.with(context).load(url).placeholder(R.mipmap.default_picture).error(R.mipmap.default_picture).centerCrop()
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context,
                            AppUtils.dp2px(context, 1.5f), 0, RoundedCornersTransformation.CornerType.ALL)).dontAnimate().into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast requires the list given to setImages to be an ArrayList; any other
                    // List type throws ClassCastException when a picture is tapped.
                    bundle.putStringArrayList("dataBean", (ArrayList<String>) images);
                    intent.putExtras(bundle);
                    // getAdapterPosition is read at tap time and is the picture's index in that
                    // same list; for example, tapping the third thumbnail sends 2.
                    intent.putExtra("currentPosition", getAdapterPosition());
                    context.startActivity(intent);
                }
            });
        }
    }

    public void setImages(List<String> images) {
        this.images = images;
        this.notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createImgViewHolder(viewGroup, i);
    }
}
