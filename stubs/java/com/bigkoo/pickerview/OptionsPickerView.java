/**
 * Stand-in for Android-PickerView 3.x's OptionsPickerView (library not served): one to three linked option wheels
 * (the second lists options2Items[first], the third options3Items[first][second]); submit tells the listener the
 * three selected indexes.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final boolean[] cyclic;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1, wheel2, wheel3;
    private int option1, option2, option3;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.submitText, builder.cancelText, builder.submitColor, builder.cancelColor,
                builder.bgColor, builder.outSideCancelable);
        listener = builder.listener;
        cyclic = builder.cyclic;
        option1 = builder.option1;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels.removeAllViews();
        wheel1 = addWheel(cyclic[0]);
        wheel2 = options2Items == null ? null : addWheel(cyclic[1]);
        wheel3 = options3Items == null ? null : addWheel(cyclic[2]);
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheel1) {
                    option1 = newVal;
                    option2 = 0;
                    option3 = 0;
                } else if (picker == wheel2) {
                    option2 = newVal;
                    option3 = 0;
                } else {
                    option3 = newVal;
                }
                fill();
            }
        };
        wheel1.setOnValueChangedListener(relink);
        if (wheel2 != null) wheel2.setOnValueChangedListener(relink);
        if (wheel3 != null) wheel3.setOnValueChangedListener(relink);
        fill();
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null) return new String[0];
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(items.get(i));
        return texts;
    }

    private void fill() {
        if (wheel1 == null) return;
        setTexts(wheel1, texts(options1Items), option1);
        option1 = wheel1.getValue();
        if (wheel2 != null) {
            setTexts(wheel2, texts(at(options2Items, option1)), option2);
            option2 = wheel2.getValue();
        }
        if (wheel3 != null) {
            setTexts(wheel3, texts(at(at(options3Items, option1), option2)), option3);
            option3 = wheel3.getValue();
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        fill();
    }

    @Override
    protected void onSubmit() {
        // The library passes the clicked submit view as v; this stub always passes null.
        if (listener != null) listener.onOptionsSelect(option1, wheel2 == null ? 0 : option2, wheel3 == null ? 0 : option3, null);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText, cancelText;
        private int submitColor, cancelColor, bgColor;
        private boolean outSideCancelable = true;
        private boolean[] cyclic = {false, false, false};
        private int option1;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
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

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        /** Looks of the library's wheels that NumberPickers do not have: kept for the callers, no effect here. */
        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setDividerType(WheelView.DividerType type) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setTextColorOut(int color) {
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

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
