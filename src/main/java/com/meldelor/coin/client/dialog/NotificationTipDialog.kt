package com.meldelor.coin.client.dialog

import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * 通知提示dialog
 */
class NotificationTipDialog protected constructor() : BaseDialog(null) {

    /**
     * The constructor is protected, so this companion is where instances would be created.
     */
    companion object {

    }

}
