// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Keeps track of the players that are playing, so they can all be released at once. */
public class GSYVideoManager {

    private static final List<WeakReference<GSYBaseVideoPlayer>> PLAYERS = new ArrayList<>();

    private GSYVideoManager() {
    }

    public static synchronized void register(GSYBaseVideoPlayer player) {
        for (WeakReference<GSYBaseVideoPlayer> ref : PLAYERS) {
            if (ref.get() == player) {
                return;
            }
        }
        PLAYERS.add(new WeakReference<>(player));
    }

    /** Stops and releases every player. */
    public static synchronized void releaseAllVideos() {
        Iterator<WeakReference<GSYBaseVideoPlayer>> it = PLAYERS.iterator();
        while (it.hasNext()) {
            GSYBaseVideoPlayer player = it.next().get();
            it.remove();
            if (player != null) {
                player.release();
            }
        }
    }
}
