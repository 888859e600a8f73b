// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.ref.WeakReference;

/** Turns the activity between portrait and landscape for a video player's fullscreen button. */
public class OrientationUtils {

    private final WeakReference<Activity> mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        mActivity = new WeakReference<>(activity);
        mVideoPlayer = gsyVideoPlayer;
    }

    /** Switches to landscape, or back to portrait when already landscape. */
    public void resolveByClick() {
        Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        if (mScreenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            mScreenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        activity.setRequestedOrientation(mScreenType);
    }

    /** The orientation last set (ActivityInfo.SCREEN_ORIENTATION_*). */
    public int getScreenType() {
        return mScreenType;
    }

    /** Lets go of the activity; later calls do nothing. */
    public void releaseListener() {
        // The real class also turns off its sensor orientation listener here; this stub never
        // follows the sensor, so only resolveByClick changes orientation.
        mActivity.clear();
    }
}
