/*
 * Application base that registers itself with ContextHolder at startup. Only when ConfigCenter
 * reports debug mode does it set up ShowPageUtil and run WPTLint's duplicate-field check over
 * Channel. Subclasses may override the main-process test.
 */
package com.meldelor.coin.lib.base

import android.app.Application
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.ProcessNameUtil
import com.meldelor.coin.lib.util.test.ShowPageUtil
import com.meldelor.coin.lib.util.test.WPTLint
import com.meldelor.coin.messenger.Channel

open class BaseApplication : Application() {

    open fun isMainProcess(): Boolean {
        // True only when the current process name equals the package name, so any process running
        // under another name returns false.
        return ProcessNameUtil.getProcessName() == packageName
    }

    override fun onCreate() {
        super.onCreate()
        ContextHolder.setApplication(this)

        if (ConfigCenter.instance.isDebugMode()) {
            /**
             * 只在debug模式下初始化
             */
            ShowPageUtil.init(this)
            WPTLint.checkDuplicateFieldValues(Channel::class.java)
        }
    }
}
