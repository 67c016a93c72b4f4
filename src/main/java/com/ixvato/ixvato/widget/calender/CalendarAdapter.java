/*
 * Shows a grid of calendar day cells in a RecyclerView. Each day is styled by whether it belongs
 * to the month held by MyCalendar.calendar, whether it is selected and whether it is today, and it
 * gets a dot when date_type is history and the per-month data lists it. The constructor
 * pre-selects today's cell. A tap marks only the tapped position selected, rebinds every cell and
 * passes the position to the listener. The highlight maps come from setData or, while they are
 * empty, from AppConstants. In mode 1, binding today's cell stores its position in
 * CalendarPosition.selectedIndex.
 */
package com.ixvato.ixvato.widget.calender;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.config.AppConstants;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 日历日期适配器
 */
public class CalendarAdapter extends RecyclerView.Adapter {
    private List<CalendarCell> dates;
    private Context context;
    private DateClickListener clickListener;
    private Paint circlePaint;
    /**
     * Mode 1 greys out days outside MyCalendar's month and records today's position; any other
     * value gives every day the same base text colour.
     */
    private int mode;
    private Calendar today;
    /**
     * Only the "date_type" key is read, and only the value "history" turns on the data dots.
     */
    private Map<String, String> dateParams = new HashMap<>();
    /**
     * Written only in mode 1, just before it is read in the same bind. In other modes it keeps its
     * initial true, so selection styling applies to every cell.
     */
    private boolean inCurrentMonth = true;
    /**
     * Keyed by month number as a string and holding unpadded day numbers as strings. With the
     * displayed month 3, the key "3" holding "5" puts a dot on day 5, while "05" would not match
     * String.valueOf(5).
     */
    private Map<String, List<String>> dataPoints = new HashMap<>();

    CalendarAdapter(Context context, List<CalendarCell> dates, int mode) {
        this.dates = dates;
        this.context = context;
        this.mode = mode;
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        today = Calendar.getInstance();
        for (CalendarCell cell : dates) {
            // Calendar.MONTH counts from 0, hence the +1 to match the cell's month. The break
            // stops at the first match, so at most one cell is marked here, and other cells keep
            // whatever flags they came with.
            if (today.get(Calendar.DAY_OF_MONTH) == cell.getDay() &&
                    today.get(Calendar.MONTH) + 1 == cell.getMonth() &&
                    today.get(Calendar.YEAR) == cell.getYear()) {
                cell.setSelected(true);
                break;
            }
        }
    }

    /**
     * 绘制圆形Bitmap
     */
    private Bitmap createCircleBitmap() {
        int bitmapSize = dp2px(context, 30);
        Bitmap bitmap =
                Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(bitmapSize / 2, bitmapSize / 2);
        canvas.drawCircle(0, 0, bitmapSize / 2, circlePaint);
        return bitmap;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * Converts dp to pixels rounded to the nearest: 30dp at density 2.75 gives 82.5 + 0.5 = 83.0,
     * truncated to 83.
     */
    public int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density
                + 0.5F);
    }

    @NonNull
    public DateViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.calendar_content, parent, false);
        DateViewHolder dateViewHolder = new DateViewHolder(view);
        return dateViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((DateViewHolder) holder, position);
    }

    /**
     * Styling runs in a fixed order, and later steps override earlier ones: month colouring, then
     * selection, then the today highlight, then the data dot. Branches set both colour and
     * background because holders are recycled and would otherwise keep a previous day's look.
     */
    public void bindHolder(@NonNull final DateViewHolder holder, int position) {
        CalendarCell date = dates.get(position);
        holder.dateText.setText(String.valueOf(date.getDay()));

        int currentDay = today.get(Calendar.DAY_OF_MONTH);
        int currentMonth = today.get(Calendar.MONTH) + 1;
        int currentYear = today.get(Calendar.YEAR);

        int calenderMonth = MyCalendar.calendar.get(Calendar.MONTH) + 1;
        Log.i("month", date.getMonth() + "");
        if (mode == 1) {
            if (date.getMonth() != calenderMonth) {
                inCurrentMonth = false;
                holder.dateText.setTextColor(context.getResources().getColor(R.color.gray));
                holder.dateText.setBackgroundResource(R.drawable.shape_corner_bg_white);
            } else {
                inCurrentMonth = true;
                holder.dateText.setTextColor(context.getResources().getColor(R.color.text_color_3));
            }
        } else {
            holder.dateText.setTextColor(context.getResources().getColor(R.color.text_color_3));
        }

        if (inCurrentMonth) {
            if (date.isSelected()) {
                holder.dateText.setBackgroundResource(R.drawable.shape_circle);
                holder.dateText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.dateText.setBackgroundResource(R.drawable.shape_corner_bg_white);
                holder.dateText.setTextColor(context.getResources().getColor(R.color.text_color_3));
            }
        }

        // Today's styling wins over everything above it. A selected today gets the filled circle
        // with white text; an unselected today gets shape_circle2 with btn_bg3 text.
        if (currentDay == date.getDay() &&
                currentMonth == date.getMonth() &&
                currentYear == date.getYear()) {
            if (mode == 1) {
                CalendarPosition.selectedIndex = holder.getAdapterPosition();
            }
            holder.dateText.setTextColor(context.getResources().getColor(R.color.btn_bg3));
            holder.dateText.setBackgroundResource(R.drawable.shape_circle2);
            if (date.isSelected()) {
                holder.dateText.setTextColor(context.getResources().getColor(R.color.white));
                holder.dateText.setBackgroundResource(R.drawable.shape_circle);
            } else {
                holder.dateText.setTextColor(context.getResources().getColor(R.color.btn_bg3));
                holder.dateText.setBackgroundResource(R.drawable.shape_circle2);
            }
        }

        // A map that is empty at bind time is replaced by the shared AppConstants map, so setData
        // with empty maps falls back to those.
        if (dataPoints.size() == 0) {
            dataPoints = AppConstants.historyDataPoints;
        }
        if (dateParams.size() == 0) {
            dateParams = AppConstants.dateParams;
        }
        // Hidden first so a recycled holder drops its old dot when this day has no data or the
        // mode isn't history.
        holder.dotView.setVisibility(View.INVISIBLE);
        //历史模式下标记有数据的日期
        if ("history".equals(dateParams.get("date_type"))) {
            if (dataPoints != null && dataPoints.get("" + calenderMonth) != null && dataPoints.get("" + calenderMonth).size() != 0) {
                for (int i = 0; i < dataPoints.get("" + calenderMonth).size(); i++) {
                    // The month check keeps days from neighbouring months, which share day
                    // numbers, from getting a dot.
                    if (date.getMonth() == calenderMonth &&
                            TextUtils.equals(String.valueOf(date.getDay()), dataPoints.get("" + calenderMonth).get(i))) {
                        holder.dotView.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        holder.dotView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        holder.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every other cell's flag so only one stays selected; notifyDataSetChanged
                // rebinds all holders so the old circle disappears.
                for (int i = 0; i < dates.size(); i++) {
                    dates.get(i).setSelected(i == holder.getAdapterPosition());
                }
                notifyDataSetChanged();

                if (clickListener != null) {
                    // Reports getLayoutPosition, the position as last laid out, which can differ
                    // from the adapter position used above while an update is pending.
                    clickListener.onDateSelected(holder.getLayoutPosition());
                }
            }
        });
    }

    public void setClickListener(DateClickListener listener) {
        this.clickListener = listener;
    }

    public void setData(Map<String, List<String>> data, Map<String, String> params) {
        this.dataPoints = data;
        this.dateParams = params;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText, dotView;

        public DateViewHolder(View view) {
            super(view);
            dateText = (TextView) view.findViewById(R.id.tv_content);
            dotView = (TextView) view.findViewById(R.id.tv_point_has_data);
        }
    }

    interface DateClickListener {
        void onDateSelected(int position);
    }
}
