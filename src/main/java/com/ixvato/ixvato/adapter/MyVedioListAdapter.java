/*
 * Lists video files with a thumbnail, name, formatted size and a checkbox, and keeps each file's
 * selected flag in the FileVedioBean objects themselves. setVideos swaps in a new list and
 * redraws. bind copies the bean's flag into the checkbox, and onClick writes the toggled state
 * back to the bean at the holder's current position before telling the ItemSelectListener which
 * position changed. Callers learn the selection by reading the flags on the beans in the list they
 * passed in.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.FileVedioBean;
import com.ixvato.ixvato.listener.ItemSelectListener;

import io.rong.imkit.utils.FileTypeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyVedioListAdapter extends RecyclerView.Adapter<MyVedioListAdapter.MyVideoViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list so the count is zero before setVideos; a later null from setVideos
     * is also counted as zero rows.
     */
    private List<FileVedioBean> videos = new ArrayList<>();
    private ItemSelectListener listener;

    public MyVedioListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (videos != null) {
            return videos.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public MyVedioListAdapter.MyVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                   int viewType) {
        View view = inflater.inflate(R.layout.rlv_item_select_my_vedio_list, parent, false);
        return new MyVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVideoViewHolder holder, int position) {
        // The listener is handed over before bind so that the holder has the adapter's current one
        // when it is tapped.
        holder.listener= listener;
        holder.bind(videos.get(position));
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setVideos(List<FileVedioBean> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    class MyVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // for bind
        private RelativeLayout layout;
        private TextView nameText;
        private TextView sizeText;
        private ImageView thumbnail;
        private CheckBox checkBox;

        private ItemSelectListener listener;


        public MyVideoViewHolder(View itemView) {
            super(itemView);

            // find view
            layout = (RelativeLayout) itemView.findViewById(R.id.layout_select_group);
            thumbnail = (ImageView) itemView.findViewById(R.id.img_thum_file);
            nameText = (TextView) itemView.findViewById(R.id.tv_file_name);
            sizeText = (TextView) itemView.findViewById(R.id.tv_file_size);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox_user_statues);
        }

        public void bind(FileVedioBean fileVedio) {
            String fileurl = fileVedio.getFileUrl();
            // The thumbnail is loaded from the file URL with the video file icon as placeholder;
            // centerCrop fills the ImageView bounds and cuts off the overflow.
            Glide.with(context).load(fileurl).placeholder(R.drawable.rc_file_icon_video).centerCrop().into(thumbnail);
            String fileName = fileVedio.getFileName();
            if (!TextUtils.isEmpty(fileName)) {
                nameText.setText(fileName + "");
            } else {
                nameText.setText("");
            }
            // The size text comes from the Rong IM kit's FileTypeUtils, so its format follows that
            // library.
            String size = FileTypeUtils.formatFileSize(fileVedio.getSize());
            sizeText.setText(size);

            // Set on every bind because holders are recycled: a holder that last showed a selected
            // file has to be cleared for an unselected one.
            checkBox.setChecked(fileVedio.isSelect());
            checkBox.setOnClickListener(this);
            layout.setOnClickListener(this);
            layout.setEnabled(true);
        }

        @Override
        public void onClick(View v) {
            // The checkbox and the row layout both send clicks here and are told apart by view id.
            int i = v.getId();
            if (i == R.id.checkBox_user_statues) {
                // A CheckBox flips its own state before its click listener runs, so isChecked
                // already holds the new value; an unchecked box that is tapped reads true and the
                // bean becomes selected.
                if (checkBox.isChecked()) {
                    videos.get(getAdapterPosition()).setSelect(true);
                } else {
                    videos.get(getAdapterPosition()).setSelect(false);
                }
            } else if (i == R.id.layout_select_group) {
                // A tap on the row does not touch the checkbox, so the bean gets the opposite of
                // what the box shows; the box shows the new value once the row is bound again.
                if (!checkBox.isChecked()) {
                    videos.get(getAdapterPosition()).setSelect(true);
                } else {
                    videos.get(getAdapterPosition()).setSelect(false);
                }

            }
            // The listener receives only the position and must read the bean's flag from the list
            // to learn the new state.
            if (listener != null) {
                listener.onItemSelected(getAdapterPosition());
            }
        }
    }
}
