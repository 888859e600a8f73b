/*
 * Tests the sell flow of the publish form against the StandInServer rule. One test posts a coin
 * and follows it through phone verification to the Trade tab's list. The other checks that a
 * listing without a price is never sent and that a wrong verification code is refused. Both share
 * helpers that must run in order: openPublishForm dismisses the guide and waits for the default
 * country, addPhotos picks two generated photos and waits for recognition, and setPrice then
 * confirmPrice fill in the price dialog. Waits are driven through AppHost, whose clock the helpers
 * advance to release layout, fee requests that wait for typing to pause, and repeat guards.
 */
package com.meldelor.coin.client.activity.transaction.products

import android.Manifest
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.bean.transation.SaleGoodsBean
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.transaction.EmailGuideActivity
import com.meldelor.coin.client.activity.transaction.EmailVerifyActivity
import com.meldelor.coin.client.fragment.transaction.TransactionGoodsListFragment
import com.meldelor.coin.client.fragment.transaction.TransactionMainFragment
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.scrollIntoView
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.coinPhoto
import com.meldelor.coin.client.start.dialogView
import com.meldelor.coin.client.start.pickInGallery
import com.meldelor.coin.client.start.shownDialogs
import com.meldelor.coin.client.start.signInWithGoogle
import com.meldelor.coin.lib.widgets.PasswordEditText
import com.meldelor.coin.standin.StandInSell
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import com.meldelor.coin.client.start.tap

/**
 * Selling a coin: from the Trade tab's sell button, the seller adds two photos (the stand-in
 * recognises the coin from them), takes the recognised title, sets a price, and posts. A seller
 * whose phone is not verified yet verifies it with the code the stand-in sent, and the listing is
 * then on sale on the Trade tab.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PublishProductsActivityTest {

    /**
     * Each test gets its own server through this JUnit rule, and the assertions read its calls and
     * its sell area.
     */
    @get:Rule
    val api = StandInServer()

    /**
     * Posts one listing and follows it until it shows on the Trade tab. The price, fee and
     * verification steps each wait for the server's answer before the next step, because the form
     * acts on those answers.
     */
    @Test
    @Config(instrumentedPackages = ["process.sell.publish"])
    fun listsACoinWithAPriceAndFindsItOnTheTradeTab() {
        val host = AppHost()
        host.startAtMain()
        val seller = api.server().userIdOfToken(host.signInWithGoogle("seller-publish"))!!
        val sell = api.server().area(StandInSell::class.java)
        // The gallery pick in addPhotos needs the image permission granted beforehand.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        host.clickTab("Transaction")
        host.click(R.id.llCreatePost)
        val publish = openPublishForm(host)

        // Two photos of a buffalo nickel (its colour): the stand-in recognises the coin.
        addPhotos(host, publish, BUFFALO)
        val recognised = publish.findViewById<TextView>(R.id.tvIdentifyResult)
        // The result is matched to TITLE exactly, so a wrong recognition fails here rather than at
        // a later step.
        host.runUntil("the recognised coin") { recognised.isShown && recognised.text.toString() == TITLE }
        scrollTo(host, R.id.tvIdentifyResult)
        // Tapping the recognition result copies it into the name field.
        host.click(R.id.tvIdentifyResult)
        assertEquals(TITLE, publish.findViewById<EditText>(R.id.etName).text.toString())

        setPrice(host, "45", "5")
        // The service fee the stand-in computed (8 % of the price) and what the seller gets.
        assertEquals("$3.60", host.dialogView<TextView>(R.id.tvFeePrice).text.toString())
        // The expected income is the price plus the postage less the fee: 45 + 5 − 3.60 = 46.40.
        assertEquals("$46.40", host.dialogView<TextView>(R.id.tvExpectedIncome).text.toString())
        confirmPrice(host)
        // Go closes the dialog and writes the price back to the form as typed, without decimals.
        assertEquals("45", publish.findViewById<TextView>(R.id.etSalePrice).text.toString())

        scrollTo(host, R.id.ivAgreement)
        // The agreement box is ticked before submitting.
        host.click(R.id.ivAgreement)
        host.click(R.id.tvSubmit)
        // awaitCall keeps stepping the app until the create request reaches the server.
        api.awaitCall("app/v1/trade/goods-manage/create", 10_000) { host.step() }

        // Not on sale yet: the seller has not verified a phone number.
        val listing = sell.listingsOf(seller).single()
        assertEquals(TITLE, listing.title)
        assertEquals("45.00", listing.salePrice)
        // The listing exists on the server but waits for the phone check.
        assertTrue(listing.awaitingVerification)
        val guide = host.awaitFront(EmailGuideActivity::class.java)
        // The guide's content comes from this call, so the guide's picture is only awaited after
        // the call arrives.
        api.awaitCall("app/v1/trade/goods/bind-phone-info", 10_000) { host.step() }
        host.step()
        // The phone step shows the listing's picture (the gallery photo) above the phone field and Get code.
        host.runUntil("the listing's picture") { guide.findViewById<ImageView>(R.id.emailGuideGoodsLogo).drawable != null }
        // The phone number goes into the guide's emailGuideEmail field.
        guide.findViewById<EditText>(R.id.emailGuideEmail).setText("5551234567")
        host.click(R.id.emailGuideSubmit)
        val verify = host.awaitFront(EmailVerifyActivity::class.java)
        // The code request must have been answered with code 0 before the code is read back from
        // the server.
        assertEquals(0, api.server().calls().last { it.path == "app/v1/get-verify-code" }.code)
        // The server keeps the code it sent, so the test types the real one.
        val code = sell.verificationCode(seller)!!
        verify.findViewById<PasswordEditText>(R.id.phoneVerifyCode).setText(code)
        host.click(R.id.phoneVerifySubmit)
        // Waits both for the server's record of the verification and for the verify screen to
        // close.
        host.runUntil("the verification") { sell.isVerified(seller) && host.top !is EmailVerifyActivity }
        assertTrue(listing.onSale())

        // Back to the Trade tab; tapping it again reloads its list, where the listing now is.
        host.runUntil("the guide closed") { host.top !is EmailGuideActivity }
        // Closes whatever is left on top so that MainActivity comes back to the front.
        host.top!!.finish()
        val main = host.awaitFront(MainActivity::class.java)
        host.clickTab("Transaction")
        // Exactly one Trade fragment is expected, and single() fails otherwise.
        val trade = main.supportFragmentManager.fragments.filterIsInstance<TransactionMainFragment>().single()
        // Polls until the resumed goods-list fragment holds a SaleGoodsBean titled TITLE; a
        // missing fragment, list or adapter counts as an empty list.
        host.runUntil("the listing on the Trade tab") {
            // The list's pull-to-refresh animation runs on the app's clock.
            host.advanceClock(Duration.ofMillis(300))
            // The goods of the tab's list (the tab's banner can push its rows below the small
            // test screen, so the list's items are read rather than its drawn rows).
            val list = trade.childFragmentManager.fragments.filterIsInstance<TransactionGoodsListFragment>()
                .firstOrNull { it.isResumed }?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            (list?.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty().any { (it as? SaleGoodsBean)?.title == TITLE }
        }
    }

    /** The rules the selling rests on: a listing without a price is not sent; a wrong verification code is refused. */
    @Test
    @Config(instrumentedPackages = ["process.sell.rules"])
    fun aListingNeedsAPriceAndAWrongCodeIsRefused() {
        val host = AppHost()
        host.startAtMain()
        val seller = api.server().userIdOfToken(host.signInWithGoogle("seller-rules"))!!
        val sell = api.server().area(StandInSell::class.java)
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        host.clickTab("Transaction")
        host.click(R.id.llCreatePost)
        val publish = openPublishForm(host)
        addPhotos(host, publish, BUFFALO)
        // Only waits for some recognised text, since the exact title is checked by the first test.
        host.runUntil("the recognised coin") { publish.findViewById<TextView>(R.id.tvIdentifyResult).text.isNotEmpty() }
        scrollTo(host, R.id.tvIdentifyResult)
        host.click(R.id.tvIdentifyResult)
        scrollTo(host, R.id.ivAgreement)
        host.click(R.id.ivAgreement)
        // No price: the form stops at the price and sends nothing.
        host.click(R.id.tvSubmit)
        host.runFor(300)
        // The form is still in front, and neither a create call nor a listing exists.
        assertTrue(publish === host.top)
        assertNull(api.server().calls().firstOrNull { it.path == "app/v1/trade/goods-manage/create" })
        assertTrue(sell.listingsOf(seller).isEmpty())

        // With a price it is posted; a wrong code leaves the phone unverified.
        host.runFor(900)
        scrollTo(host, R.id.etSalePrice)
        // Opening the dialog here makes setPrice skip its own open step, because it finds the
        // postage field already shown.
        host.click(R.id.etSalePrice)
        setPrice(host, "30", "0")
        confirmPrice(host)
        host.runFor(900)
        host.click(R.id.tvSubmit)
        val guide = host.awaitFront(EmailGuideActivity::class.java)
        api.awaitCall("app/v1/trade/goods/bind-phone-info", 10_000) { host.step() }
        host.step()
        host.runUntil("the listing's picture") { guide.findViewById<ImageView>(R.id.emailGuideGoodsLogo).drawable != null }
        guide.findViewById<EditText>(R.id.emailGuideEmail).setText("5559876543")
        host.click(R.id.emailGuideSubmit)
        val verify = host.awaitFront(EmailVerifyActivity::class.java)
        val right = sell.verificationCode(seller)!!
        // Builds a four-digit code one higher than the right one, wrapping at 10000: 0042 gives
        // 0043 and 9999 gives 0000, so the two codes never match.
        val wrong = ((right.toInt() + 1) % 10000).toString().padStart(4, '0')
        verify.findViewById<PasswordEditText>(R.id.phoneVerifyCode).setText(wrong)
        host.click(R.id.phoneVerifySubmit)
        val failed = verify.findViewById<TextView>(R.id.phoneVerifyFailed)
        host.runUntil("the refusal") { failed.visibility == View.VISIBLE && failed.text.isNotEmpty() }
        // This is the exact refusal text the verify screen shows.
        assertEquals("The verification code is incorrect", failed.text.toString())
        assertTrue(host.top is EmailVerifyActivity)
        assertFalse(sell.isVerified(seller))
        // The listing stays off sale while the phone is unverified.
        assertFalse(sell.listingsOf(seller).single().onSale())
    }

    /**
     * Returns the form once it is in front, with its guide closed and a default country filled in,
     * so that later steps can read its views.
     */
    private fun openPublishForm(host: AppHost): PublishProductsActivity {
        val publish = host.awaitFront(PublishProductsActivity::class.java)
        // The first visit shows the selling guide; the seller closes it.
        host.runUntil("the selling guide") { host.shownDialogs().isNotEmpty() }
        // Taps the guide's close button, and step lets the dialog go away.
        host.dialogView<View>(R.id.dialog_withdraw_close).tap()
        host.step()
        // The default country of the seller comes with the form.
        api.awaitCall("app/v1/trade/address/country-list", 10_000) { host.step() }
        host.runUntil("the country") { publish.findViewById<TextView>(R.id.chooseCountry).text.isNotEmpty() }
        return publish
    }

    /**
     * Fills the first photo slot with two generated photos of colour rgb through the gallery
     * picker, then waits for the recognition call. Recognition gets a 20 s wait, double that of
     * the other calls.
     */
    private fun addPhotos(host: AppHost, publish: PublishProductsActivity, rgb: Int) {
        val slots = publish.findViewById<RecyclerView>(R.id.rvImage)
        host.runUntil("the photo slots") {
            // The grid is laid out on the next frame, which comes with the app's clock.
            host.advanceClock(Duration.ofMillis(20))
            // Slot 0 must exist before it can be tapped to open the picker.
            slots.findViewHolderForAdapterPosition(0) != null
        }
        host.pickInGallery(listOf(host.coinPhoto("front", rgb), host.coinPhoto("back", rgb))) {
            slots.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        }
        api.awaitCall("app/v1/recognition-coin", 20_000) { host.step() }
    }

    /** The form scrolls: a user swipes to a control below the fold before tapping it. */
    private fun scrollTo(host: AppHost, id: Int) {
        host.top!!.findViewById<View>(id).scrollIntoView()
    }

    /** Opens the price dialog from the form and types a price and a postage. */
    private fun setPrice(host: AppHost, price: String, postage: String) {
        // The dialog is recognised by its postage field, so calling setPrice with the dialog
        // already open skips reopening it.
        if (host.shownDialogs().none { it.findViewById<View>(R.id.etPricePostage) != null }) {
            scrollTo(host, R.id.etSalePrice)
            host.click(R.id.etSalePrice)
        }
        val fee = host.dialogView<TextView>(R.id.tvFeePrice)
        // The dialog first asks for the fee of its prefilled values; typing waits for that answer,
        // which could otherwise come back after the typed price's.
        host.runUntil("the first fee") { fee.text.toString() != "\$0.00" }
        host.dialogView<EditText>(R.id.etSalePrice).setText(price)
        host.dialogView<EditText>(R.id.etPricePostage).setText(postage)
        // The dialog asks for the fee once the typing has paused.
        host.advanceClock(Duration.ofMillis(400))
        // The wait ends when a fee request carries exactly the typed price (for example
        // salePrice=45) and the shown fee is a dollar amount other than $0.00. Each poll moves the
        // clock by 50 ms.
        host.runUntil("the service fee") {
            host.advanceClock(Duration.ofMillis(50))
            api.server().calls().any { it.path == "app/v1/trade/goods/get-service-amount" && it.query["salePrice"] == price } &&
                fee.text.toString().startsWith("$") && fee.text.toString() != "\$0.00"
        }
    }

    /** The keyboard's Go key takes the price. */
    private fun confirmPrice(host: AppHost) {
        // Go on the price field takes the price, and step lets the dialog close.
        host.dialogView<EditText>(R.id.etSalePrice).onEditorAction(EditorInfo.IME_ACTION_GO)
        host.step()
    }

    companion object {
        /** The colour of the stand-in's 1937-D Buffalo Nickel (not among the seed goods on sale). */
        private const val BUFFALO = 0x8A8F84
        /**
         * Recognition must show this text, and both the posted listing and the Trade tab's list
         * must carry it.
         */
        private const val TITLE = "1937-D Buffalo Nickel"
    }
}
