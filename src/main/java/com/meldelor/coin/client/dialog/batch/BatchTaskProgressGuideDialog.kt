/*
 * Declares a deprecated dialog type with a protected constructor and an empty companion, adding no
 * behaviour beyond BaseDialog.
 */
package com.meldelor.coin.client.dialog.batch

import android.content.Context
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

@Deprecated("")
class BatchTaskProgressGuideDialog protected constructor(context: Context) : BaseDialog(context) {
    companion object {
    }
}
