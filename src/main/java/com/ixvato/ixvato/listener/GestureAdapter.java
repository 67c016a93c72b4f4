/*
 * Lets a subclass pass one object as both the gesture and the double-tap listener and override
 * only the callbacks it needs; every other callback reports the event as not consumed.
 */
package com.ixvato.ixvato.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * No-op adapter for both gesture listener interfaces; onDown returns true so that further gestures are delivered.
 */
public class GestureAdapter implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // GestureDetector ignores the rest of a gesture when onDown returns false, so scroll,
        // fling and tap callbacks in subclasses depend on this true.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
