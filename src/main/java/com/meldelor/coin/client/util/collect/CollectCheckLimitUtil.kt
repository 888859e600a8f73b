/*
 * Checks the user's collection limit with the server before letting an action go on. check shows
 * loading on the given activity and calls checkCollectLimit through a Service tied to that
 * activity's lifecycleScope. In the prepare step it dismisses the loading, then either runs
 * successCallback or shows the insufficient-limit dialog with the given message.
 */
package com.meldelor.coin.client.util.collect

import androidx.lifecycle.lifecycleScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.util.subscriber.CollectSubscriberUtils
import com.meldelor.coin.lib.base.activity.BaseActivity

/**
 * 检查藏品限制
 */
object CollectCheckLimitUtil {

    fun check(activity: BaseActivity<*, *>?, message: String?, successCallback: () -> Unit) {
        // With a null activity nothing is requested and the callback never runs.
        activity ?: return
        activity.showLoading()
        Service(CoinService::class.java, activity.lifecycleScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service -> service.checkCollectLimit() }
            .setSkipWhen { it.code != 83004 && it.code != 83005 }
            .setOnPrepare { responseBean ->
                try {
                    if (activity.isFinishing) {
                        return@setOnPrepare
                    }
                    activity.dismissLoading()
                } catch (e: Throwable) {

                }
                // Code 83005 counts as success here, so the callback runs. Any other failed
                // response, such as 83004, shows the insufficient dialog instead.
                if (responseBean.isSuccess || responseBean.code == 83005) {
                    try {
                        // An exception thrown by the callback is caught and only ends the prepare
                        // step.
                        successCallback()
                    } catch (e: Throwable) {
                        return@setOnPrepare
                    }
                } else {
                    CollectSubscriberUtils.showInsufficientDialog(activity, message)
                }
            }
            .request()
    }
}
