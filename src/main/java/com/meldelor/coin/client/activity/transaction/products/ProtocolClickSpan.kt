/*
 * Opens a fixed sale-protocol web page through JumpPageUtil, using the activity's context2, when
 * the span is tapped.
 */
package com.meldelor.coin.client.activity.transaction.products

import android.view.View
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.widgets.alt.FSAltClickAbleSpan

class ProtocolClickSpan(
    private val activity: PublishProductsActivity,
    color: Int
) : FSAltClickAbleSpan(color) {
    override fun onClicked(widget: View) {
        JumpPageUtil.openWebPage(
            activity.context2,
            "https://w.coinshop.example/protocol/sale"
        )
    }
}
