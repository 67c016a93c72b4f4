/*
 * Shows the "mine" settings menu as a list of title strings. Each row's icon and top spacing are
 * chosen purely from its adapter position, and the title comes from the list. The caller passes
 * titles in order through setItems, and row taps go to an ItemSelectListener with the tapped
 * position. Spacing is applied by editing the row layout's RecyclerView layout params on every
 * bind, so a recycled row takes the spacing of its new position.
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
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppUtils;

import java.util.List;

public class MineSettingAdapter extends RecyclerView.Adapter<MineSettingAdapter.MineSettingViewHolder> {

    private Context context;
    /**
     * Null until setItems is called. getItemCount reports zero rows meanwhile.
     */
    private List<String> items;
    private LayoutInflater inflater;
    private ItemSelectListener itemClickListener;

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();

        return 0;
    }

    public MineSettingAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MineSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.rlv_item_mine_setting, parent, false);

        return new MineSettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MineSettingViewHolder holder, int position) {
        // The listener is assigned after bind, and onClick reads it only at tap time.
        holder.bind(items.get(position));

        holder.clickListener = itemClickListener;
    }

    class MineSettingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ItemSelectListener clickListener;
        private TextView titleText;
        private ImageView iconImage;
        private RelativeLayout itemLayout;

        public MineSettingViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_tag);
            iconImage = itemView.findViewById(R.id.iv_tag);
            itemLayout = itemView.findViewById(R.id.rlv_item_layout);
        }

        void bind(String title) {

            // The holder handles the tap itself and checks the view id in onClick.
            itemLayout.setOnClickListener(this);

            // The params are edited in place and set back after the switch so the new margin takes
            // effect. The cast needs the row layout's params to be RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();

            // Default icon, kept by position 1 and by any position past 5.
            int imageRes = R.mipmap.booking_ticket_bg;

            if (!TextUtils.isEmpty(title)) {
                titleText.setText(title);
            }

            // Positions 0 and 4 get a 10dp top margin, while positions 1, 2, 3 and 5 sit 1dp
            // apart. Six titles therefore form two blocks, rows 0–3 and rows 4–5.
            switch (getAdapterPosition()) {
                case 0:
                    imageRes = R.mipmap.mine_wallet;
                    params.topMargin = AppUtils.dp2px(context, 10.0F);
                    break;
                case 1:
                    params.topMargin = AppUtils.dp2px(context, 1.0F);
                    break;
                case 2:
                    imageRes = R.mipmap.watch_record;
                    params.topMargin = AppUtils.dp2px(context, 1.0F);
                    break;
                case 3:
                    imageRes = R.mipmap.health_monitoring;
                    params.topMargin = AppUtils.dp2px(context, 1.0F);
                    break;
                case 4:
                    imageRes = R.mipmap.mine_invite_friends;
                    params.topMargin = AppUtils.dp2px(context, 10.0F);
                    break;
                case 5:
                    imageRes = R.mipmap.mine_sys_setting;
                    params.topMargin = AppUtils.dp2px(context, 1.0F);
                    break;

                // Positions past 5 keep the default icon and leave topMargin at whatever the row's
                // params already held.
                default:
                    break;
            }

            // Re-setting the params is what makes the edited margin take effect on this bind.
            itemLayout.setLayoutParams(params);

            iconImage.setImageResource(imageRes);
        }

        @Override
        public void onClick(View v) {
            int layoutId = v.getId();
            // Only the row layout registers this handler, so a matching id means a row tap.
            if (layoutId == R.id.rlv_item_layout) {
                if (clickListener != null) {
                    clickListener.onItemSelected(getAdapterPosition());
                }
            }
        }
    }

    public void setItemClickListener(ItemSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }


}
