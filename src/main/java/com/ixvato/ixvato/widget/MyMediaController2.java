/*
 * Media controller for course videos that stacks a back button above the standard controls and
 * anchors itself to a given container instead of the view it is handed. The back button has no
 * action of its own. It calls the listener set through setBackUpdataView, so the page decides what
 * back does, and nothing happens while no listener is set.
 */
package com.ixvato.ixvato.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

/**
 * 课程详情里视频的控制条, 放在视频的容器里; 返回键交给页面(退出全屏)
 */
public class MyMediaController2 extends MediaController {

    public interface BackUpdateListener {
        void onBackUpdate();
    }

    /**
     * When null, setAnchorView uses the view the caller passes.
     */
    private final FrameLayout container;
    private ImageView back;
    private BackUpdateListener backUpdateListener;

    public MyMediaController2(Context context, VideoView videoView, boolean showBack, FrameLayout container) {
        super(context);
        this.container = container;
        back.setVisibility(showBack ? VISIBLE : GONE);
    }

    @Override
    protected View makeControllerView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Kept in a field so the constructor can show or hide it according to showBack.
        back = new ImageView(getContext());
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backUpdateListener != null) {
                    backUpdateListener.onBackUpdate();
                }
            }
        });
        layout.addView(back);
        // The base controller's own view goes below the back button in the vertical layout.
        layout.addView(super.makeControllerView());
        return layout;
    }

    @Override
    public void setAnchorView(View view) {
        // A given container takes the place of the view the caller passes.
        super.setAnchorView(container != null ? container : view);
    }

    public void setBackUpdataView(BackUpdateListener listener) {
        backUpdateListener = listener;
    }
}
