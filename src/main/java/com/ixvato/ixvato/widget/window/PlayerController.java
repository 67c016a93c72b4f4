/*
 * Builds the video controller's view as a vertical column with a back button above the view the
 * parent MediaController makes. A tap on the back button calls whichever ExitListener was last
 * passed to setGetVideoPositionCallBack, and does nothing while none is set.
 */
package com.ixvato.ixvato.widget.window;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvato.ixvato.aliyun.MediaController;
import com.ixvato.ixvato.aliyun.VideoView;

/**
 * 视频学习的控制条: 阿里云控制条加一个返回键, 返回时交给 ExitListener(保存观看位置后退出)
 */
public class PlayerController extends MediaController {

    public interface ExitListener {
        void onExit();
    }

    private ExitListener exitListener;

    public PlayerController(Context context, VideoView videoView, Activity activity, FragmentManager fragmentManager) {
        super(context);
    }

    @Override
    protected View makeControllerView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView back = new ImageView(getContext());
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitListener != null) {
                    exitListener.onExit();
                }
            }
        });
        layout.addView(back);
        // The parent's own controller view is added second, so the back button sits at the top of
        // the column above it.
        layout.addView(super.makeControllerView());
        return layout;
    }

    public void setGetVideoPositionCallBack(ExitListener listener) {
        exitListener = listener;
    }
}
