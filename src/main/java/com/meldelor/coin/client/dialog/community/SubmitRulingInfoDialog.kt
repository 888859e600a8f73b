package com.meldelor.coin.client.dialog.community

import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Only a dismiss override that defers to BaseDialog, with a null activity passed up.
 */
class SubmitRulingInfoDialog protected constructor() : BaseDialog(null) {

    override fun dismiss() {
        super.dismiss()
    }
}
