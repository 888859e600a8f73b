/*
 * Gives the guide library a view inflated from the camera auto mode layout and fixed placement
 * values, with no click handling.
 */
package com.meldelor.coin.client.util.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.dp

class CameraAutoModeComponent : Component{


    override fun getFitPosition(): Int = 48
    override fun getView(inflater: LayoutInflater): View {
        val v = inflater.inflate(R.layout.guide_camera_auto_mode, null)

        return v
    }

    override fun getAnchor(): Int = 2
    override fun getXOffset(): Int = 0

    /**
     * A negative offset of 2 dp, converted by the dp extension.
     */
    override fun getYOffset(): Int = -2.dp()

}
