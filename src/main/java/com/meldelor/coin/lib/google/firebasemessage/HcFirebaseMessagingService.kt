/*
 * Receives Firebase Cloud Messaging callbacks: new tokens are passed to HcFirebaseReportManager,
 * and messages carrying both a notification title and body are shown as a local notification.
 * Tapping it opens the launch activity with every data-payload entry copied in as a string extra.
 * The notification is posted on the FirebaseMessageService channel, which is created before each
 * notify.
 */
package com.meldelor.coin.lib.google.firebasemessage

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleObserver

import com.blankj.utilcode.util.ObjectUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.meldelor.coin.lib.google.firebase.R
import com.meldelor.coin.lib.google.firebase.util.HcFirebaseReportManager
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.GsonUtil

/**
 * firebase 云消息
 */
class HcFirebaseMessagingService : FirebaseMessagingService(), LifecycleObserver {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data // 获取数据部分
        WPTLogger.debug(
            "TAG",
            "onMessageReceived: is data: ${GsonUtil.toJson(data)}"
        )
        val title = remoteMessage.notification?.title // 获取通知标题
        val body = remoteMessage.notification?.body // 获取通知体
        // Data-only messages, or ones missing the title or body, are logged but not shown.
        if (ObjectUtils.isNotEmpty(title) && ObjectUtils.isNotEmpty(body)) {
            showNotification(title, body, data)
        }


    }

    override fun onNewToken(token: String) {
        try {
            WPTLogger.debug("TAG", "onNewToken  new token: $token")
            // Any exception from the upload is caught and only logged, so this callback does not
            // throw it.
            HcFirebaseReportManager.uploadFcmToken(token)
        } catch (e: Exception) {
            WPTLogger.debug(
                "TAG",
                "onNewToken:Exception: $e "
            )
        }
    }

    private fun showNotification(title: String?, body: String?, data: Map<String, String>?) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        val intent = Intent().apply {
            // The target activity is named by a string in the app package, so renaming that class
            // needs this string changed too.
            setClassName(packageName, "com.meldelor.coin.client.activity.LaunchActivity")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        data?.let { _data ->
            for ((key, value) in _data) {
                intent.putExtra(key, value)
            }
        }
        // Keeps the low 8 bits of the current time, giving 0 to 255; the same value is the
        // PendingIntent request code and the notification id, and a notify with an id already
        // showing replaces that notification.
        val requestCode = (System.currentTimeMillis() and 0xFF).toInt()
        val pendingIntent = PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        //设置声音
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notification = NotificationCompat.Builder(this, "FirebaseMessageService")
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.mipmap.util_ic_launcher)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        // The id matches the one given to the builder; creating an existing channel again does not
        // change its importance, so IMPORTANCE_DEFAULT applies from the first message.
        val channel = NotificationChannel(
            "FirebaseMessageService",
            "FirebaseMessageService",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager?.createNotificationChannel(channel)
        notificationManager?.notify(requestCode, notification)
    }
}
