/**
 * Stand-in for Android-PickerView 3.x's TimePickerView (library not served): wheels for the year, month, day, hour,
 * minute and second that setType turns on, starting at setDate (else now) within setRangDate (else 1900-2100);
 * submit tells the listener the picked Date, kept inside the range.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    private TimePickerView(Builder builder) {
        super(builder.context, builder.submitText, builder.cancelText, builder.submitColor, builder.cancelColor,
                0, builder.outSideCancelable);
        listener = builder.listener;
        startDate = builder.startDate;
        endDate = builder.endDate;
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                for (int i = 0; i < pickers.length; i++) {
                    if (pickers[i] != picker) continue;
                    if (FIELDS[i] == Calendar.MONTH) newVal -= 1;
                    if (FIELDS[i] == Calendar.YEAR || FIELDS[i] == Calendar.MONTH) {
                        date.set(Calendar.DAY_OF_MONTH, 1);
                        int day = pickers[2] != null ? pickers[2].getValue() : 1;
                        date.set(FIELDS[i], newVal);
                        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    } else {
                        date.set(FIELDS[i], newVal);
                    }
                }
                showDate();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i]) {
                pickers[i] = addWheel(builder.cyclic);
                pickers[i].setOnValueChangedListener(onChange);
            }
        }
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        showDate();
    }

    private void showDate() {
        int startYear = startDate != null ? startDate.get(Calendar.YEAR) : 1900;
        int endYear = endDate != null ? endDate.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, date.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null) continue;
            pickers[i].setMinValue(ranges[i][0]);
            pickers[i].setMaxValue(ranges[i][1]);
            pickers[i].setValue(date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
    }

    @Override
    protected void onSubmit() {
        Calendar picked = (Calendar) date.clone();
        // The library's wheels also limit the month and day in the first and last year of the
        // range, so the date is already in range; this stub limits only the year wheel and pulls
        // an out-of-range date back to the nearest end here on submit.
        if (startDate != null && picked.before(startDate)) picked = (Calendar) startDate.clone();
        if (endDate != null && picked.after(endDate)) picked = (Calendar) endDate.clone();
        // The library passes the clicked submit view as v; this stub always passes null.
        if (listener != null) listener.onTimeSelect(picked.getTime(), null);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String submitText, cancelText;
        private int submitColor, cancelColor;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private Calendar date, startDate, endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which wheels show: year, month, day, hours, minutes, seconds. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Looks of the library's wheels that NumberPickers do not have: kept for the callers, no effect here. */
        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setDividerType(WheelView.DividerType type) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        /**
         * Ignored here, while the library draws these labels beside each wheel's value.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /**
         * Ignored here, while in the library true shows the picker in a centred dialog instead of
         * at the bottom of the screen.
         */
        public Builder isDialog(boolean dialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
