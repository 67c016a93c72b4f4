/*
 * Slides three buttons from their current y position to a fixed y with an anticipate-overshoot
 * curve, while a fourth view rotates from 0 to 90 degrees. The caller must run findViews, then
 * prepareAnimations, then startAnimations. prepareAnimations reads each button's current y, so the
 * buttons should already be laid out at that point. cancelAnimations checks each animator for
 * null, so it can be called at any time. All four animations last 700 ms, and the picture and
 * camera buttons start 100 and 200 ms after the other two, giving a staggered slide.
 */
package com.ixvato.ixvato.widget.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.ixvato.ixvato.R;

public class ButtonSlideAnimator {

    private View textButton;
    private View pictureButton;
    private View cameraButton;
    private View dismissButton;

    /**
     * Starting y of each button, captured in prepareAnimations; each slide runs from this value to
     * slideEndY.
     */
    private float textButtonY;
    private float pictureButtonY;
    private float cameraButtonY;

    private int initialDuration = 2100;
    /**
     * Absolute target y in pixels, not scaled by screen density, so the buttons end at the same
     * pixel row on every screen.
     */
    private int slideEndY = 1600;

    private int animDuration = 700;


    /**
     * Start offsets for the stagger: the picture button starts 100 ms and the camera button 200 ms
     * after the text button and the rotation, which have no delay.
     */
    private int firstDelay = 100;
    private int secondDelay = 200;

    private int screenHeight;

    private Context context;

    private View rootView;


    ValueAnimator textButtonAnimator;
    ValueAnimator pictureButtonAnimator;
    ValueAnimator cameraButtonAnimator;
    ValueAnimator dismissRotateAnimator;


    public ButtonSlideAnimator(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;

        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }


    /**
     * AnticipateOvershootInterpolator first pulls the view slightly back, then carries it past the
     * target before it settles there.
     */
    private ValueAnimator createAnticipateAnimator(View view, String property, float from, float to) {
        ValueAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setInterpolator(new AnticipateOvershootInterpolator());

        return animator;
    }

    /**
     * No interpolator is set, so the animator keeps the platform default (accelerate-decelerate).
     */
    private ValueAnimator createLinearAnimator(View view, String property, float from, float to) {
        ValueAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);

        return animator;
    }


    /**
     * If rootView is null the view fields stay null, and prepareAnimations then has nothing to
     * read positions from; it needs this method to have found all four views.
     */
    public void findViews() {

        if (rootView == null) {
            return;
        }

        textButton = rootView.findViewById(R.id.btn_open_text);
        pictureButton = rootView.findViewById(R.id.btn_open_picture);
        cameraButton = rootView.findViewById(R.id.btn_open_camera);
        dismissButton = rootView.findViewById(R.id.btn_dismiss);
    }


    /**
     * Does nothing until prepareAnimations has built the animators. Duration and delay are applied
     * here, right before each start, not when the animators are created.
     */
    public void startAnimations() {
        if (pictureButtonAnimator != null) {
            pictureButtonAnimator.setDuration(animDuration);
            pictureButtonAnimator.setStartDelay(firstDelay);
            pictureButtonAnimator.start();
        }

        if (cameraButtonAnimator != null) {
            cameraButtonAnimator.setDuration(animDuration);
            cameraButtonAnimator.setStartDelay(secondDelay);
            cameraButtonAnimator.start();
        }

        if (textButtonAnimator != null) {
            textButtonAnimator.setDuration(animDuration);
            textButtonAnimator.start();
        }

        if (dismissRotateAnimator != null) {
            dismissRotateAnimator.setDuration(animDuration);
            dismissRotateAnimator.start();
        }

    }


    /**
     * Builds the animators but does not start them. Calling it again re-captures the y positions,
     * so calling it while the buttons are displaced makes that displaced spot the new start point.
     */
    public void prepareAnimations() {
        textButtonY = textButton.getY();
        pictureButtonY = pictureButton.getY();
        cameraButtonY = cameraButton.getY();

        textButtonAnimator = createAnticipateAnimator(textButton,
                "y", textButtonY, slideEndY);

        pictureButtonAnimator = createAnticipateAnimator(pictureButton,
                "y", pictureButtonY, slideEndY);

        cameraButtonAnimator = createAnticipateAnimator(cameraButton,
                "y", cameraButtonY, slideEndY);

        dismissRotateAnimator = createLinearAnimator(dismissButton,
                "rotation", 0, 90);
    }


    /**
     * cancel stops each animator at its current value, so the views stay wherever they were
     * mid-slide rather than jumping to the end.
     */
    public void cancelAnimations() {

        if (textButtonAnimator != null) {
            textButtonAnimator.cancel();
        }

        if (pictureButtonAnimator != null) {
            pictureButtonAnimator.cancel();
        }

        if (cameraButtonAnimator != null) {
            cameraButtonAnimator.cancel();
        }

        if (dismissRotateAnimator != null) {
            dismissRotateAnimator.cancel();
        }

    }
}
