package com.meldelor.coin.client.widgets.dialog

import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Has no body and a protected constructor, passing null to BaseDialog.
 */
class CoinScanTipsDialog protected constructor() : BaseDialog(null) {
}
