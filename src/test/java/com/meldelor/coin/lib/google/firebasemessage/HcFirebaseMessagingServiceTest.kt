/*
 * Starts the app at MainActivity, then builds HcFirebaseMessagingService through Robolectric so
 * that it is created as the system would create it, gives it a new token and waits until
 * StandInAccount keeps that token for the anonymous user. Two pushes follow, each after every
 * screen has been closed. The notification's saved content intent is replayed as a tap, and
 * foregroundHistory shows which screens came up. An unknown link must stop at MainActivity with no
 * pending jump, and the message-list link must go on to UserMessageActivity. Both taps must reach
 * the server as push openings, in order.
 */
package com.meldelor.coin.lib.google.firebasemessage

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.user.UserMessageActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.util.firebase.MessagingService
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.standin.StandInAccount
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Push: the messaging service run as its host runs it (created, then given a new token and a
 * message); the notification's tap opens the app, which then opens the screen the push names.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HcFirebaseMessagingServiceTest {

    @get:Rule
    val api = StandInServer()

    /**
     * Builds the RemoteMessage from a Bundle in the keys of FCM's notification form. Its title is
     * what tapNotification later finds the notification by, and url is the target that the app
     * routes on.
     */
    private fun push(service: HcFirebaseMessagingService, url: String) {
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Coin news")
            putString("gcm.n.body", "Something for you")
            putString("url", url)
        }))
    }

    /** The user taps the one notification shown (the app's screens were closed before). */
    private fun AppHost.tapNotification() {
        // The matching is by title, and single fails if no notification, or more than one, has it.
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Coin news" }
        // Both pushes share one title, so all notifications are cleared after the first tap;
        // otherwise the second tap's single would find two.
        manager.cancelAll()
        // Robolectric does not fire a notification on its own, so the intent the content
        // PendingIntent wraps is started directly and then stepped.
        app.startActivity(shadowOf(notification.contentIntent).savedIntent)
        step()
    }

    /**
     * Finishes the top activity and steps until none is left, so that the next tap starts the app
     * again through LaunchActivity. If top never becomes null, the loop does not end.
     */
    private fun AppHost.closeAll() {
        while (top != null) {
            top!!.finish()
            step()
        }
    }

    @Test
    @Config(instrumentedPackages = ["process.account.push"])
    fun aTokenIsSentAndATapOpensThePushTargetAndAnUnknownTargetNothing() {
        val host = AppHost()
        host.startAtMain()
        // The !! fails at once if the server has no user for the anonymous token, which means
        // startAtMain did not sign in.
        val userId = api.server().userIdOfToken(UserInfoStore.getAnonymousToken())!!
        val service = Robolectric.buildService(HcFirebaseMessagingService::class.java).create().get()

        service.onNewToken("fcm-token-1")
        // Waits up to 10,000 for the token upload, stepping the host meanwhile so that the app's
        // request can go out.
        api.awaitCall("app/v1/fcm-token", 10_000) { host.step() }
        // The call having been made is not enough: the test also polls until the server's account
        // record holds the new token.
        host.runUntil("the push token kept") { api.server().area(StandInAccount::class.java).fcmTokenOf(userId) == "fcm-token-1" }

        // A push whose target the app does not know: the tap opens the app, and nothing more.
        host.closeAll()
        push(service, "hcoin://no-such-page")
        host.tapNotification()
        host.awaitFront(MainActivity::class.java)
        // Half a second more gives any late navigation time to happen, so the history check below
        // also proves that nothing opened after MainActivity.
        host.runFor(500)
        // Only the last two entries are compared, so screens from before closeAll don't matter.
        assertEquals(listOf("LaunchActivity", "MainActivity"), host.foregroundHistory.takeLast(2))
        // No jump is left pending for later, so the unknown target was dropped rather than kept.
        assertNull(MessagingService.getPendingJumpType())

        // A push to the message list: the tap opens the app, then the list.
        host.closeAll()
        push(service, "hcoin://user-message-list")
        host.tapNotification()
        host.awaitFront(UserMessageActivity::class.java)
        assertEquals(listOf("LaunchActivity", "MainActivity", "UserMessageActivity"), host.foregroundHistory.takeLast(3))
        // Both taps were reported as push openings (type 6) with their links.
        val account = api.server().area(StandInAccount::class.java)
        // The taps are reported to the server asynchronously, so the test waits for both before it
        // compares their order and text.
        host.runUntil("the taps reported") { account.pushTapsOf(userId).size == 2 }
        assertEquals(listOf("6 hcoin://no-such-page", "6 hcoin://user-message-list"), account.pushTapsOf(userId))
        api.assertNoGaps()
    }
}
