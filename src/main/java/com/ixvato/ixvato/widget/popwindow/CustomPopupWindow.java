package com.ixvato.ixvato.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow弹出窗的管理器。
 * 
 */
public class CustomPopupWindow {
    public PopupWindow popupWindow;
    /**
     * Static, so it is shared by every popup; each new Builder overwrites it, and the last one
     * created is used by all later inflation.
     */
    private static Context appContext;
    private View contentView;

    /**
     * 构建popwindow实体
     * 
     * @param mBuilder
     *            Builder对象
     */
    public CustomPopupWindow(Builder mBuilder) {
        // Relies on appContext, which the Builder constructor always sets before build() runs.
        contentView = LayoutInflater.from(appContext).inflate(mBuilder.layoutId, null);
        popupWindow = new PopupWindow(contentView, mBuilder.width, mBuilder.height, mBuilder.focusable);
        popupWindow.setTouchable(mBuilder.touchable);
        if (mBuilder.animationStyle != 0) {
            popupWindow.setAnimationStyle(mBuilder.animationStyle);
        }
        // One flag drives both inside and outside touch handling.
        popupWindow.setOutsideTouchable(mBuilder.touchable);
        // Gives the window a non-null empty background. On older platform versions, outside-touch
        // dismissal depends on there being a background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(appContext.getResources(), (Bitmap) null));

    }

    /**
     * 获取弹出框布局中的子view
     */
    public View findViewById(int id) {
        // Looks in the popup's own content view, not the activity's. The result is null when no
        // view has that id.
        if (popupWindow != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    /**
     * show PopupWindow
     * 
     * @param parentId
     *            用作显示位置的布局ID
     * @param gravity
     *            显示位置，如：Gravity.CENTER
     * @param x
     *            x坐标
     * @param y
     *            y坐标
     */
    public CustomPopupWindow showLayoutAtLocation(int parentId, int gravity, int x, int y) {
        if (popupWindow != null) {
            // Uses the activity's attached window root so the popup gets a valid window token.
            View root = ((Activity) appContext).getWindow().getDecorView();
            popupWindow.showAtLocation(root, gravity, x, y);
        }
        return this;
    }

    /**
     * show PopupWindow
     * 
     * @param parentId
     *            用作锚点的布局ID
     * @param x
     *            x坐标
     * @param y
     *            y坐标
     */
    public CustomPopupWindow showLayoutAsDropDown(int parentId, int x, int y, int gravity) {
        if (popupWindow != null) {
            View root = ((Activity) appContext).getWindow().getDecorView();
            // The four-argument showAsDropDown with gravity needs API level 19 or higher.
            popupWindow.showAsDropDown(root, x, y, gravity);
        }
        return this;
    }

    public CustomPopupWindow showAsDropDown(View v, int x, int y, int gravity) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(v, x, y, gravity);
        }
        return this;
    }

    /**
     * 产生PopupWindow建造者对象
     */
    public static class Builder {
        /**
         * Unset width and height stay 0, and unset flags stay false.
         */
        private int layoutId; // 布局id
        private int width; // 布局的宽
        private int height; // 布局的高
        private boolean touchable; // 是否是可点击的
        private boolean focusable; // 是否获取焦点
        private int animationStyle; // 显示及隐藏动画

        public Builder(Context context) {
            appContext = context;
        }

        /**
         * 设置布局id
         * 
         * @param layoutId
         *            id值
         * @return {@link Builder}对象
         */
        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /**
         * 设置弹出框的宽
         * 
         * @param width
         *            宽的的尺寸
         * @return {@link Builder}对象
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * 设置弹出框的高
         * 
         * @param height
         *            高的尺寸
         * @return {@link Builder}对象
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * 设置是否获得焦点
         * 
         * @param focusable
         *            是否获得焦点
         * @return {@link Builder}对象
         */
        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        /**
         * 设置是否可触摸
         * 
         * @param touchable
         *            是否可触摸
         * @return {@link Builder}对象
         */
        public Builder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        /**
         * 设置弹出框的动画
         * 
         * @param animationStyle
         *            参考style里面动画的定义
         * @return {@link Builder}对象
         */
        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }

    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * The id must exist in the popup layout; otherwise findViewById returns null and this call
     * throws.
     */
    public void setFocusListener(int id, View.OnFocusChangeListener listener) {
        findViewById(id).setOnFocusChangeListener(listener);
    }
}
