/*
 * Supplies the guide overlay with a view inflated from the address guide layout, whose submit
 * button runs onSubmit, plus fixed placement integers the guide library reads to position that
 * view.
 */
package com.meldelor.coin.client.util.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.setOnSafeClick

class AddressGuideComponent : Component{

    /**
     * Invoked when submit is tapped; if it is still null when getView runs, the tap does nothing.
     */
    var onSubmit: (() -> Unit)? = null

    override fun getFitPosition(): Int = 32
    override fun getView(inflater: LayoutInflater): View {
        val v = inflater.inflate(R.layout.view_address_guide, null)
        val submit = v.findViewById<View>(R.id.guideSubmit)
        // The callback is taken as it is when the view is built
        val callback = onSubmit
        submit.setOnSafeClick { view ->
            callback?.invoke()
        }
        return v
    }


    override fun getAnchor(): Int = 4

    override fun getYOffset(): Int = 9

    override fun getXOffset(): Int = 0



}
