/*
 * Produces a repeating ripple on two views. Each view grows from 0.7 to 7 times its size with a
 * decelerating curve while its alpha drops from 1 to 0, and the cycle restarts forever. findViews,
 * prepareAnimations and startAnimations must run in that order. The first view starts after 100 ms
 * and the second after 500 ms, so the two rings pulse out of step. cancelAnimations null-checks
 * each animator, so calling it before preparation is harmless.
 */
package com.ixvato.ixvato.widget.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.ixvato.ixvato.R;

/**
 * 雷达那个动画
 */
public class CoachScaleAnimator {

    private View coachView;

    private View secondaryView;

    private Context context;

    private View rootView;


    /**
     * Scale X, scale Y and alpha for coachView; the three share the same duration and delay, so
     * the view grows and fades as one.
     */
    ValueAnimator scaleXAnimator;
    ValueAnimator scaleYAnimator;
    ValueAnimator alphaAnimator;

    /**
     * The same three properties for secondaryView, started later to give the second ring.
     */
    ValueAnimator secondScaleXAnimator;
    ValueAnimator secondScaleYAnimator;
    ValueAnimator secondAlphaAnimator;

    /**
     * Length in milliseconds of one grow-and-fade cycle; each repeat restarts from 0.7 scale and
     * full alpha.
     */
    private int duration = 1500;

    /**
     * The start delay applies only before the first cycle, so the 400 ms gap between the views
     * persists across repeats. Example: at 600 ms the first view is 500 ms into its cycle and the
     * second is 100 ms into its own.
     */
    private int shortDelay = 100;
    private int longDelay = 500;


    public CoachScaleAnimator(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
    }


    /**
     * Despite its name, this uses DecelerateInterpolator: growth is fast at first and slows as the
     * view nears full size.
     */
    private ValueAnimator createAnticipateAnimator(View view, String property, float from, float to) {
        ValueAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setInterpolator(new DecelerateInterpolator());

        return animator;
    }

    /**
     * No interpolator is set, so the fade keeps the platform default (accelerate-decelerate)
     * rather than a constant rate.
     */
    private ValueAnimator createLinearAnimator(View view, String property, float from, float to) {
        ValueAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);

        return animator;
    }


    /**
     * Must run before prepareAnimations, which builds its animators on coachView and
     * secondaryView.
     */
    public void findViews() {

        if (rootView == null) {
            return;
        }

        coachView = rootView.findViewById(R.id.tv_coach_animation1);
        secondaryView = rootView.findViewById(R.id.tv_coach_animation2);
    }


    /**
     * With INFINITE repeat count these animators never end by themselves; only cancelAnimations
     * stops them.
     */
    public void startAnimations() {
        if (scaleXAnimator != null) {
            scaleXAnimator.setDuration(duration);
            scaleXAnimator.setStartDelay(shortDelay);
            scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);

            scaleXAnimator.start();
        }

        if (scaleYAnimator != null) {
            scaleYAnimator.setDuration(duration);
            scaleYAnimator.setStartDelay(shortDelay);
            scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleYAnimator.start();
        }

        if (alphaAnimator != null) {
            alphaAnimator.setDuration(duration);
            alphaAnimator.setStartDelay(shortDelay);
            alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnimator.start();
        }

        if (secondScaleXAnimator != null) {
            secondScaleXAnimator.setDuration(duration);
            secondScaleXAnimator.setStartDelay(longDelay);
            secondScaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
            secondScaleXAnimator.start();
        }

        if (secondScaleYAnimator != null) {
            secondScaleYAnimator.setDuration(duration);
            secondScaleYAnimator.setStartDelay(longDelay);
            secondScaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
            secondScaleYAnimator.start();
        }

        if (secondAlphaAnimator != null) {
            secondAlphaAnimator.setDuration(duration);
            secondAlphaAnimator.setStartDelay(longDelay);
            secondAlphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            secondAlphaAnimator.start();
        }

    }


    /**
     * Builds but does not start the animators; coachView and secondaryView must already have been
     * found.
     */
    public void prepareAnimations() {

        scaleXAnimator = createAnticipateAnimator(coachView,
                "scaleX", 0.7f, 7f);

        scaleYAnimator = createAnticipateAnimator(coachView,
                "scaleY", 0.7f, 7f);

        alphaAnimator = createLinearAnimator(coachView,
                "alpha", 1f, 0f);

        secondScaleXAnimator = createAnticipateAnimator(secondaryView,
                "scaleX", 0.7f, 7f);

        secondScaleYAnimator = createAnticipateAnimator(secondaryView,
                "scaleY", 0.7f, 7f);

        secondAlphaAnimator = createLinearAnimator(secondaryView,
                "alpha", 1f, 0f);
    }


    /**
     * Needed to stop the infinite repeats; an animator that is not cancelled keeps updating its
     * view.
     */
    public void cancelAnimations() {

        if (scaleXAnimator != null) {
            scaleXAnimator.cancel();
        }

        if (scaleYAnimator != null) {
            scaleYAnimator.cancel();
        }

        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }

        if (secondScaleXAnimator != null) {
            secondScaleXAnimator.cancel();
        }


        if (secondScaleYAnimator != null) {
            secondScaleYAnimator.cancel();
        }

        if (secondAlphaAnimator != null) {
            secondAlphaAnimator.cancel();
        }

    }
}
