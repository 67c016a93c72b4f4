/*
 * Lists guide videos, each showing a title, an upload time and a cover image loaded with Glide.
 * setVideos stores the list and redraws, and binding goes from onBindViewHolder through
 * bindViewHolder into UseGuideViewHolder.bind. The adapter's ItemSelectListener is copied into
 * each holder before bind. A tap on the row's layout reports the holder's current adapter position
 * to that listener.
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

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.UseDirectionsInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;

import java.util.List;

public class UseGuideAdapter extends RecyclerView.Adapter {

    private ItemSelectListener listener;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stays null until setVideos, so getItemCount checks for null and reports 0.
     */
    private List<UseDirectionsInfo.DataBean.VideoBean> videos;

    public UseGuideAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (videos != null) {
            count = videos.size();
        }
        return count;
    }

    @NonNull
    public UseGuideViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rlv_item_use_guide_layout, parent, false);
        return new UseGuideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((UseGuideViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull UseGuideViewHolder holder, int position) {
        UseDirectionsInfo.DataBean.VideoBean bean = videos.get(position);
        // The tap handler calls this listener directly, so setOnItemClickListener must be called
        // before rows are bound and tapped.
        holder.listener = listener;
        holder.bind(bean);
    }

    public void setOnItemClickListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setVideos(List<UseDirectionsInfo.DataBean.VideoBean> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }


    public class UseGuideViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layout;
        private ImageView cover;
        private TextView titleText;
        private TextView uploadTimeText;
        private ItemSelectListener listener;

        public UseGuideViewHolder(View itemView) {
            super(itemView);

            layout = (RelativeLayout) itemView.findViewById(R.id.layout_registered);
            cover = (ImageView) itemView.findViewById(R.id.img_register_use);
            titleText = (TextView) itemView.findViewById(R.id.tv_video_one_titles);
            uploadTimeText = (TextView) itemView.findViewById(R.id.tv_upload_time);
        }

        public void bind(UseDirectionsInfo.DataBean.VideoBean bean) {
            // Empty or null titles are cleared rather than skipped, so a recycled row never shows
            // the previous video's title; the upload time below works the same way.
            if (!TextUtils.isEmpty(bean.getTitle())) {
                titleText.setText(bean.getTitle());
            } else {
                titleText.setText("");
            }

            if (!TextUtils.isEmpty(bean.getUpload_time())) {
                uploadTimeText.setText(bean.getUpload_time());
            } else {
                uploadTimeText.setText("");
            }

            // The same default image is shown while loading and when the load fails; no crop or
            // rounding is applied here.
            Glide.with(context)
                    .load(bean.getBackground_url())
                    .placeholder(R.mipmap.video_bg_default_new)
                    .error(R.mipmap.video_bg_default_new)
                    .into(cover);

            // A fresh listener replaces the previous one on each bind; getAdapterPosition is read
            // when tapped, so the position stays right after items shift.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemSelected(getAdapterPosition());
                }
            });
        }
    }
}
