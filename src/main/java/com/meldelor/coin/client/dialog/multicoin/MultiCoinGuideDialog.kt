package com.meldelor.coin.client.dialog.multicoin

import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**多币识别引导窗*/
class MultiCoinGuideDialog protected constructor() : BaseDialog(null) {
}
