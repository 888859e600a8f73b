/*
 * Drives one user from the main screen through the user centre's Contact us to the feedback form,
 * and checks the reply that comes back. A text that is too short sends nothing. A longer text with
 * the Identify topic reaches the server, which keeps it and counts one unread message. The test
 * then returns to MainActivity and re-enters the My tab so the red dot is read again. It follows
 * the message icon, the notifications and the reply screen, which must quote the feedback and name
 * the topic.
 */
package com.meldelor.coin.client.activity.suggest

import android.widget.EditText
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.NotificationsActivity
import com.meldelor.coin.client.activity.openUserCentre
import com.meldelor.coin.client.activity.scrollTo
import com.meldelor.coin.client.activity.user.ContactUsActivity
import com.meldelor.coin.client.activity.user.UserMessageActivity
import com.meldelor.coin.client.activity.user.UserNotificationsActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.util.transaction.RedPointUtils
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.standin.StandInAccount
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import com.meldelor.coin.client.start.clickTab

/**
 * Feedback from the user centre's Contact us; the stand-in's reply comes as a message (the My tab's
 * red dot, the message list, the notifications) that opens the feedback replies.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SuggestionActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own StandInServer,
     * whose recorded calls are read below.
     */
    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.account.feedback"])
    fun feedbackIsSentAndItsReplyArrivesAsAMessage() {
        // This area holds the server's side of the account: the stored feedback and the unread
        // counts checked later.
        val account = api.server().area(StandInAccount::class.java)
        val host = AppHost()
        host.startAtMain()
        // The feedback and the counts are keyed by this id; `!!` fails the test at once if the
        // server has no user for the token the app holds.
        val userId = api.server().userIdOfToken(UserInfoStore.getAnonymousToken())!!
        host.openUserCentre()
        host.scrollTo(R.id.llContactUs)
        host.click(R.id.llContactUs)
        host.awaitFront(ContactUsActivity::class.java)
        host.click(R.id.llFeedback)
        val form = host.awaitFront(SuggestionActivity::class.java)

        // Too short a text: submit stays off and nothing is sent.
        form.findViewById<EditText>(R.id.etSuggestionEmail).setText("cy@example.com")
        form.findViewById<EditText>(R.id.etSuggestionFeedback).setText("Bad")
        host.click(R.id.tvSubmit)
        // Running the clock first gives any request time to leave, so the check that nothing was
        // sent does not pass just by being early.
        host.runFor(300)
        assertTrue(api.calls().none { it.path == "app/v1/feedback" })

        // The chosen topic is echoed in the reply, which the last screen must show with "Identify"
        // in it.
        host.clickText(host.app.getString(R.string.Identify))
        form.findViewById<EditText>(R.id.etSuggestionFeedback).setText("The scan missed my 1921 dollar")
        host.runFor(900) // past the submit button's repeat guard
        host.click(R.id.tvSubmit)
        // Steps the host until the feedback request is recorded, or fails after 10 s.
        api.awaitCall("app/v1/feedback", 10_000) { host.step() }
        // The server's stored list is then polled on its own, since a seen call need not mean the
        // feedback is already kept.
        host.runUntil("the feedback kept") { account.feedbackOf(userId).isNotEmpty() }
        assertEquals(listOf("The scan missed my 1921 dollar"), account.feedbackOf(userId))
        assertEquals(1, account.unreadMessages(userId, 2))

        // Back on the My tab, the red dot follows the unread reply; the message icon opens the list.
        while (host.top !is com.meldelor.coin.client.activity.MainActivity) {
            host.top!!.finish()
            host.step()
        }
        // Leaving the My tab for Home and coming back makes the red dot be evaluated again after
        // the new message.
        host.clickTab(host.app.getString(R.string.Home))
        host.clickTab(host.app.getString(R.string.My))
        host.runUntil("the message red dot") { RedPointUtils.hasMessageRedPoint() }
        host.click(R.id.ivMessage)
        // Moves the clock so the click's delayed work runs before the message list is awaited.
        host.advanceClock(Duration.ofMillis(400))
        host.awaitFront(UserMessageActivity::class.java)
        host.runUntil("the notifications entry") { "Your feedback got a reply" in host.textsOnScreen() }
        host.clickText("Your feedback got a reply")
        host.awaitFront(UserNotificationsActivity::class.java)
        host.runUntil("the reply notification") { "View reply" in host.textsOnScreen() }
        // Listing them read the notifications.
        assertEquals(0, account.unreadMessages(userId, 2))
        host.clickText("View reply")
        host.awaitFront(NotificationsActivity::class.java)
        host.runUntil("the feedback and its reply") { "The scan missed my 1921 dollar" in host.textsOnScreen() }
        // The reply begins "Thank you, " and mentions the topic tapped earlier.
        assertTrue(host.textsOnScreen().any { it.startsWith("Thank you, ") && it.contains("Identify") })
        api.assertNoGaps()
    }
}
