/*
 * A dialog that, when dismissed, detaches its observer from the view model's trace result, but
 * only if both were set up.
 */
package com.meldelor.coin.client.dialog.collect

import android.content.Context
import androidx.lifecycle.Observer
import com.meldelor.coin.client.viewmodel.catalog.OfficialSeriesViewModel
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import kotlin.Lazy

/**添加到痕迹 dialog*/
class OfficialCollectTraceDialog protected constructor(context: Context) : BaseDialog(context) {
    private lateinit var viewModelLazy: Lazy<OfficialSeriesViewModel>
    private val viewModel: OfficialSeriesViewModel get() = viewModelLazy.value
    private lateinit var observer: Observer<Any>


    override fun dismiss() {
        super.dismiss()
        // The isInitialized checks keep dismiss from throwing when the dialog closes before either
        // lateinit was assigned.
        if (::viewModelLazy.isInitialized && ::observer.isInitialized) viewModel.getTraceResult().removeObserver(observer)
    }
}
