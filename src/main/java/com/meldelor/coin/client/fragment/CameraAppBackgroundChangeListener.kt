/*
 * Reports an app background or foreground process node through CoinProcessNodesUtil each time the
 * observed app state changes.
 */
package com.meldelor.coin.client.fragment

import com.meldelor.coin.client.util.report.CoinProcessNodesUtil
import com.meldelor.coin.lib.util.AppBackgroundUtil

class CameraAppBackgroundChangeListener : AppBackgroundUtil.Observer {
    override fun onChange(isBackground: Boolean) {
        // Each change reports exactly one node, chosen only by the flag passed in.
        if (isBackground) {
            //app进入后台
            CoinProcessNodesUtil.appBackgroundNode().apply {
                CoinProcessNodesUtil.reportNode(this)
            }
        } else {
            //app回到前台
            CoinProcessNodesUtil.appForegroundNode().apply {
                CoinProcessNodesUtil.reportNode(this)
            }
        }
    }
}
