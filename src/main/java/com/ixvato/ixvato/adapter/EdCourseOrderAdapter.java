/*
 * Shows a list of course orders, each row with a cover image, title, guest, fee and duration text,
 * plus a nested horizontal row of action buttons from EdCourseOrderButtonAdapter. setOrders stores
 * the list and triggers a rebind. onCreateViewHolder and onBindViewHolder hand off to the typed
 * create and bind methods, and each holder's bind fills the row and wires its clicks. Tapping a
 * "look" button or the row itself opens EdAllCourseDetailsActivity with the order's course_id. A
 * "comment" button starts EvaluateOrderActivity for a result, passing the order_no.
 */
package com.ixvato.ixvato.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdCourseOrderListInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.view.activity.EdAllCourseDetailsActivity;
import com.ixvato.ixvato.view.activity.EvaluateOrderActivity;
import com.ixvato.ixvato.widget.GlideRoundTransform;

import java.util.List;

public class EdCourseOrderAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference exactly as passed to setOrders, and null until then, which getItemCount
     * reports as zero rows.
     */
    private List<EdCourseOrderListInfo.DataBean.ListBean> orders;


    public EdCourseOrderAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (orders != null) {
            return orders.size();
        }
        return 0;
    }

    @NonNull
    public CourseOrderViewHolder createOrderViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.rlv_ed_course_order_item_layout, parent, false);
        return new CourseOrderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindOrderViewHolder((CourseOrderViewHolder) holder, position);
    }

    public void bindOrderViewHolder(@NonNull CourseOrderViewHolder holder, int position) {
        // A null entry is skipped, so the holder keeps whatever it showed from its previous bind.
        EdCourseOrderListInfo.DataBean.ListBean order = orders.get(position);
        if (order != null) {
            holder.bind(order);

        }
    }

    public void setOrders(List<EdCourseOrderListInfo.DataBean.ListBean> orders) {
        this.orders = orders;
        // notifyDataSetChanged rebinds every visible row, since the whole list may have been
        // replaced.
        this.notifyDataSetChanged();
    }

    public class CourseOrderViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        private TextView titleText;
        private TextView guestText;
        private TextView priceText;
        private TextView timeText;
        private RecyclerView buttonList;
        private RelativeLayout orderLayout;

        public CourseOrderViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.img_course_list);
            titleText = (TextView) itemView.findViewById(R.id.tv_course_list_title);
            guestText = (TextView) itemView.findViewById(R.id.tv_our_guest);
            priceText = (TextView) itemView.findViewById(R.id.tv_course_price);
            timeText = (TextView) itemView.findViewById(R.id.tv_course_time);
            orderLayout = (RelativeLayout) itemView.findViewById(R.id.layout_courder_order);
            buttonList = (RecyclerView) itemView.findViewById(R.id.rlv_course_order_button);

        }


        public void bind(EdCourseOrderListInfo.DataBean.ListBean order) {
            // Placeholder and error both use video_bg_default. thumbnail(0.3f) asks Glide to show
            // a smaller version first while the full image loads.
            com.bumptech.glide.Glide.with(context).load(order.getImg_url()).placeholder(R.mipmap.video_bg_default).error(R.mipmap.video_bg_default)
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 4)}).thumbnail(0.3f).dontAnimate().into(coverImage);
            // Concatenating with "" turns each getter result into text, so a null value shows as
            // the word null instead of failing.
            titleText.setText(order.getGoods_name() + "");
            guestText.setText(order.getDep() + "");
            priceText.setText(order.getFee() + "");
            timeText.setText("时长:" + order.getLength_time() + "分钟");

            // A new layout manager and button adapter are made on every bind, so a recycled holder
            // never keeps the buttons or click handler of the order it showed before.
            buttonList.setLayoutManager(new LinearLayoutManager(context,  LinearLayoutManager.HORIZONTAL, false));
            EdCourseOrderButtonAdapter buttonAdapter = new EdCourseOrderButtonAdapter(context);
            buttonList.setAdapter(buttonAdapter);
            buttonAdapter.setButtons(order.getStatus_button());

            buttonAdapter.setClickListener(new ItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // position here is the tapped button's index in this order's status_button
                    // list, while getAdapterPosition gives this order's current row in orders. The
                    // comment branch casts context to Activity, so the adapter needs an Activity
                    // context, and the result returns to that Activity's onActivityResult with
                    // request code 0x0065.
                    if (TextUtils.equals("look", order.getStatus_button().get(position))) {
                        context.startActivity(new Intent(context, EdAllCourseDetailsActivity.class)
                                .putExtra("course_id", orders.get(getAdapterPosition()).getCourse_id()));

                    } else if (TextUtils.equals("comment", order.getStatus_button().get(position))) {
                        ((Activity) context).startActivityForResult(new Intent(context, EvaluateOrderActivity.class)
                                .putExtra("order_no", orders.get(getAdapterPosition()).getOrder_no()), 0x0065);
                    }
                }
            });

            // The listener keeps the row position read at bind time and looks up orders at that
            // index only when the row is tapped.
            orderLayout.setOnClickListener(new CourseDetailClickListener(getAdapterPosition()));
        }
    }

    /**
     * Click handler for a whole order row; it opens the course details screen for the order at the
     * fixed index given to its constructor.
     */
    public class CourseDetailClickListener implements View.OnClickListener {
        private int position;

        public CourseDetailClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            context.startActivity(new Intent(context, EdAllCourseDetailsActivity.class)
                    .putExtra("course_id", orders.get(position).getCourse_id()));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent, viewType);
    }

}
