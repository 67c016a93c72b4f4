package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

/**
 * Stand-in for Vitamio's VideoView (native library not served): a surface over the stand-in
 * MediaPlayer. A path opens the player; start() before it is prepared starts it once prepared, as
 * the real view does; the media controller is attached to the view's parent.
 */
public class VideoView extends SurfaceView implements MediaController.MediaPlayerControl {

    public static final int VIDEO_LAYOUT_ORIGIN = 0;
    public static final int VIDEO_LAYOUT_SCALE = 1;

    private MediaPlayer mediaPlayer;
    private MediaController mediaController;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnInfoListener onInfoListener;
    private MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private boolean startWhenPrepared;
    private long seekWhenPrepared;
    private int videoQuality;
    private int bufferSize;
    private int videoLayout;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        openVideo(path);
    }

    public void setVideoURI(Uri uri) {
        openVideo(uri == null ? null : uri.toString());
    }

    private void openVideo(String path) {
        release();
        if (path == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(path);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (seekWhenPrepared != 0) {
                    mp.seekTo(seekWhenPrepared);
                    seekWhenPrepared = 0;
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
                if (startWhenPrepared) {
                    mp.start();
                    startWhenPrepared = false;
                }
                if (mediaController != null) {
                    mediaController.setEnabled(true);
                }
            }
        });
        mediaPlayer.prepareAsync();
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void setMediaController(MediaController controller) {
        if (mediaController != null && mediaController != controller) {
            mediaController.hide();
        }
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            View anchor = getParent() instanceof View ? (View) getParent() : this;
            controller.setAnchorView(anchor);
        }
    }

    public void setVideoQuality(int quality) {
        videoQuality = quality;
    }

    public void setBufferSize(int size) {
        bufferSize = size;
    }

    /**
     * aspectRatio is ignored and the surface is never rescaled, unlike Vitamio, which sizes the
     * video by this layout mode.
     */
    public void setVideoLayout(int layout, float aspectRatio) {
        videoLayout = layout;
        requestLayout();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void start() {
        if (mediaPlayer != null && mediaPlayer.isPrepared()) {
            mediaPlayer.start();
        } else {
            startWhenPrepared = true;
        }
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /** Picks up after the activity comes back: a paused video plays on. */
    public void resume() {
        start();
    }

    public void stopPlayback() {
        startWhenPrepared = false;
        release();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long position) {
        if (mediaPlayer != null && mediaPlayer.isPrepared()) {
            mediaPlayer.seekTo(position);
        } else {
            seekWhenPrepared = position;
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }
}
