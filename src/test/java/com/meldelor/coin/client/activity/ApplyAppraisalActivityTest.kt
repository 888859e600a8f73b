/*
 * Robolectric tests of the expert appraisal flow, driven through AppHost against a StandInServer
 * rule. The tests both read and change that server's StandInAppraisal area. The first test checks
 * three things for an unpaid user: Submit leads to the appraisal products, paying without a store
 * buys nothing, and a purchase handed straight to GoogleBillingUtil adds times. The second grants
 * a time and applies from a deep link and from a recognition. It then follows the application in
 * My through the expert's verdict, its details and the e-mail link. Each step waits for a server
 * call or for screen text before it asserts.
 */
package com.meldelor.coin.client.activity

import android.Manifest
import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.CoinRecognitionOpenVipActivity
import com.meldelor.coin.client.fragment.CoinAppraisalListFragment
import com.meldelor.coin.client.fragment.applyservice.ApplyAppraisalCoinServiceFragment
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.google.pay.GoogleBillingUtil
import com.meldelor.coin.standin.StandInAppraisal
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.coinPhoto
import com.meldelor.coin.client.start.pickInGallery
import com.meldelor.coin.client.start.scrollIntoView
import com.meldelor.coin.client.start.tap

/**
 * Expert appraisal: applying (unpaid, and with times the test grants), then the results in My,
 * from pending to the expert's verdict, and the result's details.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ApplyAppraisalActivityTest {

    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own StandInServer
     * with no applications or times.
     */
    @get:Rule
    val api = StandInServer()

    /**
     * An unpaid user: Submit leads to the appraisal products; paying finds no store, nothing is
     * bought. Only the test's own purchase of a product adds times with that appraiser.
     */
    @Test
    @Config(instrumentedPackages = ["process.appraisal.unpaid"])
    fun appraisalTimesStayUnpaidUntilTheTestsOwnPurchase() {
        val host = AppHost()
        host.startAtMain()
        // My -> Appraisal: no applications yet, the list offers the expert service.
        host.clickTab(host.top!!.getString(R.string.My))
        host.clickTab(host.top!!.getString(R.string.Appraisal))
        // awaitCall returns once the list request reaches the server, running host.step meanwhile
        // so the app keeps working.
        api.awaitCall("app/v1/identification/list", 10_000) { host.step() }
        val expertService = host.top!!.getString(R.string.Expert_Service)
        // The list may be drawn after the call returns, so the screen text is polled instead of
        // asserted at once.
        host.runUntil("the empty list") { expertService in host.textsOnScreen() }
        host.clickText(expertService)

        val apply = host.awaitFront(ApplyAppraisalActivity::class.java)
        api.awaitCall("app/v1/subscriptions/real-person-product", 10_000) { host.step() }
        val count = apply.findViewById<TextView>(R.id.tvAppraisalCount)
        // The count text ends with a space and the number of times left. " 0" marks the card as
        // loaded for a user with no times.
        host.runUntil("the appraiser card") { count.text.toString().endsWith(" 0") }
        assertTrue(host.textsOnScreen().contains("Ada Marsh"))

        // No times: Submit opens the appraisal products instead of submitting.
        host.click(R.id.tvSubmit)
        val products = host.awaitFront(CoinRecognitionOpenVipActivity::class.java)
        val official = products.findViewById<RecyclerView>(R.id.payContentRv)
        // The adapter may be filled after the screen opens, so the test waits for exactly two
        // items.
        host.runUntil("the official appraisers") { official.adapter?.itemCount == 2 }
        // Express first, then the standard appraiser, who sells 1 or 3 times: the times dialog.
        host.runUntil("the rows") { official.findViewHolderForAdapterPosition(1) != null }
        // Scrolling first brings the row within reach for the tap. !! fails the test if the holder
        // has gone.
        official.findViewHolderForAdapterPosition(1)!!.itemView.scrollIntoView().tap()
        host.step()
        // getLatestDialog is the last dialog shown, which here is the times dialog opened by the
        // row tap.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val times = dialog.findViewById<RecyclerView>(R.id.chooseTimeRv)
        host.runUntil("the times products") { times.adapter?.itemCount == 2 }
        val pay = dialog.findViewById<View>(R.id.bottomView).findViewById<TextView>(R.id.payBtn)
        // The button text is the failure message, so a wrong price shows what was drawn.
        assertTrue(pay.text.toString(), pay.text.contains("$4.99"))
        // Pay: the store's purchase flow has no store here; no purchase comes, the dialog stays.
        dialog.findViewById<View>(R.id.ll_pay).tap()
        // Half a second of running lets a purchase, if one came, reach the app before the checks.
        host.runFor(500)
        assertTrue(dialog.isShowing)
        // With no product-buy call recorded, the app sent nothing to the server about a purchase.
        assertTrue(api.calls().none { it.path == "app/v1/billing/google-product-buy" })

        // The last call that carried a token identifies the signed-in user. !! fails if the server
        // knows no user for that token.
        val userId = api.server().userIdOfToken(api.calls().last { it.token != null }.token)!!
        val appraisal = api.server().area(StandInAppraisal::class.java)
        assertEquals(0, appraisal.timesLeft(userId, "appraiser-1"))
        assertTrue(appraisal.applicationsOf(userId).isEmpty())

        // The test's own purchase of 3 times: the server adds them, the products close and the
        // application screen shows the new count.
        appraisal.acceptPurchase("times-token-1")
        // The token "times-token-1" is registered on the server first and must equal the
        // purchaseToken in this JSON. Play Billing's Purchase is built straight from JSON and a
        // signature, so no store is needed. Its productId is the one the test expects to add three
        // times.
        val purchase = Purchase(
            """{"orderId":"GPA.times-1","packageName":"com.meldelor.coin.client","productId":"appraisal_standard_3",""" +
                """"purchaseTime":1765700000000,"purchaseState":0,"purchaseToken":"times-token-1","quantity":1}""",
            "test-signature"
        )
        // dispatchPurchase is not public, so it is reached by reflection. It is then called on the
        // singleton, which enters the app's purchase handling as if billing had delivered the
        // purchase.
        val dispatch = GoogleBillingUtil::class.java.getDeclaredMethod("dispatchPurchase", Purchase::class.java)
        dispatch.isAccessible = true
        dispatch.invoke(GoogleBillingUtil.getInstance(), purchase)
        // Waiting for the application screen to be on top again confirms the purchase handling
        // finished before the toast and count are checked.
        host.awaitFront(ApplyAppraisalActivity::class.java)
        assertTrue(toasts().contains("success"))
        // appraiser-1 now has 3 times left. The count below shows the same number once the screen
        // refreshes.
        assertEquals(3, appraisal.timesLeft(userId, "appraiser-1"))
        host.runUntil("the bought times") { count.text.toString().endsWith(" 3") }
    }

    /**
     * With times the test grants: a missing picture is stopped by the screen; with the pictures of a
     * recognition the application is stored, the hint follows, and the list in My moves from pending
     * to the expert's verdict, whose details show the matched catalogue entry.
     */
    @Test
    @Config(instrumentedPackages = ["process.appraisal.apply"])
    fun anApplicationWithGrantedTimesIsStoredAndAppraised() {
        val host = AppHost()
        val main = host.startAtMain()
        // The info call carries the user's token, which is needed before times can be granted.
        api.awaitCall("app/v1/info", 10_000) { host.step() }
        val userId = api.server().userIdOfToken(api.calls().last { it.token != null }.token)!!
        val appraisal = api.server().area(StandInAppraisal::class.java)
        // Granted on the server before the screen opens, so the first count the screen loads is 1.
        appraisal.grantTimes(userId, "appraiser-1", 1)

        // Deep link /apply-appraisal: no pictures yet. Submit is stopped by the missing front picture.
        com.meldelor.coin.client.util.page.MainJumpPageUtil.handleJumpUrl(main, "hcoin://apply-appraisal?type=1")
        // The deep link, handled from main, must bring the application screen to the front by
        // itself.
        var apply = host.awaitFront(ApplyAppraisalActivity::class.java)
        var count = apply.findViewById<TextView>(R.id.tvAppraisalCount)
        host.runUntil("the granted time") { count.text.toString().endsWith(" 1") }
        host.click(R.id.tvSubmit)
        // With no front picture, Submit only shows this toast. The next line checks that no apply
        // request went out.
        host.runUntil("the hint") { toasts().contains(apply.getString(R.string.coin_obverse_picture_not_uploaded)) }
        assertTrue(api.calls().none { it.path == "app/v1/identification/apply" })
        // The gallery fills the obverse slot; then a tap on the reverse slot opens it again and fills that.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // Of the activity's ApplyAppraisalCoinServiceFragment instances, the first whose isCoin
        // argument is true holds the picture slots. first() fails if there is none.
        val coinPage = apply.supportFragmentManager.fragments.filterIsInstance<ApplyAppraisalCoinServiceFragment>()
            .first { it.arguments?.getBoolean("isCoin") == true }
        val slots = coinPage.requireView().findViewById<RecyclerView>(R.id.rvImage)
        // !! fails when the slot at [i] has not been laid out.
        fun slot(i: Int) = slots.findViewHolderForAdapterPosition(i)!!.itemView
        // A drawable counts only while the slot's image view is shown, so a hidden image gives
        // null.
        fun photo(i: Int) = slot(i).findViewById<ImageView>(R.id.ivSelectAppraisalImg).takeIf { it.isShown }?.drawable
        // The slot tap happens inside pickInGallery's lambda and must report that it was handled.
        host.pickInGallery(listOf(host.coinPhoto("obverse", 0xC8C8D0))) { assertTrue(slot(0).tap()) }
        host.runUntil("the obverse photo") { photo(0) != null }
        host.advanceClock(Duration.ofSeconds(1)) // a user back from the gallery (it opens once in 600 ms)
        host.pickInGallery(listOf(host.coinPhoto("reverse", 0xB0B0B8))) { assertTrue(slot(1).tap()) }
        host.runUntil("the reverse photo") { photo(1) != null }
        val shown = Rect()
        // getGlobalVisibleRect must report the slot's whole height, so the filled reverse slot is
        // not cut off by the window.
        assertTrue("the filled slot shows whole", slot(1).getGlobalVisibleRect(shown) && shown.height() == slot(1).height)
        host.click(R.id.ivBack)
        // awaitFront for MainActivity confirms that back closed the application screen.
        host.awaitFront(MainActivity::class.java)

        // From a recognition (the correction screen's opener): its three pictures come along.
        val base = "https://api.vendor.example/static/seed/seed-morgan-1921.png"
        // The same URL three times lets the stored images be compared with a plain list below.
        ApplyAppraisalActivity.start(main, "recognition-1", arrayListOf(base, base, base), true)
        apply = host.awaitFront(ApplyAppraisalActivity::class.java)
        count = apply.findViewById(R.id.tvAppraisalCount)
        host.runUntil("the granted time") { count.text.toString().endsWith(" 1") }
        host.click(R.id.tvSubmit)
        // With a time and pictures, Submit goes straight to the hint screen, without the product
        // screen.
        val hint = host.awaitFront(AppraisalSucceedHintActivity::class.java)
        assertTrue(host.textsOnScreen().contains("Ada Marsh has your coin. Results within 7 days."))
        // Not a subscriber: the hint offers the premium service.
        assertTrue(host.textsOnScreen().contains(hint.getString(R.string.Access_premium_service)))
        // single() fails unless exactly one application is stored, so the earlier Submit without
        // pictures stored nothing.
        val stored = appraisal.applicationsOf(userId).single()
        assertEquals(listOf(base, base, base), stored.images)
        assertEquals("appraiser-1", stored.appraiserId)
        // Applying used the one granted time: 1 before, 0 after.
        assertEquals(0, appraisal.timesLeft(userId, "appraiser-1"))

        // The results in My: pending first.
        host.click(R.id.ivBack)
        host.awaitFront(MainActivity::class.java)
        host.clickTab(main.getString(R.string.My))
        host.clickTab(main.getString(R.string.Appraisal))
        api.awaitCall("app/v1/identification/list", 10_000) { host.step() }
        // The catch rethrows with the screen texts and the identification calls added, so a
        // timeout shows what the list drew and what was requested.
        try {
            host.runUntil("the pending application") { host.textsOnScreen().contains("In progress") }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; on screen: ${host.textsOnScreen()}; calls: " +
                api.calls().filter { it.path.contains("identification") })
        }
        // Tapping a pending application only gives the wait toast checked next.
        host.clickText("Awaiting appraisal")
        host.runUntil("the wait hint") { toasts().contains(main.getString(R.string.processing_please_wait)) }

        // The expert gives the verdict; the list is pulled again.
        appraisal.expertsFinish()
        // The verdict now exists on the server, and the test fetches the list itself instead of
        // waiting for the app to do so. The list is a child fragment of one of main's fragments.
        // single() fails unless exactly one is found.
        val list = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CoinAppraisalListFragment>().single()
        list.reloadFirstPage()
        host.runUntil("the verdict") { host.textsOnScreen().contains("Completed") }
        host.clickText("1921 Morgan Silver Dollar")

        val details = host.awaitFront(AppraisalResultDetailsActivity::class.java)
        host.runUntil("the details") { host.textsOnScreen().contains(details.getString(R.string.Authentic_Coin)) }
        val texts = host.textsOnScreen()
        // The screen texts are the failure message, so a missing detail shows everything that was
        // drawn.
        assertTrue(texts.toString(), texts.containsAll(listOf("1921 Morgan Silver Dollar", "1921", "1 Dollar", "$46.40-$69.60", "Ada Marsh")))

        // The e-mail's link to the result, and a link to an appraisal the user does not have.
        com.meldelor.coin.client.util.page.MainJumpPageUtil.handleJumpUrl(details, "hcoin://home-page?utm_source=email&hc_tk=${stored.uri}")
        // hc_tk carries the stored application's uri, the value the e-mail link is expected to
        // hold.
        host.runUntil("the result from the e-mail") {
            // !== requires a new details screen, not the one already open, to show the coin.
            host.top !== details && host.top is AppraisalResultDetailsActivity &&
                host.textsOnScreen().contains("1921 Morgan Silver Dollar")
        }
        // The uri names no application on the server, so the app must answer with the toast
        // checked next.
        com.meldelor.coin.client.util.page.MainJumpPageUtil.handleJumpUrl(host.top, "hcoin://appraisal-detail?uri=appraisal-999")
        host.runUntil("the unknown appraisal") { toasts().contains("Appraisal not found") }
        // gaps lists requests the server had no answer for. None may be on the identification
        // paths.
        assertTrue(api.server().gaps().none { it.path.startsWith("app/v1/identification") })
    }

    /**
     * Reads every toast shown in the app and keeps the text of those built with the app's fancy
     * toast view. Toasts without that view are dropped by mapNotNull.
     */
    private fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .mapNotNull { it.view?.findViewById<TextView>(R.id.fancyInternalToastTextView)?.text?.toString() }
}
