/*
 * Shows visitor members, each with a circular avatar, name, weight, creation date and a coloured
 * badge. Edit and delete buttons appear only in edit mode and only for rows with a usable account
 * id. setVisitors stores both the list and the FragmentManager the delete dialog needs, and
 * setEditable redraws every row to show or hide the buttons. Click handlers are attached once per
 * holder and read the list and the holder's adapter position when tapped. Edits, deletions and row
 * taps are announced on the default EventBus rather than through a listener.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.VisitorListInfo;
import com.ixvato.ixvato.bean.eventbus.DelVisitorEvent;
import com.ixvato.ixvato.bean.eventbus.UpdataVisitorEvent;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VisitorsAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<VisitorListInfo.DataBean> visitors;
    private boolean editable;
    private FragmentManager fragmentManager;

    public VisitorsAdapter(Context context) {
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
        if (visitors != null) {
            count = visitors.size();
        }
        return count;
    }

    @NonNull
    public VisitorViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rlv_item_visitors, parent, false);
        return new VisitorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((VisitorViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull VisitorViewHolder holder, int position) {
        VisitorListInfo.DataBean dataBean = visitors.get(position);
        if (dataBean != null) {
            holder.bind(dataBean);
        }
    }

    /**
     * The FragmentManager is kept only for showing the delete dialog, so this must run before any
     * delete button is tapped.
     */
    public void setVisitors(List<VisitorListInfo.DataBean> visitors, FragmentManager fragmentManager) {
        this.visitors = visitors;
        this.fragmentManager = fragmentManager;
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }


    class VisitorViewHolder extends RecyclerView.ViewHolder {

        private ImageView headImage;
        private TextView nameText;
        private TextView degreeText;
        private TextView weightText;
        private TextView dateText;
        private RelativeLayout editLayout;
        private RelativeLayout deleteLayout;

        public VisitorViewHolder(View itemView) {
            super(itemView);

            editLayout = (RelativeLayout) itemView.findViewById(R.id.edit_visitors_layout);
            deleteLayout = (RelativeLayout) itemView.findViewById(R.id.delete_visitors_layout);
            headImage = (ImageView) itemView.findViewById(R.id.rlv_item_user_head_img);
            nameText = (TextView) itemView.findViewById(R.id.rlv_item_user_name_tv);
            degreeText = (TextView) itemView.findViewById(R.id.rlv_item_user_degree_tv);
            weightText = (TextView) itemView.findViewById(R.id.rlv_item_user_weight_tv);
            dateText = (TextView) itemView.findViewById(R.id.rlv_item_user_date_tv);

            // These handlers are set once per holder and look the visitor up by getAdapterPosition
            // at tap time, so they follow the row after recycling.
            editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String accountId = visitors.get(getAdapterPosition()).getAccountId();
                    EventBus.getDefault().post(new UpdataVisitorEvent(accountId));
                }
            });

            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConfirmDialog dialog = new ConfirmDialog();
                    dialog.showDialog(context, fragmentManager);
                    dialog.setContent(1, "", "删除访客成员无法找回，确定要删除吗?", "", "");
                    dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onButtonClick(int resultCode) {
                            // Result code 2 is the confirming choice; code 1 changes nothing here.
                            if (1 == resultCode) {

                            } else if (2 == resultCode) {
                                // The event is posted before removal, so it carries the removed
                                // visitor and its old position, with true marking a deletion. For
                                // example, deleting the second row posts position 1, after which
                                // the old third visitor moves to position 1 and every row is
                                // redrawn.
                                EventBus.getDefault().post(new DelVisitorEvent(visitors.get(getAdapterPosition()), true, getAdapterPosition()));
                                // This removes the entry from the same list object passed to
                                // setVisitors, so the caller's list shrinks too.
                                visitors.remove(getAdapterPosition());
                                VisitorsAdapter.this.notifyDataSetChanged();
                            }
                        }
                    });
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A plain row tap uses the same event type with false, so subscribers tell a
                    // selection from a deletion by that flag.
                    EventBus.getDefault().post(new DelVisitorEvent(visitors.get(getAdapterPosition()), false, getAdapterPosition()));
                }
            });

        }

        public void bind(VisitorListInfo.DataBean visitor) {
            // Visibility is set on every bind so a recycled row follows the current mode; the
            // account-id check below may still hide both buttons.
            if (editable) {
                editLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                editLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
            }

            String headUrl = visitor.getHeadUrl();
            String nickName = visitor.getNickName();
            String weight = visitor.getWeight();
            String date = visitor.getCreatedAt();
            String fat = visitor.getFat();
            String fatColor = visitor.getColor();
            int drawableId = ("".equals(visitor.getGender())) ? R.mipmap.nv_normal : R.mipmap.nan_normal;
            // drawableId, picked by a gender test, goes to ImageUtil.loadCircleImage along with
            // the head URL.
            ImageUtil.loadCircleImage(headImage, headUrl, drawableId);
            if (!TextUtils.isEmpty(nickName)) {
                nameText.setText(nickName);
            }


            if (!TextUtils.isEmpty(weight)) {
                // The font is loaded from assets only when there is a weight; a row with no weight
                // keeps the typeface its TextView already has.
                Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DINCond-Medium.otf");
                weightText.setTypeface(typeFace);
            }
            weightText.setText(AppUtils.setRelativeSizeSpan(String.format("", weight), 0.75f));


            if (!TextUtils.isEmpty(date)) {
                dateText.setText(date);
            }

            // A real account id shows the fat badge, coloured by the visitor's own colour string.
            // Color.parseColor must be able to read that string, or it throws
            // IllegalArgumentException. With no fat value, the badge is hidden.
            if (!visitor.getAccountId().isEmpty()&&!visitor.getAccountId().equals("0")) {
                if (!TextUtils.isEmpty(fat)){
                    degreeText.setVisibility(View.VISIBLE);
                    degreeText.setText(String.valueOf(fat));
                    // The badge background must be a GradientDrawable for this cast to succeed.
                    GradientDrawable drawable = (GradientDrawable) degreeText.getBackground();
                    drawable.setColor(Color.parseColor(fatColor));
                }else {
                    degreeText.setVisibility(View.GONE);
                }

            } else {//无accountid时，隐藏编辑和删除
                // Rows without an account id show the badge in the fixed colour #7fd6be and make
                // edit and delete INVISIBLE. This overrides edit mode while keeping the buttons'
                // space.
                degreeText.setVisibility(View.VISIBLE);
                degreeText.setText(String.valueOf(""));
                GradientDrawable drawable = (GradientDrawable) degreeText.getBackground();
                drawable.setColor(Color.parseColor("#7fd6be"));

                editLayout.setVisibility(View.INVISIBLE);
                deleteLayout.setVisibility(View.INVISIBLE);
            }

        }
    }
}
