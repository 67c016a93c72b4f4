/*
 * Wraps one list row and caches its child views by id, so repeated binds skip findViewById. The
 * constructor stores the holder as the row's tag, which is how BaseListAdapter and obtain get it
 * back from a recycled view. Each setter finds a child with findView, casts it to the widget type
 * it needs, makes one change and returns the holder, so calls can be chained.
 */
package com.ixvato.ixvato.listadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public class ViewHolder {

    /**
     * Both obtain and BaseListAdapter set this to the layout resource id the row was inflated
     * from.
     */
    protected int viewType;
    private Context context;

    private View itemView;
    protected int position;
    /**
     * Child views keyed by view id, filled lazily by findView.
     */
    private SparseArray<View> views;

    public ViewHolder(Context context, final View itemView, ViewGroup parent, int position) {
        this.context = context;
        this.itemView = itemView;
        this.position = position;

        this.views = new SparseArray<>();

        itemView.setTag(this);
    }

    /**
     * Creates a holder for a new row or reuses the one tagged on convertView and updates only its
     * position; a convertView that this class did not tag fails the cast.
     */
    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder viewHolder;
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            viewHolder = new ViewHolder(context, itemView, parent, position);
            viewHolder.viewType = layoutId;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.position = position;
        }
        return viewHolder;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The caller's target type decides T, so a wrong type fails with a ClassCastException at the
     * call site rather than here.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    @SuppressLint("NewApi")
    public ViewHolder setAlpha2(int viewId, float value) {
        // Views have no setAlpha before Honeycomb, so a zero-length AlphaAnimation that keeps its
        // end state holds the alpha instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            findView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public ViewHolder setRatingMax(int viewId, float value, int max) {
        RatingBar rb = findView(viewId);
        // The max is set before the rating, so the new value is limited by the new max rather than
        // the old one.
        rb.setMax(max);
        rb.setRating(value);
        return this;
    }

    public ViewHolder setImageResource2(int viewId, int resId) {
        ((ImageView) findView(viewId)).setImageResource(resId);
        return this;
    }

    public ViewHolder setProgressMax(int viewId, int progress, int max) {
        ProgressBar pb = findView(viewId);
        // Same order as for the rating: with an old max of 100, setting progress 150 first would
        // clamp it to 100 before the max rose to 200.
        pb.setMax(max);
        pb.setProgress(progress);
        return this;
    }

    public ViewHolder setTagWithKey(int viewId, int key, Object tag) {
        findView(viewId).setTag(key, tag);
        return this;
    }

    public ViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ((ImageView) findView(viewId)).setImageBitmap(bitmap);
        return this;
    }

    public ViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ((ImageView) findView(viewId)).setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        findView(viewId).setOnLongClickListener(listener);
        return this;
    }

    public ViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
        findView(viewId).setOnTouchListener(listener);
        return this;
    }

    public ViewHolder setTag2(int viewId, Object object) {
        findView(viewId).setTag(object);
        return this;
    }

    public ViewHolder setText2(int viewId, String value) {
        ((TextView) findView(viewId)).setText(value);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they give up their space in the layout.
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = (TextView) findView(viewId);
            view.setTypeface(typeface);
            // Adds subpixel text positioning to the existing paint flags instead of replacing
            // them.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public int getViewType() {
        return viewType;
    }

    public ViewHolder setRating2(int viewId, float rating) {
        ((RatingBar) findView(viewId)).setRating(rating);
        return this;
    }

    public ViewHolder setBackgroundColor2(int viewId, int color) {
        findView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder setChecked2(int viewId, boolean checked) {
        ((Checkable) findView(viewId)).setChecked(checked);
        return this;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public ViewHolder linkify(int id) {
        TextView view = (TextView) findView(id);
        // Turns web addresses, email addresses, phone numbers and map addresses in the text into
        // links.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    public ViewHolder setBackgroundResource2(int viewId, int resId) {
        findView(viewId).setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setTextColor2(int viewId, int color) {
        ((TextView) findView(viewId)).setTextColor(color);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        ((TextView) findView(viewId)).setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    public ViewHolder setProgress2(int viewId, int progress) {
        ((ProgressBar) findView(viewId)).setProgress(progress);
        return this;
    }

    public ViewHolder setMax2(int viewId, int max) {
        ((ProgressBar) findView(viewId)).setMax(max);
        return this;
    }
}
