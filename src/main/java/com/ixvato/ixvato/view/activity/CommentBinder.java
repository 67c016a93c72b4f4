/*
 * Fills one row view of the comment list from a comment bean: a round avatar loaded with Glide,
 * the commenter's name, gender, age and time, the star rating with its text, and the comment body.
 * The class is a Kotlin three-argument function, the form in which AllEvaluationActivity passes it
 * to GenericRvAdapter; invoke forwards to bindItem and returns Unit.
 */
package com.ixvato.ixvato.view.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.CoachContentsInfo;
import com.ixvato.ixvato.widget.GlideCircleTransform;
import com.ixvato.ixvato.widget.custom.RatingBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Binds one comment row of the all-evaluation list.
 */
final class CommentBinder
        extends Lambda<Unit>
        implements Function3<View, CoachContentsInfo.DataBean.ListBean.CommentBean, Integer, Unit>
{
    /**
     * Used only to supply a context to Glide and to the circle transform.
     */
    final RecyclerView recyclerView;

    CommentBinder(final RecyclerView recyclerView) {
        // Arity 3 matches the three Function3 parameters.
        super(3);
        this.recyclerView = recyclerView;
    }

    @Override
    public Unit invoke(final View view, final CoachContentsInfo.DataBean.ListBean.CommentBean listBean, final Integer position) {
        // position is unboxed here, so a null Integer would throw NullPointerException before any
        // binding.
        bindItem(view, listBean, position);
        return Unit.INSTANCE;
    }

    /**
     * Rating views and comment text are made visible and tv_stu_contents is hidden on every bind,
     * so a recycled row does not keep an earlier visibility.
     */
    public final void bindItem(final View view, final CoachContentsInfo.DataBean.ListBean.CommentBean listBean, final int position) {
        view.setBackgroundResource(R.color.white);
        int defaultHead;
        // The constant string is compared first, so a null gender is safe to pass; any value other
        // than that string, including null, picks the nan_normal default avatar.
        if ("\u5973".equals(listBean.getGender())) {
            defaultHead = R.mipmap.nv_normal;
        }
        else {
            defaultHead = R.mipmap.nan_normal;
        }
        // The default avatar is both the placeholder while loading and the fallback when the URL
        // fails, and the image goes through GlideCircleTransform with 0.5f and a fixed color.
        Glide.with(this.recyclerView.getContext()).load(listBean.getHeadUrl()).transform(new BitmapTransformation[] { new GlideCircleTransform(this.recyclerView.getContext(), 0.5f, Color.parseColor("#f7f2f2")) }).placeholder(defaultHead).error(defaultHead).into((ImageView) view.findViewById(R.id.img_stu_heads));
        ((TextView)view.findViewById(R.id.tv_stu_names)).setText(listBean.getName());
        ((TextView)view.findViewById(R.id.tv_stu_sexs)).setText(listBean.getGender());
        ((TextView)view.findViewById(R.id.tv_stu_ages)).setText(String.valueOf(listBean.getAge()));
        ((TextView)view.findViewById(R.id.tv_stu_dates)).setText(listBean.getContentTime());
        ((RatingBar)view.findViewById(R.id.rc_rates)).setVisibility(View.VISIBLE);
        ((TextView)view.findViewById(R.id.tv_rc_rates)).setVisibility(View.VISIBLE);
        ((TextView)view.findViewById(R.id.tv_stu_evaluations)).setVisibility(View.VISIBLE);
        ((RatingBar)view.findViewById(R.id.rc_rates)).setStar(listBean.getGrade());
        ((TextView)view.findViewById(R.id.tv_rc_rates)).setText(listBean.getGrade() + "分");
        ((TextView)view.findViewById(R.id.tv_stu_evaluations)).setText(listBean.getContent());
        ((TextView)view.findViewById(R.id.tv_stu_contents)).setVisibility(View.GONE);
    }
}
