package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for NiceVideoPlayer's TxVideoPlayerController as this app used it (library not
 * served): the cover image, the title, a center play button that starts the player (and tells
 * the play-click listener) and a share button (telling the share-click listener).
 */
public class TxVideoPlayerController extends NiceVideoPlayerController {

    public interface OnPlayClickListener {
        void onPlayClick();
    }

    public interface OnShareClickListener {
        void onShareClick();
    }

    private final ImageView cover;
    private final TextView title;
    private final ImageView playButton;
    private OnPlayClickListener playClickListener;
    private OnShareClickListener shareClickListener;

    public TxVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNiceVideoPlayer != null) {
                    mNiceVideoPlayer.restart();
                }
                if (playClickListener != null) {
                    playClickListener.onPlayClick();
                }
            }
        });
        addView(playButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView share = new ImageView(context);
        share.setImageResource(android.R.drawable.ic_menu_share);
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareClickListener != null) {
                    shareClickListener.onShareClick();
                }
            }
        });
        addView(share, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public ImageView imageView() {
        return cover;
    }

    public void setPlayClick(OnPlayClickListener listener) {
        playClickListener = listener;
    }

    public void setShareClick(OnShareClickListener listener) {
        shareClickListener = listener;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // Preparing and prepared count as playing, so the cover and play button hide at once. This
        // stub draws no loading or error view, so STATE_ERROR only brings the cover and play
        // button back, while the library's controller shows its own loading and retry views.
        boolean playing = playState == NiceVideoPlayer.STATE_PLAYING || playState == NiceVideoPlayer.STATE_PREPARING
                || playState == NiceVideoPlayer.STATE_PREPARED;
        cover.setVisibility(playing ? GONE : VISIBLE);
        playButton.setVisibility(playing ? GONE : VISIBLE);
    }

    @Override
    protected void reset() {
        cover.setVisibility(VISIBLE);
        playButton.setVisibility(VISIBLE);
    }
}
