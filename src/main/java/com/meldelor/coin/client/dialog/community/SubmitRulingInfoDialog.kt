/*
 * BaseDialog subclass with a protected constructor whose dismiss only delegates to super.
 */
package com.meldelor.coin.client.dialog.community

import android.content.Context
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class SubmitRulingInfoDialog protected constructor(context: Context) : BaseDialog(context) {

    override fun dismiss() {
        super.dismiss()
    }
}
