/*
 * Checks whether notifications are enabled and opens the app's notification settings, using
 * ContextHolder's context when the caller gives none.
 */
package com.meldelor.coin.lib.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object NotificationsUtil {

    @JvmStatic
    fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(ContextHolder.getContext()).areNotificationsEnabled()

    /**
     * Opens the app's notification settings; falls back to the app details page when that screen
     * is not available. A null context uses the application with a new task.
     */
    @JvmStatic
    fun openNotificationSettings(context: Context?) {
        val ctx = context ?: ContextHolder.getContext()
        val packageName = ctx.packageName
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which is
        // why it is added only when the application context is used.
        if (context == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            ctx.startActivity(intent)
        } catch (e: Exception) {
            val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", packageName, null))
            if (context == null) details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(details)
        }
    }
}
