/*
 * Lists the activities the user has joined, one row per entry. Each row shows a rounded icon, the
 * name, a status label, the date, the participant count and a brief. The numeric status picks the
 * text colours for the name and status label. A tap on the row is reported to an
 * ItemSelectListener by adapter position. A tap on the group button opens that activity's group
 * chat through RongIM, using the ids stored on the entry. Entries come in through setActivities,
 * and the listener is copied onto each holder during onBindViewHolder.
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

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ActivitysListInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;

import io.rong.imkit.RongIM;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

public class MineJoinActivitysListAdapter extends RecyclerView.Adapter<MineJoinActivitysListAdapter.MineJoinActivitysListViewHolder> {

    private Context context;
    /**
     * Null until setActivities is first called, during which time getItemCount reports zero rows.
     */
    private List<ActivitysListInfo.DataBean.ArrBean> activities;
    private LayoutInflater inflater;
    private ItemSelectListener itemClickListener;

    @Override
    public int getItemCount() {
        if (activities != null)
            return activities.size();

        return 0;
    }

    public MineJoinActivitysListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MineJoinActivitysListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.rlv_item_world_activitys_list, parent, false);

        return new MineJoinActivitysListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MineJoinActivitysListViewHolder holder, int position) {
        // The listener is assigned after bind. The row's click handler reads it only when tapped,
        // so the order is harmless.
        holder.bind(activities.get(position));

        holder.clickListener = itemClickListener;
    }

    class MineJoinActivitysListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView activityImage;
        private TextView nameText, statusText, dateText, peopleNumText, groupText, countText;
        private RelativeLayout activityLayout;
        private TextView seeActivityText;
        private ItemSelectListener clickListener;

        public MineJoinActivitysListViewHolder(View itemView) {
            super(itemView);
            activityImage = itemView.findViewById(R.id.img_activitys_url);
            nameText = itemView.findViewById(R.id.tv_activitys_name);
            statusText = itemView.findViewById(R.id.tv_activitys_statue);
            dateText = itemView.findViewById(R.id.tv_activitys_date);
            peopleNumText = itemView.findViewById(R.id.tv_activitys_peo_num);
            seeActivityText = itemView.findViewById(R.id.tv_see_activitys);
            groupText = itemView.findViewById(R.id.tv_see_group);
            activityLayout = itemView.findViewById(R.id.rlt_activity);
            countText = itemView.findViewById(R.id.tv_activity_count);
        }

        public void bind(ActivitysListInfo.DataBean.ArrBean arrBean) {
            String name = arrBean.getName();
            String activityDate = arrBean.getActivity_date();
            int status = arrBean.getStatus();
            int peopleCount = arrBean.getNum_people();

            // Glide shows the fallback background both while loading and when loading fails. The
            // icon is centre-cropped first and then has all four corners rounded with radius 6 and
            // margin 0, so the corners are cut on the cropped bitmap.
            com.bumptech.glide.Glide.with(context).load(arrBean.getIcon())
                    .error(R.mipmap.reduce_fat_item_bg)
                    .placeholder(R.mipmap.reduce_fat_item_bg)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 6, 0, RoundedCornersTransformation.CornerType.ALL))
                    .dontAnimate().into(activityImage);

            // An empty name or date clears the text the recycled row showed before.
            if (!TextUtils.isEmpty(name)) {
                nameText.setText(name);
            } else {
                nameText.setText("");
            }

            // The label text comes from the entry's flag string, while its colour is chosen below
            // from the numeric status.
            statusText.setText(arrBean.getFlag());

            if (!TextUtils.isEmpty(activityDate)) {
                dateText.setText(activityDate);
            } else {
                dateText.setText("");
            }

            // Appending "" turns the count into a String. Passing the int straight to setText
            // would make TextView treat it as a string resource id.
            peopleNumText.setText(peopleCount + "");

            countText.setText(arrBean.getBrief());

            // Status 0 paints the name and status with visitor_bg. Status 1 keeps the name
            // visitor_bg but paints the status btn_bg3. Any other value greys both with color_92.
            if (status == 0) {
                nameText.setTextColor(context.getResources().getColor(R.color.visitor_bg));
                statusText.setTextColor(context.getResources().getColor(R.color.visitor_bg));
            } else if (status == 1) {
                nameText.setTextColor(context.getResources().getColor(R.color.visitor_bg));
                statusText.setTextColor(context.getResources().getColor(R.color.btn_bg3));
            } else {
                nameText.setTextColor(context.getResources().getColor(R.color.color_92));
                statusText.setTextColor(context.getResources().getColor(R.color.color_92));
            }

            // The holder itself handles row taps, and onClick filters them by view id.
            activityLayout.setOnClickListener(this);

            // Each bind creates a new listener that captures this bind's arrBean. A recycled row
            // therefore opens the chat of the entry it currently shows.
            groupText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group id and group name come from the entry and are passed to RongIM as
                    // the target and title of the group conversation.
                    RongIM.getInstance().startGroupChat(context, arrBean.getGroup_message_id(), arrBean.getGroup_message_name());
                }
            });
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Only the row layout is routed to this handler, so the id check admits just those
            // taps.
            if (id == R.id.rlt_activity) {
                if (clickListener != null) {
                    clickListener.onItemSelected(getAdapterPosition());
                }
            }
        }
    }

    public void setItemClickListener(ItemSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setActivities(List<ActivitysListInfo.DataBean.ArrBean> activities) {
        this.activities = activities;
        // Replacing the list rebinds every row, which re-applies colours and click handlers for
        // the new entries.
        notifyDataSetChanged();
    }


}
