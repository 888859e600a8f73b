/*
 * Video player that reports its duration rounded to whole seconds and exposes the base class's
 * seek position.
 */
package com.meldelor.coin.client.widgets

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class CustomStandardGSVideoPlayer(context: Context?, attrs: AttributeSet?) : StandardGSYVideoPlayer(context, attrs) {



    override fun getDuration(): Long {
        // Rounds to the nearest second in milliseconds: 61499 gives 61000, and 61500 gives 62000.
        return Math.round((super.getDuration() / 1000.0)) * 1000
    }
    fun getSeekTimePosition(): Long {
       return mSeekTimePosition
    }

}
