/*
 * Checks the two popups the server drives on Home: the shipping reminder from the home data, and
 * an expert's verdict from info. Server state is set up through helpers and direct API calls, and
 * then Main is brought back so it asks again. ShadowDialog keeps every dialog shown during a test,
 * so counting one type of dialog tells whether it ever appeared a second time. leaveAndComeBack
 * restarts Main over the user centre, which refetches the home data. reopen launches the app
 * afresh, which asks for info.
 */
package com.meldelor.coin.client.util.resource

import android.view.View
import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.AppraisalResultDetailsActivity
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.openUserCentre
import com.meldelor.coin.client.activity.transaction.OrderDetailActivity
import com.meldelor.coin.client.dialog.AppraisalResultHintDialog
import com.meldelor.coin.client.dialog.transaction.ShippingGuideDialog
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.boughtAndPaidByAnotherUser
import com.meldelor.coin.client.start.morganPostedEarlierBy
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.standin.StandInAppraisal
import com.meldelor.coin.standin.StandInServer
import com.meldelor.coin.standin.StandInTrade
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import com.meldelor.coin.client.start.tap

/**
 * The server's popups on Home: the home data's shipping reminder (a sale waiting to be shipped)
 * shows, once a day only, and opens the order; info's news of an expert's verdict shows once and
 * opens the report.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeDialogManagerTest {

    /**
     * Holds the server state and the call log that both tests set up and check.
     */
    @get:Rule
    val api = StandInServer()

    /** A call of the app's API as the app sends it, with the user's token; returns its data. */
    private fun call(method: String, path: String, token: String, json: String? = null): JSONObject {
        // Calls the server directly, outside the app's own client, with the user's token in the ut
        // header as the app sends it.
        val c = URL("https://api.vendor.example/$path").openConnection() as HttpsURLConnection
        c.requestMethod = method
        c.setRequestProperty("ut", token)
        // Only calls with a body turn on doOutput and set the JSON content type; calls without a
        // body send neither.
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        // Reading inputStream sends the request; an answer code other than 0 fails the test with
        // the whole answer as its message.
        val answer = JSONObject(c.inputStream.readBytes().toString(Charsets.UTF_8))
        assertEquals(answer.toString(), 0, answer.getInt("code"))
        return answer.getJSONObject("data")
    }

    /** Another screen and back: Main restarts and asks for the home data again. */
    private fun AppHost.leaveAndComeBack() {
        runFor(1000) // the settings icon's repeat guard counts real time
        // Opening the user centre covers Main, so finishing it makes Main come back and ask for
        // the home data again.
        openUserCentre()
        // top is the user centre that openUserCentre just opened.
        top!!.finish()
        step()
        awaitFront(MainActivity::class.java)
    }

    /**
     * Every ShippingGuideDialog shown so far, including those already closed, so its size counts
     * showings.
     */
    private fun shippingReminders() = ShadowDialog.getShownDialogs().filterIsInstance<ShippingGuideDialog>()

    @Test
    @Config(instrumentedPackages = ["process.account.popups"])
    fun theShippingReminderShowsASaleWaitingToShipOnceADayAndOpensTheOrder() {
        val host = AppHost()
        host.startAtMain()
        // The user sells: signed in, phone verified, a Morgan dollar posted earlier.
        val (me, goods) = host.morganPostedEarlierBy(api, "seller-popup", "5550002222")
        // Nothing sold: no reminder.
        host.leaveAndComeBack()
        // A second of running gives any popup time to appear, and none may appear before a sale
        // exists.
        host.runFor(1000)
        assertEquals(0, shippingReminders().size)

        // Another user buys it (the checkout's calls; the payment is the test's own).
        val order = boughtAndPaidByAnotherUser(api, goods)

        // Back on Home: the home data names the sale waiting to be shipped; the reminder opens it,
        // where the seller can ship.
        host.leaveAndComeBack()
        host.runUntil("the shipping reminder") { shippingReminders().any { it.isShowing } }
        val reminder = shippingReminders().single()
        // The reminder's confirm button reads as the view-order action.
        assertEquals(host.app.getString(R.string.account_view_order),
            reminder.findViewById<TextView>(R.id.shippingGuideAgree).text.toString())
        reminder.findViewById<View>(R.id.shippingGuideAgree).tap()
        val detail = host.awaitFront(OrderDetailActivity::class.java)
        // The order screen must receive the sold order's uri under order_uri.
        assertEquals(order, detail.intent.getStringExtra("order_uri"))
        host.runUntil("the ship button") { host.app.getString(R.string.Upload_logistics_info) in host.textsOnScreen() }
        // The reminder closes once it has opened the order.
        assertFalse(reminder.isShowing)

        // Back again: the home data still names the sale, but the reminder is shown once a day.
        val mark = api.server().calls().size
        detail.finish()
        host.awaitFront(MainActivity::class.java)
        host.runUntil("the home data again") { api.server().calls().drop(mark).any { it.path == "app/v1/home" } }
        host.runFor(1000)
        // Still a single reminder in the shown list: the second visit that day showed nothing new.
        assertEquals(1, shippingReminders().size)
        api.assertNoGaps()
    }

    /** The user closes the app and opens it again from the launcher: a new main screen asks for info. */
    private fun AppHost.reopen() {
        // Finishes the front activity, stepping after each one so the next comes forward, until
        // none is left.
        while (top != null) { top!!.finish(); step() }
        launchFromLauncher()
        awaitFront(MainActivity::class.java)
    }

    private fun verdicts() = ShadowDialog.getShownDialogs().filterIsInstance<AppraisalResultHintDialog>()

    @Test
    @Config(instrumentedPackages = ["process.account.verdict"])
    fun anExpertsVerdictShowsOnceOnHomeAndOpensItsReport() {
        val host = AppHost()
        host.startAtMain()
        // The anonymous token the app stored at start; the server maps it to this user's id.
        val token = UserInfoStore.getAnonymousToken()
        val me = api.server().userIdOfToken(token)!!
        // The user sends a Morgan dollar to an expert (the times are the test's own grant), who gives the verdict.
        val appraisal = api.server().area(StandInAppraisal::class.java)
        // Grants the user one appraisal with appraiser-2, so the apply call below is accepted.
        appraisal.grantTimes(me, "appraiser-2", 1)
        val img = "https://api.vendor.example/static/seed/seed-morgan-1921.png"
        // Applies with one seed image for the obverse, reverse and side, as a coin to appraiser-2.
        call("POST", "app/v1/identification/apply", token,
            """{"obverseImg":"$img","reverseImg":"$img","sideImg":"$img","appraiserId":"appraiser-2","isCoin":"1"}""")
        // The experts settle every open application, which makes the verdict ready for info to
        // report.
        appraisal.expertsFinish()
        // Exactly one application exists for this user, and its uri is what the report must open.
        val done = appraisal.applicationsOf(me).single()

        // The app opened again: info tells of the verdict, Home shows it, and its button opens the report.
        host.reopen()
        host.runUntil("the verdict's popup") { verdicts().any { it.isShowing } }
        val popup = verdicts().single()
        // The popup shows the verdict's grade text.
        assertEquals("Genuine", popup.findViewById<TextView>(R.id.tvGrade).text.toString())
        popup.findViewById<View>(R.id.tvLookReport).tap()
        val report = host.awaitFront(AppraisalResultDetailsActivity::class.java)
        // The report screen receives the application's uri under orderUri.
        assertEquals(done.uri, report.intent.getStringExtra("orderUri"))
        // The report asks the server for the appraisal's detail.
        api.awaitCall("app/v1/identification/detail", 10_000) { host.step() }

        // Opened once more: the verdict was told, no popup.
        val mark = api.server().calls().size
        // A third launch; the popup must not return now that the verdict has been shown.
        host.reopen()
        host.runUntil("info again") { api.server().calls().drop(mark).any { it.path == "app/v1/info" } }
        host.runFor(1000)
        // Only the earlier popup is in the shown list.
        assertEquals(1, verdicts().size)
        api.assertNoGaps()
    }
}
