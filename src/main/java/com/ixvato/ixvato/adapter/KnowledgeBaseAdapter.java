/*
 * Shows knowledge-base articles as rows with a cover image, a title and a line holding the author
 * and read count, and reports row taps to an ItemSelectListener. The caller supplies articles with
 * setItems and the listener with setItemClickListener. onBindViewHolder copies the listener into
 * each holder after binding it, and the tap handler reads that copy only when a click happens.
 * Rows bound after the listener is assigned therefore report their taps.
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

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.RecommendFindInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class KnowledgeBaseAdapter extends RecyclerView.Adapter<KnowledgeBaseAdapter.KnowledgeBaseViewHolder> {

    private Context context;
    /**
     * Starts as an empty list, so the adapter can be attached before setItems is called. setItems
     * may still store null, which getItemCount treats as zero rows.
     */
    private List<RecommendFindInfo.DataBeanX.ListBean.DataBean> items = new ArrayList<>();
    private LayoutInflater inflater;
    private ItemSelectListener itemClickListener;

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();

        return 0;
    }

    public KnowledgeBaseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public KnowledgeBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.rlv_item_knowledge_base, parent, false);

        return new KnowledgeBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KnowledgeBaseViewHolder holder, int position) {
        // The holder field is assigned after bind, which is enough because the click handler set
        // up in bind reads it only when tapped.
        holder.bind(items.get(position));

        holder.clickListener = itemClickListener;
    }

    public class KnowledgeBaseViewHolder extends RecyclerView.ViewHolder {

        private ItemSelectListener clickListener;
        private RelativeLayout itemLayout;
        private ImageView coverImage;
        private TextView titleText, readNumText;

        public KnowledgeBaseViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.rlt_knowledge_base_item);
            coverImage = itemView.findViewById(R.id.iv_cover);
            titleText = itemView.findViewById(R.id.tv_title);
            readNumText = itemView.findViewById(R.id.tv_read_num);
        }

        public void bind(RecommendFindInfo.DataBeanX.ListBean.DataBean bean) {

            if(bean == null) return;

            // Glide loads the thumbnail into the cover, cropping it to fill the view and skipping
            // the fade animation.
            com.bumptech.glide.Glide.with(context).load(bean.getThumbnail()).dontAnimate().centerCrop().into(coverImage);
            titleText.setText(bean.getTitle());

            // 大于1W以"W"为单位
            if(bean.getClicks() >= 10000){
                // movePointLeft(4) divides exactly by 10000, so 12345 clicks become 1.2345.
                BigDecimal num = BigDecimal.valueOf(bean.getClicks()).movePointLeft(4);
                DecimalFormat df = new DecimalFormat("#.0");
                // Rounding DOWN truncates, so 12399 shows as "1.2" rather than "1.3". The "#.0"
                // pattern always keeps one decimal, so exactly 10000 shows as "1.0万阅读".
                df.setRoundingMode(RoundingMode.DOWN);
                String result = df.format(num);

                readNumText.setText(bean.getAuthor_name() + "  " + result + "万阅读");
            }else{
                // Counts below 10000 appear in full after the author name and two spaces, for
                // example "9999阅读".
                readNumText.setText(bean.getAuthor_name() + "  " + bean.getClicks() + "阅读");
            }

            // A new listener is set on each bind. It reports getAdapterPosition() at click time,
            // so the position matches the row's current place in the adapter.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemSelected(getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setItemClickListener(ItemSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<RecommendFindInfo.DataBeanX.ListBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }


}
