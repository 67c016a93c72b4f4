/*
 * Shows cards of an image and text, each card sized to half the list's height, and reports taps to
 * an ItemSelectListener. The height is taken from the attached RecyclerView's LayoutManager when a
 * holder is built, so the card size follows the list's height at that moment. setItems replaces
 * the list and redraws. A null entry in the list is left unbound, and its holder keeps whatever it
 * showed before.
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

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ShareActInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;

import java.util.List;

public class ShareActAdapter extends RecyclerView.Adapter<ShareActAdapter.ShareActViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ShareActInfo> items;
    private ItemSelectListener listener;
    /**
     * Set in onAttachedToRecyclerView. The holder constructor reads it, so no holder can be
     * created before that override has run.
     */
    private RecyclerView recyclerView;

    public ShareActAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public ShareActAdapter.ShareActViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                 int viewType) {
        View view = inflater.inflate(R.layout.rlv_item_share_arc, parent, false);
        return new ShareActViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull ShareActAdapter.ShareActViewHolder holder, int position) {
        // A null entry skips bind, so a recycled holder keeps the previous item's text and image;
        // the listener is still updated.
        ShareActInfo shareActInfo = items.get(position);
        holder.listener = listener;
        if (shareActInfo != null) {
            holder.bind(shareActInfo);
        }
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ShareActInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class ShareActViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // for bind
        private RelativeLayout layout;
        private ItemSelectListener listener;

        private TextView textView;
        private ImageView image;
        private ImageView leftTag;
        private ImageView rightTag;

        public ShareActViewHolder(View itemView) {
            super(itemView);
            // 每项高度为列表高度的一半
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // The LayoutParams are non-null because inflate received the parent with attachToRoot
            // false. The list height is halved by integer division, so 801 gives 400.
            int height = recyclerView.getLayoutManager().getHeight();
            params.height = height / 2;

            // find view
            layout = (RelativeLayout) itemView.findViewById(R.id.layout_share_art);
            image = (ImageView) itemView.findViewById(R.id.img_share_art);
            textView = (TextView) itemView.findViewById(R.id.tv_share_art);
            leftTag = (ImageView) itemView.findViewById(R.id.iv_share_tag_left);
            rightTag = (ImageView) itemView.findViewById(R.id.iv_share_tag_right);
            // Registered once in the constructor; the click reads the holder's listener field at
            // tap time, and onBindViewHolder refreshes that field.
            layout.setOnClickListener(this);
        }

        public void bind(ShareActInfo shareActInfo) {
            String artContent = shareActInfo.getContent();
            // The int goes straight to setImageResource, so it has to be a drawable resource id.
            int artImage = shareActInfo.getImgUrl();
            // Null or empty content clears the text, so a recycled holder does not show the
            // previous row's.
            if (!TextUtils.isEmpty(artContent)) {
                textView.setText(artContent);
            } else {
                textView.setText("");
            }

            // 设置图片
            image.setImageResource(artImage);

        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time instead of being stored at bind.
            if (listener != null) {
                listener.onItemSelected(getAdapterPosition());
            }
        }
    }
}
