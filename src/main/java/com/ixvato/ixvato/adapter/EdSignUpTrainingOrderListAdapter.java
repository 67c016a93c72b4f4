/*
 * Shows a list of training orders, each with its number, status, goods name, price, total, count
 * and cover image, plus a horizontal row of action buttons built from the order's status_button
 * strings. setOrders replaces the list and refreshes, while onCreateViewHolder and
 * onBindViewHolder hand off to inflateViewHolder and bindViewHolder, which call
 * OrderViewHolder.bind. A button tap is mapped by its string to one OrderActionListener callback,
 * and a tap on the order body goes to the ItemSelectListener. Both report the order's adapter
 * position, read at tap time.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdSignUpTrainingOrderListInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class EdSignUpTrainingOrderListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount is 0 before setOrders; setOrders may still store null, which
     * the count check covers.
     */
    private List<EdSignUpTrainingOrderListInfo.DataBean.ListBean> orders = new ArrayList<>();
    private ItemSelectListener listener;
    /**
     * Given in the constructor and must be non-null, since button taps call it directly.
     */
    private OrderActionListener actionListener;

    public EdSignUpTrainingOrderListAdapter(Context context, OrderActionListener actionListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.actionListener = actionListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (orders != null) {
            count = orders.size();
        }
        return count;
    }

    @NonNull
    public OrderViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rlv_item_ed_sign_trian_order_list_layout, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((OrderViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // The holder's listener is assigned after bind, which works because the body click reads
        // it only when tapped.
        holder.bind(orders.get(position));
        holder.listener = listener;
    }

    public void setOnItemClickListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object itself and redraws every row.
     */
    public void setOrders(List<EdSignUpTrainingOrderListInfo.DataBean.ListBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {

        private TextView orderIdText;
        private TextView statusText;
        private TextView goodsNameText;
        private TextView priceText;
        private TextView totalText;
        private TextView countText;
        private TextView integralText;
        private ImageView coverImage;

        private RecyclerView buttonList;
        private LinearLayout orderLayout;

        /**
         * Copied from the adapter on each bind, so a later setOnItemClickListener reaches a row
         * only once that row is bound again.
         */
        private ItemSelectListener listener;

        public OrderViewHolder(View itemView) {
            super(itemView);

            orderIdText = (TextView) itemView.findViewById(R.id.tv_order_id);
            statusText = (TextView) itemView.findViewById(R.id.tv_order_status);
            goodsNameText = (TextView) itemView.findViewById(R.id.tv_good_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_per_price);
            priceText = (TextView) itemView.findViewById(R.id.tv_per_price);
            totalText = (TextView) itemView.findViewById(R.id.tv_total_price);
            countText = (TextView) itemView.findViewById(R.id.tv_buy_count);
            integralText = (TextView) itemView.findViewById(R.id.tv_ingral);

            coverImage = (ImageView) itemView.findViewById(R.id.iv_good_cover);
            buttonList = (RecyclerView) itemView.findViewById(R.id.rlv_order_type);
            orderLayout = (LinearLayout) itemView.findViewById(R.id.layout_order_list);
        }

        public void bind(EdSignUpTrainingOrderListInfo.DataBean.ListBean order) {

            // Appending + "" turns each value, whatever its type, into a string for setText.
            orderIdText.setText(order.getOrder_no() + "");
            statusText.setText(order.getStatus_text() + "");
            goodsNameText.setText(order.getGoods_name() + "");
            priceText.setText(order.getFee() + "");
            // The total goes through AppUtils.styleDecimalPart with a 0.68 factor instead of being
            // set as plain text.
            totalText.setText(AppUtils.styleDecimalPart(order.getTotal_money(), 0.68f));
            countText.setText(order.getGoods_num() + "");
            // The points field is hidden for every order.
            integralText.setVisibility(View.GONE);

            // Glide center-crops the cover, then rounds all four corners with a 4dp radius
            // converted to pixels and no margin. The default video image shows while loading and
            // on error, a 30%-size thumbnail appears first, and no fade runs.
            Glide.with(context)
                    .load(order.getImg())
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, AppUtils.dpToPx(context, 4.0f), 0, RoundedCornersTransformation.CornerType.ALL))
                    .placeholder(R.mipmap.video_bg_default)
                    .error(R.mipmap.video_bg_default)
                    .thumbnail(0.3f)
                    .dontAnimate()
                    .into(coverImage);

            // A new horizontal layout manager and button adapter are made on each bind, so a
            // recycled row shows only the buttons of its current order.
            buttonList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            OrderActionAdapter adapter = new OrderActionAdapter(context, R.layout.rlv_ed_order_status_item_layout, order.getStatus_button());
            LogHelper.logErrorFormat("arrBean.getStatus_button().size():", order.getStatus_button().size());
            buttonList.setAdapter(adapter);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The button string is looked up from the order by the button's position, but
                    // the callback gets the outer row's position. For example, tapping pay on the
                    // third order calls onPay(2). Strings other than the four listed do nothing.
                    String button = order.getStatus_button().get(position);
                    switch (button) {
                        case "cancel":
                            actionListener.onCancel(getAdapterPosition());
                            break;
                        case "pay":
                            actionListener.onPay(getAdapterPosition());
                            break;
                        case "comment":
                            actionListener.onComment(getAdapterPosition());
                            break;
                        case "del":
                            actionListener.onDelete(getAdapterPosition());
                            break;
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });

            orderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets the list work with no item listener set.
                    if (null != listener) listener.onItemSelected(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Each callback receives the adapter position of the order whose button was tapped, so the
     * host can look that order up in its own list.
     */
    public interface OrderActionListener {
        void onCancel(int position);

        void onPay(int position);

        void onComment(int position);

        void onDelete(int position);
    }
}
