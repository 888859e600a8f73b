/*
 * Dialog that, each time it is shown, records today's date in the default local store.
 */
package com.meldelor.coin.client.dialog

import android.content.Context
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.TimeUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import java.util.Date

class NotificationPermissionDialog protected constructor(context: Context) : BaseDialog(context) {

    override fun show() {
        super.show()
        // Runs after super.show() on every call and formats the date with TimeUtil.dateToString.
        LocalStore.defaultStore.putString("sp_notification_permission_dialog", TimeUtil.dateToString(Date()))
    }

    companion object {

    }
}
