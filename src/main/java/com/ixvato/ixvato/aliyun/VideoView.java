/*
 * Wraps one AliyunVodPlayer that draws into this surface. setPlaySource stops the player and
 * prepares the new video asynchronously. When preparation finishes, onPrepared applies any pending
 * seek, calls the outside listener and starts playback unless told to wait or paused meanwhile.
 * The flags prepared, paused and waitForStart, together with seekWhenPrepared, carry calls made
 * before preparation over to it. setMediaController links a MediaController, which then drives
 * this view.
 */
package com.ixvato.ixvato.aliyun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

/**
 * 阿里云点播播放视图: 用视频id和服务器给的播放凭证准备播放(AliyunVodPlayer), 由 MediaController 控制
 */
public class VideoView extends SurfaceView {

    /**
     * Created by init in both constructors and reused for every source.
     */
    private AliyunVodPlayer player;
    private MediaController mediaController;
    private IAliyunVodPlayer.OnPreparedListener outPreparedListener;
    /** 准备好后是否等待 startPlay() 才播放 */
    private boolean waitForStart;
    /**
     * A position in milliseconds that is waiting for preparation; -1 means none is pending.
     */
    private long seekWhenPrepared = -1;
    /**
     * False from setPlaySource until onPrepared. startPlay and setVideoQuality act on the player
     * only when it is true.
     */
    private boolean prepared;
    /**
     * Set by pausePlay and cleared by startPlay, replay and setPlaySource. A pause made while the
     * video is still preparing keeps onPrepared from starting it.
     */
    private boolean paused;
    /**
     * Passed to the play-auth builder by the next setPlaySource. It is also applied at once when a
     * video is already prepared.
     */
    private String quality;

    public VideoView(Context context) {
        super(context);
        init(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        player = new AliyunVodPlayer(context);
        player.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                prepared = true;
                if (seekWhenPrepared >= 0) {
                    // The seek happens before the listener and the start so that playback begins
                    // at the saved position. The value goes back to -1 so the next preparation
                    // does not reuse it.
                    player.seekTo((int) seekWhenPrepared);
                    seekWhenPrepared = -1;
                }
                if (outPreparedListener != null) {
                    outPreparedListener.onPrepared();
                }
                // For example, setPlaySource(..., false) plays as soon as preparation finishes.
                // With true, playback waits for a startPlay call.
                if (!waitForStart && !paused) {
                    startPlay();
                }
            }
        });
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player draws into the surface only after it gets this holder. surfaceChanged
                // passes size changes on to it.
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                player.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    /**
     * @param waitForStart true: 准备好后不自动播放, 等 startPlay()
     */
    public void setPlaySource(Context context, String playAuth, String videoId, boolean waitForStart) {
        // All three flags are reset so the previous video's pause or readiness does not carry over
        // to the new one.
        this.waitForStart = waitForStart;
        prepared = false;
        paused = false;
        AliyunPlayAuth.AliyunPlayAuthBuilder builder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        builder.setVid(videoId);
        builder.setPlayAuth(playAuth);
        builder.setQuality(quality);
        // The current playback is stopped before the new source is prepared asynchronously.
        player.stop();
        player.prepareAsync(builder.build());
    }

    public void setVideoQuality(String quality) {
        this.quality = quality;
        if (prepared) {
            player.changeQuality(quality);
        }
    }

    public void setMediaController(MediaController controller) {
        mediaController = controller;
        if (controller != null) {
            controller.setVideoView(this);
            // The controller is placed over the parent when there is one; before this view is
            // attached, it falls back to this view itself.
            View anchor = getParent() instanceof View ? (View) getParent() : this;
            controller.setAnchorView(anchor);
        }
    }

    public void startPlay() {
        // Clears both flags even when the video is not prepared yet, so onPrepared will then start
        // playback by itself.
        waitForStart = false;
        paused = false;
        if (!prepared) {
            return;
        }
        // A paused player resumes from its position. In any other state it is started.
        if (player.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused) {
            player.resume();
        } else {
            player.start();
        }
    }

    public void pausePlay() {
        paused = true;
        player.pause();
    }

    /**
     * Reports the paused flag kept by this class, not the player's own state.
     */
    public boolean isPlayPaused() {
        return paused;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void replay() {
        paused = false;
        player.replay();
    }

    /** 还没准备好时记下位置, 准备好后再跳 */
    public void seekToPosition(long position) {
        if (prepared) {
            player.seekTo((int) position);
        } else {
            // Only the latest position is kept. A second seek before preparation replaces the
            // first.
            seekWhenPrepared = position;
        }
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    /**
     * The player is stopped and released, so this view should not be used to play again
     * afterwards.
     */
    public void destroyPlayer() {
        player.stop();
        player.release();
    }

    /** 屏幕旋转后按新的大小重新布局 */
    public void updateSurfaceSize(int widthScale, int heightScale) {
        requestLayout();
        player.surfaceChanged();
    }

    /**
     * Kept apart from the player because init installs this view's own prepared listener on the
     * player. Passing this one to the player would replace that listener and lose the pending seek
     * and the auto-start.
     */
    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        outPreparedListener = listener;
    }

    /**
     * This and the setters below hand their listener straight to the player, replacing any earlier
     * one of the same kind.
     */
    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    public void setOnFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener listener) {
        player.setOnFirstFrameStartListener(listener);
    }

    public void setOnUrlTimeExpiredListener(IAliyunVodPlayer.OnUrlTimeExpiredListener listener) {
        player.setOnUrlTimeExpiredListener(listener);
    }

    public void setOnErrorListener(IAliyunVodPlayer.OnErrorListener listener) {
        player.setOnErrorListener(listener);
    }

    public void setOnTimeExpiredErrorListener(IAliyunVodPlayer.OnTimeExpiredErrorListener listener) {
        player.setOnTimeExpiredErrorListener(listener);
    }

    public void setOnInfoListener(IAliyunVodPlayer.OnInfoListener listener) {
        player.setOnInfoListener(listener);
    }

    public void setOnLoadingListener(IAliyunVodPlayer.OnLoadingListener listener) {
        player.setOnLoadingListener(listener);
    }
}
