/*
 * Builds the sheet's view in onCreateView: it inflates the subclass's layout without attaching it,
 * stores it in rootView and calls onContentInflated before returning it, so that hook runs before
 * the fragment's onViewCreated.
 */
package com.meldelor.coin.client.widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet built from one layout: subclasses name the layout and set up its views in
 * [onContentInflated], where [rootView] is ready.
 */
abstract class BaseBottomDialog : BottomSheetDialogFragment() {

    /**
     * Reading this before onCreateView has run throws, since it is lateinit.
     */
    lateinit var rootView: View
        private set

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun onContentInflated() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(getLayoutId(), container, false)
        onContentInflated()
        return rootView
    }
}
