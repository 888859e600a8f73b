/*
 * Runs lazyLoad once on the first onResume after each view creation, for fragments whose data
 * should load only when first shown.
 */
package com.meldelor.coin.lib.base.fragment

import androidx.viewbinding.ViewBinding

import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

/**
 * 懒加载Fragment基类，首次 onResume 时触发 lazyLoad
 */
abstract class BasePage2Fragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VM, VB>() {

    private var isLazyLoaded = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so that a recreated view triggers lazyLoad again.
        isLazyLoaded = false
    }

    override fun onResume() {
        super.onResume()
        if (!isLazyLoaded) {
            isLazyLoaded = true
            lazyLoad()
        }
    }

    abstract fun lazyLoad()
}
