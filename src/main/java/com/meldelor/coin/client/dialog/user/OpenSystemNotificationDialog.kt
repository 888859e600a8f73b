package com.meldelor.coin.client.dialog.user

import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Only a protected no-argument constructor exists, passing null to the base dialog.
 */
class OpenSystemNotificationDialog : BaseDialog {
    protected constructor() : super(null) {
    }
}
