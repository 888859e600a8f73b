/*
 * Opens the redemption dialog from the user centre and checks both outcomes with no campaign on
 * the server. An empty submit keeps the dialog open and sends nothing. A padded code is trimmed,
 * sent once and refused with a toast. ShadowDialog.getLatestDialog yields the dialog the codeView
 * click opened. toasts reads the text of the custom toast layout from the toasts Robolectric
 * recorded.
 */
package com.meldelor.coin.client.dialog.pay

import android.widget.EditText
import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinUserCenterActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInAppraisal
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.tap

/** Redeeming a code from the user centre: an empty code is stopped by the dialog, any code is refused. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RedemptionCodeDialogTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.appraisal.redeem"])
    fun anEmptyCodeIsStoppedAndAnyCodeIsRefused() {
        val host = AppHost()
        host.startAtMain()
        host.clickTab(host.top!!.getString(R.string.My))
        host.click(R.id.ivSetting)
        host.awaitFront(CoinUserCenterActivity::class.java)
        host.click(R.id.codeView)
        // The latest dialog is the one the codeView click has just opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val submit = dialog.findViewById<TextView>(R.id.tvSubmit)

        // Nothing typed: the dialog keeps the code back.
        submit.tap()
        host.runFor(300)
        assertTrue(dialog.isShowing)
        // none passes only if the empty submit sent no request.
        assertTrue(api.calls().none { it.path == "app/v1/activity/redeem-code" })

        // A code: sent, and refused by the server (no campaign runs here).
        dialog.findViewById<EditText>(R.id.editName).setText("  SPRING-2026 ")
        host.runFor(1600) // the button takes one tap per 1.5 s
        submit.tap()
        // The dialog closes on submit, before the server answers.
        assertFalse(dialog.isShowing)
        val call = api.awaitCall("app/v1/activity/redeem-code", 10_000) { host.step() }
        assertEquals("SPRING-2026", call.query["campaignCode"])
        // The refusal shows as a toast, and runUntil keeps stepping until its text appears.
        host.runUntil("the refusal") { toasts().contains("This code is invalid or has expired") }
        val userId = api.server().userIdOfToken(call.token)!!
        // The server records each attempt as the user id, a colon and the code, so a single entry
        // means exactly one request reached it.
        assertEquals(listOf("$userId:SPRING-2026"), api.server().area(StandInAppraisal::class.java).redeemAttempts())
        // After the refusal the user centre is still in front.
        assertTrue(host.top is CoinUserCenterActivity)
    }

    /**
     * Reads the text view inside each recorded toast's custom view. mapNotNull drops toasts
     * without that view.
     */
    private fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .mapNotNull { it.view?.findViewById<TextView>(R.id.fancyInternalToastTextView)?.text?.toString() }
}
