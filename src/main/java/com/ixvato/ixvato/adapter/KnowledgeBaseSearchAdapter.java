/*
 * Lists knowledge-base search results using the same row layout as the main knowledge-base list:
 * cover, title, and an author line with a read count. Taps are passed to an ItemSelectListener by
 * adapter position. Results arrive through setItems, which redraws the whole list. The listener
 * set through setItemClickListener is copied onto each holder as it is bound and is read only when
 * a row is clicked.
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

public class KnowledgeBaseSearchAdapter extends RecyclerView.Adapter<KnowledgeBaseSearchAdapter.KnowledgeBaseSearchViewHolder> {

    private Context context;
    /**
     * Begins empty so the list can be shown before any search result arrives. A null passed to
     * setItems is reported as zero rows by getItemCount.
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

    public KnowledgeBaseSearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public KnowledgeBaseSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.rlv_item_knowledge_base, parent, false);

        return new KnowledgeBaseSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KnowledgeBaseSearchViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so items.get is never reached
        // while items is null.
        holder.bind(items.get(position));

        holder.clickListener = itemClickListener;
    }

    public class KnowledgeBaseSearchViewHolder extends RecyclerView.ViewHolder {

        private ItemSelectListener clickListener;
        private RelativeLayout itemLayout;
        private ImageView coverImage;
        private TextView titleText, readNumText;

        public KnowledgeBaseSearchViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.rlt_knowledge_base_item);
            coverImage = itemView.findViewById(R.id.iv_cover);
            titleText = itemView.findViewById(R.id.tv_title);
            readNumText = itemView.findViewById(R.id.tv_read_num);
        }

        public void bind(RecommendFindInfo.DataBeanX.ListBean.DataBean bean) {

            // A null result entry returns before any view is touched.
            if(bean == null) return;

            // The thumbnail is centre-cropped into the cover view without Glide's crossfade.
            com.bumptech.glide.Glide.with(context).load(bean.getThumbnail()).dontAnimate().centerCrop().into(coverImage);
            titleText.setText(bean.getTitle());

            // 大于1W以"W"为单位
            if(bean.getClicks() >= 10000){
                // Counts of 10000 or more are shown in units of 万 (ten thousand). For example,
                // 25678 becomes 2.5678 once the point moves four places left.
                BigDecimal num = BigDecimal.valueOf(bean.getClicks()).movePointLeft(4);
                DecimalFormat df = new DecimalFormat("#.0");
                // Truncating keeps 2.5678 as "2.5", and the "#.0" pattern keeps one decimal even
                // for whole values, so 30000 prints "3.0".
                df.setRoundingMode(RoundingMode.DOWN);
                String result = df.format(num);

                readNumText.setText(bean.getAuthor_name() + "  " + result + "万阅读");
            }else{
                // Smaller counts print as the raw integer followed by 阅读.
                readNumText.setText(bean.getAuthor_name() + "  " + bean.getClicks() + "阅读");
            }

            // Each bind installs a new listener that looks up getAdapterPosition() only when
            // clicked, so taps report where the row sits at that moment.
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
