/*
 * Lists user evaluations, each row showing nickname, score text, time, optional content, an
 * avatar, a star rating and a horizontal strip of attached pictures. setEvaluations stores the
 * list and rebinds. Creation and binding go through typed helper methods. Each holder's bind fills
 * the views and hands the picture URLs to a fresh EdEvaluationImgAdapter.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdEvaluationListInfo;
import com.ixvato.ixvato.utils.ImageLoaderUtils;
import com.ixvato.ixvato.widget.custom.RatingBar;

import java.util.List;

public class EdEvaluationAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setEvaluations is called, and getItemCount reports zero rows until then.
     */
    private List<EdEvaluationListInfo.DataBean.ListBean> evaluations;

    public EdEvaluationAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (evaluations != null) {
            return evaluations.size();
        }
        return 0;
    }

    @NonNull
    public EvaluationViewHolder createEvaluationViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.rlv_ed_evaluation_item_layout, parent, false);

        return new EvaluationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindEvaluationViewHolder((EvaluationViewHolder) holder, position);
    }

    public void bindEvaluationViewHolder(@NonNull EvaluationViewHolder holder, int position) {
        // A null list, an empty list and a null entry are all skipped, leaving the holder as it
        // was.
        if (evaluations != null) {
            if (evaluations.size() != 0) {
                EdEvaluationListInfo.DataBean.ListBean evalution = evaluations.get(position);
                if (evalution != null) {
                    holder.bind(evaluations.get(position));
                }
            }
        }
    }


    public void setEvaluations(List<EdEvaluationListInfo.DataBean.ListBean> evaluations) {
        this.evaluations = evaluations;
        this.notifyDataSetChanged();
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createEvaluationViewHolder(viewGroup, i);
    }

    public class EvaluationViewHolder extends RecyclerView.ViewHolder {
        private ImageView headView;
        private TextView nameView;
        private RatingBar ratingBar;
        private TextView scoreView;
        private TextView timeView;
        private TextView contentView;
        private RecyclerView imgList;

        private LinearLayoutManager layoutManager;
        private EdEvaluationImgAdapter imgAdapter;

        public EvaluationViewHolder(View itemView) {
            super(itemView);
            headView = (ImageView) itemView.findViewById(R.id.iv_user_head);
            nameView = (TextView) itemView.findViewById(R.id.tv_user_name);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rc_rate);
            scoreView = (TextView) itemView.findViewById(R.id.tv_score);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            contentView = (TextView) itemView.findViewById(R.id.tv_evaluation_content);
            imgList = (RecyclerView) itemView.findViewById(R.id.rlv_item_iv);
        }

        public void bind(EdEvaluationListInfo.DataBean.ListBean evaluation) {
            nameView.setText(evaluation.getNick_name());
            scoreView.setText(evaluation.getScore() + "分");
            timeView.setText(evaluation.getAdd_time());
            contentView.setText(evaluation.getContent());
            // Empty or null content sets the text view to GONE so it takes no space in the row,
            // instead of leaving a blank line.
            if (!TextUtils.isEmpty(evaluation.getContent())) {
                contentView.setVisibility(View.VISIBLE);
            } else {
                contentView.setVisibility(View.GONE);
            }
            //头像
            ImageLoaderUtils.loadImage(headView, evaluation.getHead_url(), R.mipmap.nan_normal);

            // The score arrives as text. Null or empty gives zero stars, a number such as "4.5"
            // gives setStar(4.5f), and text Float.valueOf cannot parse, such as "good", falls back
            // to zero through the catch.
            if (TextUtils.isEmpty(evaluation.getScore())) {
                ratingBar.setStar(0f);
            } else {
                try {
                    ratingBar.setStar(Float.valueOf(evaluation.getScore()));
                } catch (NumberFormatException e) {
                    ratingBar.setStar(0f);
                }
            }

            // A new layout manager and picture adapter replace the previous ones on every bind, so
            // a recycled row never keeps another evaluation's pictures; these fields only hold the
            // latest pair.
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            imgAdapter = new EdEvaluationImgAdapter(context);
            imgList.setLayoutManager(layoutManager);
            imgList.setAdapter(imgAdapter);

            // pic is handed over as is; the picture adapter's tap handler casts it to ArrayList,
            // so the list must be one.
            imgAdapter.setImages(evaluation.getPic());
        }
    }
}
