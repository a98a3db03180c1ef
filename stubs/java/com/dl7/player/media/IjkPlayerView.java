// Stand-in for com.dl7.player.media.IjkPlayerView (the IjkPlayer video view, not served by the registries here).
// No video is rendered on this machine: the view keeps the player's state and shows its thumbnail.
package com.dl7.player.media;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A video player view: the video path, whether it plays or is paused, and the thumbnail shown
 * while it does not play.
 */
public class IjkPlayerView extends FrameLayout {
    public ImageView mPlayerThumb;
    private String mVideoPath;
    private boolean mIsPlaying;
    private boolean mIsPaused;

    public IjkPlayerView(Context context) {
        this(context, null);
    }

    public IjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerThumb = new ImageView(context);
        mPlayerThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mPlayerThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Stops what was playing; a path is set next. */
    public IjkPlayerView init() {
        reset();
        return this;
    }

    public IjkPlayerView setVideoPath(String path) {
        mVideoPath = path;
        return this;
    }

    /** Plays the video set (from the pause point when paused); nothing without a path. */
    public void start() {
        if (mVideoPath != null) {
            mIsPlaying = true;
            mIsPaused = false;
            mPlayerThumb.setVisibility(View.GONE);
        }
    }

    /** Pauses a playing video. */
    public void pause() {
        if (mIsPlaying) {
            mIsPlaying = false;
            mIsPaused = true;
        }
    }

    /** Whether a started video is paused. */
    public boolean isPause() {
        return mIsPaused;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    /** Stops and rewinds: the next start plays from the beginning. */
    public void reset() {
        mIsPlaying = false;
        mIsPaused = false;
        mPlayerThumb.setVisibility(View.VISIBLE);
    }

    public void onResume() {
    }

    /** Leaving the screen pauses the video. */
    public void onPause() {
        pause();
    }

    /** Releases the player: the path is gone. */
    public void onDestroy() {
        reset();
        mVideoPath = null;
    }

    /** No full-screen mode here, so a rotation changes nothing. */
    public void configurationChanged(Configuration newConfig) {
    }

    /** The volume keys are left to the system: false. */
    public boolean handleVolumeKey(int keyCode) {
        return false;
    }

    /** No full-screen mode to leave, so back is not consumed: false. */
    public boolean onBackPressed() {
        return false;
    }
}
