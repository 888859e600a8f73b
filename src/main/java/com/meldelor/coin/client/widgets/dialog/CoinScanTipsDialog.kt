package com.meldelor.coin.client.widgets.dialog

import android.content.Context
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Has no body and a protected constructor; BaseDialog needs a context, so the constructor takes
 * one.
 */
class CoinScanTipsDialog protected constructor(context: Context) : BaseDialog(context) {
}
