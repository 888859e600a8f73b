// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * A video player with the standard controls: cover image until playback starts, a top bar with
 * back button and title, a play/pause button in the middle and a fullscreen button. With touch
 * gestures on, a horizontal drag seeks.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    private final FrameLayout mThumbImageViewLayout;
    private View mThumbImageView;
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private final ImageView mStartButton;
    private boolean mIsTouchWiget = true;
    private float mDownX;
    private boolean mSeeking;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;

        // The real player inflates its controls from a layout that also has a seek bar and time
        // labels; this stub builds only these views in code.
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_media_previous);
        top.addView(mBackButton, new LinearLayout.LayoutParams((int) (48 * d), (int) (48 * d)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(v -> togglePlay());
        addView(mStartButton, new LayoutParams((int) (56 * d), (int) (56 * d), Gravity.CENTER));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams((int) (48 * d), (int) (48 * d), Gravity.BOTTOM | Gravity.END));
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean ok = super.setUp(url, cacheWithPlay, title);
        mTitleTextView.setText(title);
        return ok;
    }

    private void togglePlay() {
        if (isPlaying()) {
            onVideoPause();
        } else if (mPrepared) {
            mVideoView.start();
            onPlayStateChanged(true);
        } else {
            startPlayLogic();
        }
    }

    @Override
    protected void onPlayStateChanged(boolean playing) {
        mStartButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (playing) {
            mThumbImageViewLayout.setVisibility(GONE);
        }
    }

    /** The cover shown until playback starts. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getStartButton() {
        return mStartButton;
    }

    /** Whether drags on the video seek. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /**
     * Unlike the real player, which also changes brightness or volume on vertical drags and shows
     * a progress dialog while seeking, this stub only seeks on horizontal drags.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsTouchWiget || !mPrepared) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mSeeking = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - mDownX;
                if (Math.abs(dx) > 20 * getResources().getDisplayMetrics().density) {
                    mSeeking = true;
                }
                if (mSeeking && getWidth() > 0) {
                    long duration = getDuration();
                    long position = getCurrentPositionWhenPlaying() + (long) (dx / getWidth() * duration);
                    mSeekTimePosition = Math.max(0, Math.min(duration, position));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (mSeeking) {
                    seekTo(mSeekTimePosition);
                } else {
                    // A tap here toggles playback; in the real player a tap on the video shows or
                    // hides the controls instead.
                    performClick();
                    togglePlay();
                }
                mSeeking = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
