package com.meldelor.coin.client.dialog.multicoin

import android.content.Context
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**多币识别引导窗*/
class MultiCoinGuideDialog protected constructor(context: Context) : BaseDialog(context) {
}
