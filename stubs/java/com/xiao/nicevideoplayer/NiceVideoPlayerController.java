package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for NiceVideoPlayer's NiceVideoPlayerController (library not served): the view laid
 * over a player, told of its state.
 */
public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    protected abstract void onPlayStateChanged(int playState);

    protected abstract void reset();
}
