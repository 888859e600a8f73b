/*
 * Guide visibility listener whose show and dismiss callbacks are both left empty.
 */
package com.meldelor.coin.client.util.guide

import com.binioter.guideview.GuideBuilder

class CameraAutoModeVisibilityListener : GuideBuilder.OnVisibilityChangedListener{
    override fun onDismiss() {

    }

    override fun onShown() {

    }

}
