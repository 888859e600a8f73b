/*
 * Records log calls in memory, forwards them to android.util.Log and posts an ongoing notification
 * that opens LoggerActivity. Every level method converts tag and message with toString, so a null
 * argument arrives as the text "null". It then calls recordLog, which first updates the
 * notification and then appends a timestamped LogItem to a copy-on-write list. LogFragment polls
 * that same list through getLogItems. When debug mode was off at first use, the level methods do
 * nothing at all.
 */
package com.meldelor.coin.lib.logger

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.R
import com.meldelor.coin.lib.initializer.WPT
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 全局日志
 * 1.日志将会在 ConfigCenter.instance.isDebugMode() == true 的情况下输出。
 * 2.日志将会创建一个通知（需要通知权限）。
 * 3.日志将会缓存到内存中，点击通知的情况下会跳转到 [LoggerActivity]，在其中可以查看缓存在内存中的日志。
 */
object WPTLogger {
    /**
     * Read once, when the object is first used; later changes to the debug mode are not picked up.
     */
    private val enabled = ConfigCenter.instance.isDebugMode()
    /**
     * Copy-on-write lets the viewer iterate a stable snapshot while other threads keep appending.
     */
    private val logItems = CopyOnWriteArrayList<LogItem>()

    private fun createNotificationChannel() {
        // The channel id and name are the same string, and the notification builder must pass this
        // exact id.
        val notificationChannel = NotificationChannel(
            "com.brabenor.wpt.lib.logger.WPTLogger",
            "com.brabenor.wpt.lib.logger.WPTLogger", NotificationManager.IMPORTANCE_DEFAULT
        )
        // On Android 8 and later the channel's settings, not the notification's, decide the sound,
        // so it is cleared here.
        notificationChannel.setSound(null, null)
        val notificationManager =
            WPT.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Called before every post; creating a channel whose id already exists does not add a
        // second channel.
        notificationManager.createNotificationChannel(notificationChannel)
    }

    @JvmStatic
    fun debug(tag: Any?, msg: Any?) {
        if (enabled) {
            val tagString = tag.toString()
            val msgString = msg.toString()
            recordLog(tagString, msgString)
            Log.d(tagString, msgString)
        }
    }

    @JvmStatic
    fun error(tag: Any?, msg: Any?) {
        if (enabled) {
            val tagString = tag.toString()
            val msgString = msg.toString()
            recordLog(tagString, msgString)
            Log.e(tagString, msgString)
        }
    }

    @JvmStatic
    fun info(tag: Any?, msg: Any?) {
        if (enabled) {
            val tagString = tag.toString()
            val msgString = msg.toString()
            recordLog(tagString, msgString)
            Log.i(tagString, msgString)
        }
    }

    private fun recordLog(tag: String, msgString: String) {
        showNotification(tag, msgString)
        // Milliseconds follow a colon rather than a dot, and a formatter built per call is never
        // shared between threads.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA)
        logItems.add(LogItem(simpleDateFormat.format(Date(System.currentTimeMillis())), tag, msgString))
    }

    private fun showNotification(tag: String, msgString: String) {
        val intent = Intent(WPT.getAppContext(), LoggerActivity::class.java)
        // From Android 12 on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // passed there; older versions get no flags.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getActivity(
                WPT.getAppContext(),
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            ) else PendingIntent.getActivity(
                WPT.getAppContext(), 0, intent,
                0
            )
        // Ongoing and not auto-cancelled, so the notification stays in the shade and shows only
        // the latest tag and message.
        val notification: Notification = NotificationCompat.Builder(
            WPT.getAppContext(), "com.brabenor.wpt.lib.logger.WPTLogger"
        ).setContentTitle(tag).setContentText(msgString).setAutoCancel(false)
            .setOngoing(true)
            .setSound(null)
            .setSound(null, 5)
            .setVibrate(null)
            .setSmallIcon(R.drawable.fancy_ic_notification)
            .setContentIntent(pendingIntent)
            .setPriority(0)
            .build()

        createNotificationChannel()
        // Without the permission, only the notification is skipped; recordLog still stores the
        // entry afterwards.
        if (ContextCompat.checkSelfPermission(
                WPT.getAppContext(),
                "android.permission.POST_NOTIFICATIONS"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // A fixed id means each call replaces the single existing notification instead of adding
        // another.
        NotificationManagerCompat.from(WPT.getAppContext()).notify(20210129, notification)
    }

    @JvmStatic
    fun verbose(tag: Any?, msg: Any?) {
        if (enabled) {
            val tagString = tag.toString()
            val msgString = msg.toString()
            recordLog(tagString, msgString)
            Log.v(tagString, msgString)
        }
    }

    @JvmStatic
    fun warn(tag: Any?, msg: Any?) {
        if (enabled) {
            val tagString = tag.toString()
            val msgString = msg.toString()
            recordLog(tagString, msgString)
            Log.w(tagString, msgString)
        }
    }

    /**
     * Returns the live list rather than a copy, so callers see later entries and could also change
     * it.
     */
    fun getLogItems(): CopyOnWriteArrayList<LogItem> {
        return logItems
    }
}
