package com.meldelor.coin.client.dialog

import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.TimeUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import java.util.Date

class NotificationPermissionDialog protected constructor() : BaseDialog(null) {

    override fun show() {
        super.show()
        // Runs after super.show(), so the current date is stored as text under this key each time
        // the dialog is displayed.
        LocalStore.instance.putString("sp_notification_permission_dialog", TimeUtil.dateToString(Date()))
    }

    companion object {

    }
}
