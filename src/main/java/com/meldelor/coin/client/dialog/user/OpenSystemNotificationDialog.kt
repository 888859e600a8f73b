/*
 * Declares a BaseDialog subclass whose only constructor passes its context up.
 */
package com.meldelor.coin.client.dialog.user

import android.content.Context
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Only a protected constructor exists.
 */
class OpenSystemNotificationDialog : BaseDialog {
    protected constructor(context: Context) : super(context) {
    }
}
