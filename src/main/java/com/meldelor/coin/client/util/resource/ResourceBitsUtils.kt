/*
 * Fetches resource slots for one scene through ResourceBitsViewModel and hands the result to a
 * callback. request stores the callback and whether the scene is a subscription one, then asks the
 * view model. The observer registered at construction refills both lists on every emission and
 * passes the matching list to the latest callback.
 */
package com.meldelor.coin.client.util.resource

import androidx.lifecycle.LifecycleOwner
import com.meldelor.coin.client.bean.resource.ResourceBean
import com.meldelor.coin.client.viewmodel.ResourceBitsViewModel

class ResourceBitsUtils(
    viewLifecycleOwner: LifecycleOwner,
    private val viewModel: ResourceBitsViewModel
) {

    private val resourceList = arrayListOf<ResourceBean>()
    private val subscribeResourceList = arrayListOf<ResourceBean>()

    private var callback: ((MutableList<ResourceBean>) -> Unit)? = null
    private var isSubscribeScene = false

    init {
        viewModel.getBitsData().observe(viewLifecycleOwner) {
            resourceList.clear()
            it?.list?.let { it1 -> resourceList.addAll(it1) }
            subscribeResourceList.clear()
            it?.subscribeList?.let { it1 -> subscribeResourceList.addAll(it1) }
            // The callback receives the internal list itself, which the next emission clears and
            // refills.
            if (isSubscribeScene) {
                callback?.invoke(subscribeResourceList)
            } else {
                callback?.invoke(resourceList)
            }
        }
    }

    fun request(isSubscribeScene: Boolean, scene: String, callback: (MutableList<ResourceBean>) -> Unit) {
        viewModel.getResourceBits(scene)
        this.callback = callback
        this.isSubscribeScene = isSubscribeScene
    }
}
