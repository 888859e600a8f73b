/*
 * Notification tip dialog with a protected constructor and no behaviour beyond what BaseDialog
 * provides.
 */
package com.meldelor.coin.client.dialog

import android.content.Context
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * 通知提示dialog
 */
class NotificationTipDialog protected constructor(context: Context) : BaseDialog(context) {

    companion object {

    }

}
