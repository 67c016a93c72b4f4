/*
 * Clamps a proposed drag offset so that a dragged view stays within the screen. Left and top are
 * offsets relative to the view's current getLeft and getTop. Left is bounded by the screen width;
 * top is bounded by the screen height minus a top offset and by a limit taken from a parent view's
 * height. The two public methods differ only in the parent view passed and in whether the status
 * bar height is subtracted.
 */
package com.ixvato.ixvato.utils;

import android.view.View;

public class DragPositionUtils {

    private static int clampTop(int top, int topOffset, View dragView, View parentView) {

        // The first check wins: a value above the screen-based limit is reduced to it; otherwise a
        // value at or below the parent-based limit is raised to it.
        if (top > AppUtils.getScreenHeight(AppContext.context) - dragView.getHeight() - dragView.getTop() - topOffset) {
            return AppUtils.getScreenHeight(AppContext.context) - dragView.getHeight() - dragView.getTop() - topOffset;
        } else if (top <= (parentView.getHeight() - dragView.getHeight() - dragView.getTop())) {
            return (parentView.getHeight() - dragView.getHeight() - dragView.getTop());
        }
        return top;
    }

    private static int clampLeft(int left, View dragView) {

        // Offsets range from -getLeft to screenWidth - width - getLeft. With getLeft 100, width
        // 200 and a 1080 screen, left stays within [-100, 780].
        if (left < -(dragView.getLeft())) {
            return -(dragView.getLeft());
        } else if (left
                         > (AppUtils.getScreenWidth2(AppContext.context)
                                    - dragView.getWidth()
                                    - dragView.getLeft())) {
            return (AppUtils.getScreenWidth2(AppContext.context)
                            - dragView.getWidth()
                            - dragView.getLeft());
        }
        return left;
    }

    /**
     * 获取Drag位置
     * @param left 左边距
     * @param top 上边距
     * @param dragView 拖拽覆盖视图
     * @param activityDecorView 布局根视图
     * @return 拖拽视图、左边距及上边距的PositionArray
     */
    public static int[] calculateDragPosition(int left, int top, View dragView,
                                              View activityDecorView) {
        left = clampLeft(left, dragView);

        // The status bar height is passed as topOffset, which lowers the screen-based limit; the
        // full-screen variant passes 0.
        top = clampTop(top, AppUtils.getStatusBarHeight(), dragView, activityDecorView);
        return new int[]{left, top};
    }

    /**
     * 计算全屏显示时，Drag位置
     * @param left 左边距
     * @param top 上边距
     * @param dragView 拖拽覆盖视图
     * @param rootView 布局根视图
     * @return 拖拽视图、左边距及上边距的PositionArray
     */
    public static int[] calculateFullScreenDragPosition(int left, int top, View dragView,
                                                        View rootView) {
        left = clampLeft(left, dragView);

        top = clampTop(top, 0, dragView, rootView);
        return new int[]{left, top};
    }

}
