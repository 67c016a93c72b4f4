/*
 * Shows course types as chips. setData supplies the beans and a parallel list of measured title
 * widths. Each holder then keeps the layout's default chip width for titles of up to four
 * characters and switches to wrap-content with 10dp side padding for longer ones. With two or
 * three types, chips are widened to an equal share of screenWidth. A click reports the current
 * adapter position to the listener set through setOnSelectListener.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.CourseTypeBean;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppUtils;

import java.util.List;

public class CourseTypeAdapter extends RecyclerView.Adapter<CourseTypeAdapter.CourseTypeViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<CourseTypeBean> courseTypes;
    private ItemSelectListener onSelectListener;
    private int screenWidth;
    /**
     * Pixel widths indexed by adapter position, parallel to courseTypes; they are read only for
     * titles longer than four characters when there are two or three types.
     */
    private List<Float> itemWidths;

    public CourseTypeAdapter(Context context, int screenWidth) {
        this.context = context;
        this.screenWidth = screenWidth;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Until setData is called the list is null, and the adapter reports no items.
        if (courseTypes != null) {
            return courseTypes.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public CourseTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rlv_ed_all_course_type_item_layout, parent, false);
        CourseTypeViewHolder viewHolder = new CourseTypeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CourseTypeViewHolder holder, int position) {
        holder.bind(courseTypes.get(position));
        // The listener is copied into the holder on each bind, so a listener set later reaches a
        // holder only when that holder is rebound.
        holder.selectListener = onSelectListener;
    }

    public void setOnSelectListener(ItemSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setData(List<CourseTypeBean> courseTypes, List<Float> itemWidths) {
        this.courseTypes = courseTypes;
        this.itemWidths = itemWidths;
        notifyDataSetChanged();
    }

    public class CourseTypeViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout courseLayout;
        private TextView titleView;
        private ItemSelectListener selectListener;
        /**
         * Width and padding taken from the inflated layout, kept so that bind can restore them
         * when a recycled holder last showed a long title.
         */
        private int defaultWidth;
        private int defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom;

        public CourseTypeViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_course_type_item);
            courseLayout = (RelativeLayout) itemView.findViewById(R.id.layout_course_type);
            defaultWidth = courseLayout.getLayoutParams().width;
            defaultPaddingLeft = courseLayout.getPaddingLeft();
            defaultPaddingTop = courseLayout.getPaddingTop();
            defaultPaddingRight = courseLayout.getPaddingRight();
            defaultPaddingBottom = courseLayout.getPaddingBottom();
        }

        public void bind(CourseTypeBean bean) {
            if (bean.title.length() > 4) {
                ViewGroup.LayoutParams layoutParams = courseLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                courseLayout.setLayoutParams(layoutParams);
                courseLayout.setPadding(AppUtils.dpToPx(context, 10), 0, AppUtils.dpToPx(context, 10), 0);
            } else {
                ViewGroup.LayoutParams layoutParams = courseLayout.getLayoutParams();
                layoutParams.width = defaultWidth;
                courseLayout.setLayoutParams(layoutParams);
                courseLayout.setPadding(defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom);
            }
            // With two or three types, share the available width evenly
            if (courseTypes.size() <= 3 && courseTypes.size() > 1) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) courseLayout.getLayoutParams();
                // Example: a screenWidth of 1080 px, 20dp as 60 px and three types give (1080 -
                // 180) / 3 = 300 px per chip, using integer division.
                int width = (screenWidth - AppUtils.dpToPx(context, 20) * courseTypes.size()) / courseTypes.size();
                // A long title takes the shared width only when that width exceeds its measured
                // width plus 20dp of padding. With a 250 px title and 60 px of padding, 300 is not
                // above 310, so the chip stays wrap-content.
                if (bean.title.length() <= 4 || width > itemWidths.get(getAdapterPosition()) + AppUtils.dpToPx(context, 10) * 2) {
                    layoutParams.width = width;
                }
                courseLayout.setLayoutParams(layoutParams);
            }

            titleView.setText(bean.title + "");
            if (bean.isSelect) {
                titleView.setTextColor(context.getResources().getColor(R.color.white));
                courseLayout.setBackgroundResource(R.drawable.shape_btn31);
            } else {
                titleView.setTextColor(context.getResources().getColor(R.color.blank_bg2));
                courseLayout.setBackgroundResource(R.drawable.shape_ellipse_line_bg);
            }
            courseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the reported index matches the
                    // item's current place in the list.
                    selectListener.onItemSelected(getAdapterPosition());
                }
            });
        }
    }
}
