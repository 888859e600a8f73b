// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here.
package com.shuyu.gsyvideoplayer.listener;

/** Playback events of a video player. */
public interface VideoAllCallBack {
    /**
     * The real interface declares many more events; this stub keeps only these four.
     */
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
