/*
 * Drives a price correction from the recognition result screen. openCorrection uses helpers of
 * CoinRecognitionScanTest to scan a silver coin from the album, collects it and opens the
 * correction sheet. The test then fills in the price and date and submits. StandInCommunity
 * records corrections, so the checks read the stored entry and its ruling. The test then taps the
 * same entry again to see the pre-check turn a second correction away. tapCorrect serves both
 * paths: it waits for the entry to be shown, then taps the entry or its first child, whichever has
 * the click listener.
 */
package com.meldelor.coin.client.dialog.recognition

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.SILVER
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.openScannerFromHome
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.pickFromAlbum
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.dialogView
import com.meldelor.coin.client.start.dialogTexts
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.shownDialogs
import com.meldelor.coin.client.start.signInWithGoogle
import com.meldelor.coin.standin.StandInCommunity
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import com.meldelor.coin.client.start.scrollIntoView
import com.meldelor.coin.client.start.tap

/**
 * A price correction from the result screen of a collected coin (scanned from Home's scan entry and
 * collected): the user gives the price a coin really sold at and the date; the correction waits for the community's ruling, and a second one of the
 * same coin is not taken while it waits.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CorrectPriceDialogTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.community.correction"])
    fun correctsThePriceOfTheRecognisedCoinOnce() {
        val host = AppHost()
        host.startAtMain()
        val user = api.server().userIdOfToken(host.signInWithGoogle("collector-c"))!!
        val community = api.server().area(StandInCommunity::class.java)

        openCorrection(host)
        host.dialogView<EditText>(R.id.transactionPriceEt).setText("72.50")
        host.dialogView<View>(R.id.llTransactionTime).tap()
        host.step()
        // single() fails if no date picker is showing, or several are.
        val picker = host.shownDialogs().filterIsInstance<DatePickerDialog>().single()
        // DatePicker counts months from zero, so the 10 given here shows as month 11 in the field
        // checked next.
        picker.updateDate(2026, 10, 3)
        // The positive button passes the chosen date to the sheet's time field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        host.step()
        assertEquals("2026-11-03", host.dialogView<TextView>(R.id.transactionTimeEt).text.toString())
        // The 3D model's notification prompt can come up over the sheet: a user puts it off first.
        if (host.app.getString(R.string.Not_Now) in host.dialogTexts()) host.clickInDialog(host.app.getString(R.string.Not_Now))
        host.dialogView<View>(R.id.tvSubmit).tap()
        host.runUntil("the correction") { community.corrections.isNotEmpty() }
        // The sheet counts as closed once no shown dialog holds the price field.
        host.runUntil("the sheet closed") { host.shownDialogs().none { it.findViewById<View>(R.id.transactionPriceEt) != null } }

        val correction = community.corrections.single()
        assertEquals(user, correction.userId)
        assertEquals(MORGAN, correction.uniqUri)
        assertEquals("72.50", correction.price)
        assertEquals("2026-11-03", correction.transactionTime)
        // result() reads 0 while the correction has no ruling.
        assertEquals("0", correction.result())

        // While it waits for its ruling, the pre-check turns a second one away: no sheet opens.
        host.runFor(900)
        tapCorrect(host)
        // The count covers both taps, so 2 means the second tap's pre-check reached the server.
        host.runUntil("the second pre-check") {
            api.server().calls().count { it.path == "app/v1/contribution/price-correction/pre-check" } == 2
        }
        // After a short run, no sheet may have opened, and the server must still hold only one
        // correction.
        host.runFor(300)
        assertTrue(host.shownDialogs().none { it.findViewById<View>(R.id.transactionPriceEt) != null })
        assertEquals(1, community.corrections.size)
    }

    /**
     * From Home's scan entry: a silver coin from the album is recognised as the Morgan dollar and
     * collected; the result screen turns to the collected coin's detail, whose price correction
     * entry (the stand-in's contributionInfo of the collected coin) opens the correction sheet.
     */
    private fun openCorrection(host: AppHost) {
        val media = openScannerFromHome(host)
        pickFromAlbum(host, media, SILVER)
        // Recognition can take a while, so the result screen is awaited for up to 40 seconds.
        val result = host.awaitFront(CoinRecognitionResultActivity::class.java, 40_000)
        host.runUntil("the coin on the result screen") { "1921 Morgan Silver Dollar" in host.textsOnScreen() }
        // Collecting turns the result into the collected coin's detail, which carries the
        // correction entry.
        host.click(R.id.tvByCollectBottomCollect)
        host.advanceClock(Duration.ofSeconds(1))
        // The clock is moved on first, then the collection detail call is awaited for up to 20
        // seconds.
        api.awaitCall("app/v1/collection/detail", 20_000) { host.step() }
        host.runUntil("the collected coin") { result.getString(R.string.View_collection) in host.textsOnScreen() }
        // Three seconds let the screen's transitions end before the entry is tapped.
        host.advanceClock(Duration.ofSeconds(3))
        tapCorrect(host)
        host.runUntil("the correction sheet") { host.shownDialogs().any { it.findViewById<View>(R.id.transactionPriceEt) != null } }
    }

    /** The result's "price evaluation" entry. */
    private fun tapCorrect(host: AppHost) {
        val entry = host.top!!.findViewById<View>(R.id.priceEvaluationView)
        host.runUntil("the price correction entry") { entry.isShown }
        // Either the entry takes clicks itself or its first child does. The cast throws if the
        // entry has no listener and is not a ViewGroup.
        val target = if (entry.hasOnClickListeners()) entry else (entry as android.view.ViewGroup).getChildAt(0)
        // Brings the target on screen, so the tap lands on a shown view.
        target.scrollIntoView()
        // check throws with the message when tap returns false.
        check(target.tap()) { "the entry takes no tap" }
        host.step()
    }

    companion object {
        private const val MORGAN = "seed-morgan-1921"
    }
}
