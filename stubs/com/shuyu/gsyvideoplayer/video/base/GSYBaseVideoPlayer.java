// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * The playing core: a platform {@link VideoView} that plays the URL given to {@link #setUp}.
 * (The real player's play-while-caching proxy is not available here; the URL is streamed as is.)
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {

    protected final VideoView mVideoView;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected VideoAllCallBack mVideoAllCallBack;
    /** Where a touch seek last pointed, in ms. */
    protected long mSeekTimePosition;
    protected boolean mPrepared;
    private int mPausedPosition = -1;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnPreparedListener(this::onPrepared);
        mVideoView.setOnCompletionListener(mp -> onAutoCompletion());
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            onPlayError(what, extra);
            return true;
        });
    }

    /** Sets the video to play; returns false for an empty URL. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mPrepared = false;
        return true;
    }

    /** Starts loading and playing the video set by {@link #setUp}. */
    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        GSYVideoManager.register(this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
        onPlayStateChanged(true);
    }

    protected void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    protected void onAutoCompletion() {
        onPlayStateChanged(false);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    protected void onPlayError(int what, int extra) {
        onPlayStateChanged(false);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this, what, extra);
        }
    }

    /** Hook for the controls: playback started (true) or stopped (false). */
    protected void onPlayStateChanged(boolean playing) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** Length of the video in ms (0 until it is prepared). */
    public long getDuration() {
        return mPrepared ? mVideoView.getDuration() : 0;
    }

    public long getCurrentPositionWhenPlaying() {
        return mVideoView.getCurrentPosition();
    }

    public void seekTo(long position) {
        mVideoView.seekTo((int) position);
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mPausedPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
            onPlayStateChanged(false);
        }
    }

    public void onVideoResume() {
        if (mPausedPosition >= 0) {
            mVideoView.seekTo(mPausedPosition);
            mVideoView.start();
            mPausedPosition = -1;
            onPlayStateChanged(true);
        }
    }

    /** Stops playback and frees the decoder. */
    public void release() {
        mVideoView.stopPlayback();
        mPrepared = false;
        mPausedPosition = -1;
        onPlayStateChanged(false);
    }
}
