/*
 * Lists activities with a rounded cover, name, status label, date, participant count and brief,
 * colouring the name and status by the activity's numeric status. setActivitys stores the list and
 * redraws. onBindViewHolder goes through bindViewHolder to ActivitysViewHolder.bind, after which
 * the adapter's ItemSelectListener is copied into the holder. Each holder is its own click
 * listener and reports its current adapter position when the activity layout is tapped.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ActivitysListInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

public class WorldActivitysListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setActivitys; getItemCount reports 0 in that case.
     */
    private List<ActivitysListInfo.DataBean.ArrBean> activitys;
    private ItemSelectListener listener;


    public WorldActivitysListAdapter(Context context) {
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
        if (activitys != null) {
            count = activitys.size();
        }
        return count;
    }

    @NonNull
    public ActivitysViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rlv_item_world_activitys_list, parent, false);
        return new ActivitysViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ActivitysViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull ActivitysViewHolder holder, int position) {
        ActivitysListInfo.DataBean.ArrBean dataBean = activitys.get(position);
        holder.bind(dataBean);
        // Assigned after bind, and the handler reads it only at tap time, so a row bound earlier
        // picks up a new listener only when it is rebound.
        holder.listener = listener;
    }

    public void setOnItemClickListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setActivitys(List<ActivitysListInfo.DataBean.ArrBean> activitys) {
        this.activitys = activitys;
        notifyDataSetChanged();
    }

    /**
     * Acting as its own OnClickListener means no new listener object is made on each bind.
     */
    class ActivitysViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout layout;
        private ImageView coverImage;
        private TextView nameText;
        private TextView statusText;
        private TextView dateText;
        private TextView peopleText;
        private TextView seeText;
        private TextView briefText;
        private ItemSelectListener listener;

        public ActivitysViewHolder(View itemView) {
            super(itemView);

            coverImage = (ImageView) itemView.findViewById(R.id.img_activitys_url);
            nameText = (TextView) itemView.findViewById(R.id.tv_activitys_name);
            statusText = (TextView) itemView.findViewById(R.id.tv_activitys_statue);
            dateText = (TextView) itemView.findViewById(R.id.tv_activitys_date);
            peopleText = (TextView) itemView.findViewById(R.id.tv_activitys_peo_num);
            seeText = (TextView) itemView.findViewById(R.id.tv_see_activitys);
            layout = (RelativeLayout) itemView.findViewById(R.id.rlt_activity);
            briefText = (TextView) itemView.findViewById(R.id.tv_activity_count);

        }

        public void bind(ActivitysListInfo.DataBean.ArrBean arrBean) {
            String name = arrBean.getName();
            String date = arrBean.getActivity_date();
            int flag = arrBean.getStatus();
            int peoNum = arrBean.getNum_people();

            // Covers are center-cropped and rounded on all corners with radius 6 and margin 0; the
            // same placeholder image is shown while loading and on error, with no fade.
            Glide.with(context)
                    .load(arrBean.getIcon())
                    .error(R.mipmap.reduce_fat_item_bg)
                    .placeholder(R.mipmap.reduce_fat_item_bg)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 6, 0, RoundedCornersTransformation.CornerType.ALL))
                    .dontAnimate()
                    .into(coverImage);

            if (!TextUtils.isEmpty(name)) {
                nameText.setText(name);
            }

            // The label text comes from getFlag, while the colours below are chosen by getStatus,
            // held in the local named flag.
            statusText.setText(arrBean.getFlag());

            if (!TextUtils.isEmpty(date)) {
                dateText.setText(date);
            }

            // The count is an int, so it is turned into text; a bare int would be taken by setText
            // as a string resource id.
            peopleText.setText(peoNum + "");
            briefText.setText(arrBean.getBrief());

            // Status 0 colours both name and label visitor_bg, and status 1 keeps the name
            // visitor_bg but makes the label btn_bg3. Any other value, such as 2 or -1, greys both
            // with color_92.
            if (flag == 0) {
                nameText.setTextColor(context.getResources().getColor(R.color.visitor_bg));
                statusText.setTextColor(context.getResources().getColor(R.color.visitor_bg));
            } else if (flag == 1) {
                nameText.setTextColor(context.getResources().getColor(R.color.visitor_bg));
                statusText.setTextColor(context.getResources().getColor(R.color.btn_bg3));
            } else {
                nameText.setTextColor(context.getResources().getColor(R.color.color_92));
                statusText.setTextColor(context.getResources().getColor(R.color.color_92));
            }

            // Setting the click target on each bind changes nothing after the first time, since
            // the same holder object is set every time.
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the activity layout is registered, so the id check guards against other views;
            // with no listener set, the tap is ignored.
            if (v.getId() == R.id.rlt_activity) {
                if (listener != null) listener.onItemSelected(getAdapterPosition());
            }
        }
    }
}
