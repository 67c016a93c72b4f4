/*
 * Builds five 16 dp star ImageViews with 2 dp gaps, each with a click handler that rates by its
 * 1-based position. setStar clamps the rating and repaints every star image; the rating is stored
 * as a float. The bar's own clickable flag decides whether taps count.
 */
package com.ixvato.ixvato.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvato.ixvato.R;

/**
 * Five stars in a row. setStar shows a rating (whole stars); while clickable, a tap on a star sets
 * the rating to that star and tells the listener.
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;
    private OnRatingChangeListener onRatingChangeListener;
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // A final copy is needed for the anonymous listener; star i sets the rating to i + 1.
            final int index = i;
            ImageView starView = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = gap;
            starView.setLayoutParams(params);
            starView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while the bar is not clickable; the constructor makes it
                    // clickable.
                    if (!RatingBar.this.isClickable()) return;
                    setStar(index + 1);
                    // The listener always gets a whole number, and setStar alone never calls it.
                    if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(index + 1);
                }
            });
            addView(starView);
        }
        setClickable(true);
        setStar(0);
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        // Math.round decides the filled stars from left to right, e.g. 2.5 fills 3 stars and 2.4
        // fills 2. getChildAt(i) relies on the five stars being the bar's first children.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(this.star)
                    ? R.mipmap.rating_star_selected : R.mipmap.rating_star_unselect);
        }
    }

    public float getStar() {
        return star;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }
}
