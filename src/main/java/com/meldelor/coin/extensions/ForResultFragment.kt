/*
 * Fragment that forwards its onActivityResult and onRequestPermissionsResult to the single
 * Callback set through setCallback. The Callback methods do nothing by default, so callers
 * override only what they need. The base implementation runs first and then the callback. Nothing
 * is forwarded while no callback is set, and a later setCallback replaces the earlier one.
 */
package com.meldelor.coin.extensions

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * @desc   转发 Activity 结果与权限请求结果的 Fragment
 */
class ForResultFragment : Fragment() {
    private var callback: Callback? = null
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    open class Callback {
        open fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {

        }
        open fun onPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callback?.onResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        callback?.onPermissionsResult(requestCode, permissions, grantResults)
    }
}
