package com.meldelor.coin.client.activity.transaction

import android.view.View
import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.dialog.transaction.OrderSubmitDialog
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.signInWithGoogle
import com.meldelor.coin.lib.paypal.activity.EmptyPayPalActivity
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.addressAddedEarlier
import com.meldelor.coin.standin.StandInServer
import com.meldelor.coin.standin.StandInTrade
import android.Manifest
import com.meldelor.coin.client.activity.suggest.FeedbackListActivity
import com.meldelor.coin.client.service.CoinService
import android.widget.EditText
import com.meldelor.coin.client.fragment.transaction.LogisticsInfoFragment
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.shownViews
import com.meldelor.coin.client.activity.TestMediaStore
import com.meldelor.coin.client.activity.transaction.logistics.LetterPhotographyActivity
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.client.start.callApi
import com.meldelor.coin.client.start.phoneVerifiedEarlier
import com.meldelor.coin.client.start.postedEarlier
import com.meldelor.coin.client.start.switchGoogleAccount
import com.meldelor.coin.standin.StandInSell
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.front
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.await
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.assertNoGapsOfThisArea
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.fillAddress
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.latestToast
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.tapAndSignInWithGoogle
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.text
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.type
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.user
import java.time.Duration
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.dialogTexts
import com.meldelor.coin.client.start.dialogView
import com.meldelor.coin.client.start.tap
import com.meldelor.coin.client.start.scrollIntoView

/**
 * Buying from the Trade tab: a product, a delivery address, the order, a payment that the Stripe
 * stand-in refuses, and the order left unpaid in My orders.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TradeCheckoutTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.trade.checkout"])
    fun buyFromTheTradeTabLeavesAnUnpaidOrderInMyOrders() {
        val host = AppHost()
        host.startAtMain()
        val user = user(host, api)
        val trade = api.server().area(StandInTrade::class.java)

        // The Trade tab lists the goods on sale; a product opens its detail.
        host.clickTab("Transaction")
        await(host, "the goods on sale") { TITLE in host.textsOnScreen() }
        host.clickText(TITLE)
        front(host, ProductsDetailActivity::class.java)
        await(host, "the buy button") { buyButton(host)?.text?.startsWith("Buy Now \$870.00") == true }
        // Buying needs a signed-in user: the first tap signs in with Google, the next one buys.
        tapAndSignInWithGoogle(host, R.id.tvSubmit, "buyer-1")
        host.click(R.id.tvSubmit)
        host.advanceClock(Duration.ofMillis(400))

        // Checkout without an address: it asks for one.
        front(host, SettlementActivity::class.java)
        await(host, "the pre-order") { "Add a new delivery address" in host.textsOnScreen() }
        host.click(R.id.settle_user_container)
        front(host, AddedAddressActivity::class.java)
        await(host, "the countries") { text(host, R.id.chooseCountry) == "Australia" }

        // An empty street is refused on the screen, and nothing is sent.
        type(host, R.id.order_province_et, "Victoria")
        type(host, R.id.order_city_et, "Melbourne")
        type(host, R.id.order_postal_code_et, "3000")
        type(host, R.id.order_phone_et, "412345678")
        host.click(R.id.order_submit)
        assertEquals("Enter street address", latestToast())
        assertTrue(host.top is AddedAddressActivity)
        assertTrue(trade.addressesOf(user).isEmpty())

        type(host, R.id.order_street_et, "12 Collins Street")
        Thread.sleep(900) // the button takes one tap in 800 ms of real time
        host.click(R.id.order_submit)
        front(host, SettlementActivity::class.java)
        await(host, "the address on the checkout") { host.textsOnScreen().any { it.startsWith("12 Collins Street") } }
        val address = trade.addressesOf(user).single()
        assertEquals("AU", address.countryCode)
        assertEquals("Melbourne", address.city)

        // The order is placed; the Stripe stand-in refuses the payment, the order stays unpaid and
        // the checkout says the payment failed.
        host.click(R.id.settleSubmit)
        await(host, "the payment-failed dialog", 15_000) { ShadowDialog.getLatestDialog() is OrderSubmitDialog && ShadowDialog.getLatestDialog().isShowing }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(host.dialogTexts().any { it.startsWith("The transaction has failed") })
        val order = trade.ordersOf(user).single()
        assertEquals("goods-1", order.goodsUri)
        assertEquals("24", order.payMethod)
        assertEquals("5.00", "%.2f".format(order.totalPrice.toDouble() - 865.0))
        assertEquals(StandInTrade.STATE_UNPAID, order.state)
        dialog.findViewById<View>(R.id.dialog_submit_close).tap()
        host.top!!.finish()
        host.step()
        front(host, ProductsDetailActivity::class.java).finish()

        // My orders: the order is there, unpaid.
        front(host, MainActivity::class.java)
        host.clickTab("My")
        await(host, "the Purchases entry") { "Purchases" in host.textsOnScreen() }
        host.clickText("Purchases")
        front(host, PurchasedOrSoldActivity::class.java)
        await(host, "the order in Purchases") { "$TITLE, grade VF-20." in host.textsOnScreen() && "Unpaid" in host.textsOnScreen() }
        assertEquals(StandInTrade.STATE_UNPAID, trade.ordersOf(user).single().state)
        assertNull(api.server().calls().firstOrNull { it.path == "app/v1/trade/pay-order/check-pay" })
        assertNoGapsOfThisArea(api)
    }

    /**
     * A US address: the city found through the state/city picker's search box, or tapped among the
     * state's popular cities, brings its zip code into the postal code field.
     */
    @Test
    @Config(instrumentedPackages = ["process.trade.usaddress"])
    fun aUsCityFoundBySearchFillsInItsZipCode() {
        val host = AppHost()
        host.startAtMain()
        val user = api.server().userIdOfToken(host.signInWithGoogle("buyer-us"))!!
        val trade = api.server().area(StandInTrade::class.java)

        buyMorgan(host)
        await(host, "the pre-order") { "Add a new delivery address" in host.textsOnScreen() }
        host.click(R.id.settle_user_container)
        front(host, AddedAddressActivity::class.java)
        await(host, "the countries") { text(host, R.id.chooseCountry) == "Australia" }

        // The United States: state and city come from the picker, both found through its search
        // box ("new y", then "buf"); the tapped city brings its zip code.
        host.click(R.id.chooseCountry)
        host.advanceClock(Duration.ofMillis(100))
        host.clickInDialog("United States")
        host.click(R.id.state_and_city_et)
        host.dialogView<EditText>(R.id.etSearch).setText("new y")
        host.advanceClock(Duration.ofMillis(100))
        host.clickInDialog("New York")
        host.dialogView<EditText>(R.id.etSearch).setText("buf")
        host.advanceClock(Duration.ofMillis(100))
        host.clickInDialog("Buffalo")
        assertEquals("New York,Buffalo", text(host, R.id.state_and_city_et))
        assertEquals("14201", text(host, R.id.order_postal_code_et))
        // The state's popular city, tapped instead, brings its own zip code.
        Thread.sleep(900) // the field takes one tap in 800 ms of real time
        host.click(R.id.state_and_city_et)
        host.advanceClock(Duration.ofMillis(100))
        host.clickInDialog("New York")
        assertEquals("New York,New York", text(host, R.id.state_and_city_et))
        assertEquals("10001", text(host, R.id.order_postal_code_et))

        type(host, R.id.order_street_et, "1 Main Street")
        type(host, R.id.order_phone_et, "7165550100")
        Thread.sleep(900) // the button takes one tap in 800 ms of real time
        host.click(R.id.order_submit)
        front(host, SettlementActivity::class.java)
        await(host, "the address on the checkout") { host.textsOnScreen().any { it.startsWith("1 Main Street") } }
        val address = trade.addressesOf(user).single()
        assertEquals("US", address.countryCode)
        assertEquals("New York", address.city)
        assertEquals("10001", address.postalCode)
    }

    @Test
    @Config(instrumentedPackages = ["process.trade.paid"])
    fun aPaidOrderSellsTheGoodsAndIsFollowedToReceipt() {
        val host = AppHost()
        host.startAtMain()
        val user = user(host, api)
        val trade = api.server().area(StandInTrade::class.java)

        host.clickTab("Transaction")
        await(host, "the goods on sale") { MORGAN in host.textsOnScreen() }
        host.clickText(MORGAN)
        front(host, ProductsDetailActivity::class.java)
        await(host, "the buy button") { buyButton(host)?.text?.startsWith("Buy Now") == true }
        tapAndSignInWithGoogle(host, R.id.tvSubmit, "buyer-2")
        host.click(R.id.tvSubmit)
        host.advanceClock(Duration.ofMillis(400))
        front(host, SettlementActivity::class.java)
        await(host, "the pre-order") { "Add a new delivery address" in host.textsOnScreen() }
        host.click(R.id.settle_user_container)
        front(host, AddedAddressActivity::class.java)
        fillAddress(host)
        host.click(R.id.order_submit)
        front(host, SettlementActivity::class.java)
        await(host, "the address on the checkout") { host.textsOnScreen().any { it.startsWith("12 Collins Street") } }
        host.click(R.id.settleSubmit)
        await(host, "the payment-failed dialog", 15_000) { ShadowDialog.getLatestDialog() is OrderSubmitDialog && ShadowDialog.getLatestDialog().isShowing }
        val order = trade.ordersOf(user).single()
        assertEquals(StandInTrade.STATE_UNPAID, order.state)

        // The payment arrives after all (the test's own call: payments never succeed here); paying
        // again for the goods now finds them sold, and the checkout closes.
        trade.markPaid(order.uri)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_submit_btn).tap()
        await(host, "the sold-out answer") { latestToast() == "Sorry, this item has been sold" }
        host.advanceClock(Duration.ofMillis(200))
        front(host, ProductsDetailActivity::class.java)
        await(host, "the detail shows it sold") { buyButton(host)?.text?.toString() == "Sold" }
        assertEquals(1, trade.ordersOf(user).size)
        host.top!!.finish()

        // The order, paid and shipped by the shop, is followed in My orders to its receipt.
        front(host, MainActivity::class.java)
        host.clickTab("My")
        await(host, "the Purchases entry") { "Purchases" in host.textsOnScreen() }
        host.clickText("Purchases")
        front(host, PurchasedOrSoldActivity::class.java)
        await(host, "the shipped order") { "Shipped" in host.textsOnScreen() }
        host.clickText("$MORGAN, grade MS-62.")
        front(host, OrderDetailActivity::class.java)
        await(host, "the receipt button") { "I Received My Package" in host.textsOnScreen() }
        assertTrue(host.textsOnScreen().any { it.contains("USPS") || it.contains(order.trackingNumber) })
        host.clickText("I Received My Package")
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<View>(R.id.dialog_confirm_receipt_agree).tap()
        await(host, "the receipt") { trade.ordersOf(user).single().state == StandInTrade.STATE_DONE }
        await(host, "the order completed") { "Completed" in host.textsOnScreen() }
        assertTrue("I Received My Package" !in host.textsOnScreen())
        assertNoGapsOfThisArea(api)
    }

    @Test
    @Config(instrumentedPackages = ["process.trade.paypal"])
    fun payPalAtCheckoutFailsAndTheOrderStaysUnpaid() {
        val host = AppHost()
        host.startAtMain()
        val user = api.server().userIdOfToken(host.signInWithGoogle("buyer-paypal"))!!
        addressAddedEarlier(host)
        val trade = api.server().area(StandInTrade::class.java)

        checkoutOfMorgan(host)
        // Google Pay is not ready on this device (its stand-in says so): it is not offered.
        assertFalse("Google Pay" in host.textsOnScreen())
        host.clickText("PayPal")
        host.click(R.id.settleSubmit)

        // PayPal's web checkout (an outside service) refuses; its screen hands the failure back,
        // the checkout asks the server, which has no payment, and says the payment failed.
        front(host, EmptyPayPalActivity::class.java)
        host.advanceClock(Duration.ofMillis(200))
        host.advanceClock(Duration.ofSeconds(1))
        await(host, "the payment-failed dialog", 15_000) { ShadowDialog.getLatestDialog() is OrderSubmitDialog && ShadowDialog.getLatestDialog().isShowing }
        assertTrue(host.dialogTexts().any { it.startsWith("The transaction has failed") })
        val order = trade.ordersOf(user).single()
        assertEquals("23", order.payMethod)
        assertEquals(StandInTrade.STATE_UNPAID, order.state)
        assertEquals(order.tradeNo, api.server().calls().last { it.path == "app/v1/trade/pay-order/return" }.query["tradeNo"])
        assertNoGapsOfThisArea(api)
    }

    @Test
    @Config(instrumentedPackages = ["process.trade.paysuccess"])
    fun anOrderPaidWhilePayPalIsUpEndsOnThePaySuccessScreen() {
        val host = AppHost()
        host.startAtMain()
        val user = api.server().userIdOfToken(host.signInWithGoogle("buyer-paysuccess"))!!
        addressAddedEarlier(host)
        val trade = api.server().area(StandInTrade::class.java)
        val checkout = checkoutOfMorgan(host)
        host.clickText("PayPal")
        host.click(R.id.settleSubmit)

        // The payment arrives while PayPal's screen is up (the test's own call); its SDK's stand-in
        // still refuses, the checkout asks the server, which has the payment, and the success screen
        // recommends the goods on sale that the buyer has not ordered.
        front(host, EmptyPayPalActivity::class.java)
        val order = trade.ordersOf(user).single()
        trade.markPaid(order.uri)
        host.advanceClock(Duration.ofMillis(200))
        host.advanceClock(Duration.ofSeconds(1))
        front(host, PaySuccessActivity::class.java)
        await(host, "the goods recommended") { TITLE in host.textsOnScreen() }
        assertTrue("Payment successful" in host.textsOnScreen())
        assertFalse(MORGAN in host.textsOnScreen())
        assertTrue(checkout.isFinishing)
        assertEquals(order.uri, api.server().calls().last { it.path == "app/v1/trade/order/order-status" }.query["orderUri"])

        // Its order button: the order, paid and shipped by the shop, in My › Purchases.
        host.click(R.id.pay_success_go_order)
        front(host, PurchasedOrSoldActivity::class.java)
        await(host, "the shipped order") { "$MORGAN, grade MS-62." in host.textsOnScreen() && "Shipped" in host.textsOnScreen() }
        assertNoGapsOfThisArea(api)
    }

    @Test
    @Config(instrumentedPackages = ["process.trade.ship"])
    fun theSellerShipsAPaidOrderWithAPhotoOfItsLabel() {
        val host = AppHost()
        host.startAtMain()
        val media = TestMediaStore.install(host.app)
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)
        val trade = api.server().area(StandInTrade::class.java)
        val sell = api.server().area(StandInSell::class.java)

        // Earlier: a seller posted a coin, another user ordered it and paid (the test's own payment).
        val seller = api.server().userIdOfToken(host.signInWithGoogle("seller-ship"))!!
        host.phoneVerifiedEarlier("5550002222") { sell.verificationCode(seller)!! }
        val goods = host.postedEarlier(OWN, "20", "seed-morgan-1921", "https://api.vendor.example/static/coin.png")!!
        val buyer = api.server().userIdOfToken(host.switchGoogleAccount("buyer-ship"))!!
        addressAddedEarlier(host)
        host.callApi<TransactionService, Any?> { getToOrder(goods, trade.addressesOf(buyer).single().id, null, "24", null) }
        val order = trade.ordersOf(buyer).single()
        trade.markPaid(order.uri)
        host.switchGoogleAccount("seller-ship")

        // The seller's sold order, its detail, and the shipping form.
        host.clickTab("My")
        await(host, "the Sold entry") { "Sold user" in host.textsOnScreen() }
        host.clickText("Sold user")
        front(host, PurchasedOrSoldActivity::class.java)
        await(host, "the paid order") { "Awaiting shipment" in host.textsOnScreen() }
        host.clickText("$OWN, grade .")
        front(host, OrderDetailActivity::class.java)
        await(host, "the shipping button") { "Upload logistics info" in host.textsOnScreen() }
        host.clickText("Upload logistics info")
        val logistics = front(host, LogisticsActivity::class.java)
        await(host, "the carriers") { api.server().calls().any { it.path == "app/v1/trade/order/pre-deliver-info" } }
        val courier = logistics.supportFragmentManager.fragments.filterIsInstance<LogisticsInfoFragment>()
            .single { it.arguments?.getBoolean("isPackageSelected") == true }.requireView()

        // A photo of the label, from the album of the label camera; the stand-in reads no text from it.
        courier.findViewById<View>(R.id.clImgRootView).tap()
        host.step()
        val camera = front(host, LetterPhotographyActivity::class.java)
        media.addPicture(0xF0F0E0)
        host.click(R.id.ivAlbum)
        host.runUntil("the album") { shownViews(host, com.luck.picture.lib.R.id.tvCheck).isNotEmpty() }
        // The picture's tick (its transparent hit area, btnCheck, lies over it; the tick passes a tap on to it).
        shownViews(host, com.luck.picture.lib.R.id.tvCheck).first().tap()
        host.step()
        (shownViews(host, com.luck.picture.lib.R.id.ps_complete_select) + shownViews(host, com.luck.picture.lib.R.id.ps_tv_complete))
            .first().tap()
        host.step()
        await(host, "the camera closed") { camera.isFinishing }
        api.awaitCall("app/v1/trade/order/identification-deliver-info", 10_000) { host.step() }

        // The carrier from the list, the tracking number typed, submitted and confirmed.
        // (The form scrolls: the label's photo above pushes the carrier field below the fold.)
        courier.findViewById<View>(R.id.logisticCompanyView).scrollIntoView().tap()
        host.step()
        host.clickInDialog("Done")
        courier.findViewById<EditText>(R.id.logistics_number_et).setText("9400111202555842761021")
        host.click(R.id.logistics_submit)
        host.clickInDialog("Submit")
        await(host, "the shipment") { trade.ordersOf(buyer).single().state == StandInTrade.STATE_SHIPPED }
        val shipped = trade.ordersOf(buyer).single()
        assertEquals("USPS", shipped.logisticsCompany)
        assertEquals("9400111202555842761021", shipped.trackingNumber)
        assertEquals(1, shipped.proofImgs.size)
        front(host, OrderDetailActivity::class.java)
        assertNoGapsOfThisArea(api)
    }

    @Test
    @Config(instrumentedPackages = ["process.trade.feedback"])
    fun theOrdersFeedbackThreadTakesAReply() {
        val host = AppHost()
        host.startAtMain()
        val user = api.server().userIdOfToken(host.signInWithGoogle("buyer-feedback"))!!
        val trade = api.server().area(StandInTrade::class.java)
        // Earlier: an order, and a first message about it.
        addressAddedEarlier(host)
        host.callApi<TransactionService, Any?> { getToOrder("goods-3", trade.addressesOf(user).single().id, null, "24", null) }
        val order = trade.ordersOf(user).single()
        host.callApi<CoinService, Any?> { addOrderFeedback(mapOf("orderUri" to order.uri, "content" to "Is it still available?", "imgs" to null)) }

        // My › Purchases: the order's last message opens the thread; a reply is added to it.
        host.clickTab("My")
        await(host, "the Purchases entry") { "Purchases" in host.textsOnScreen() }
        host.clickText("Purchases")
        front(host, PurchasedOrSoldActivity::class.java)
        await(host, "the order's message") { "Is it still available?" in host.textsOnScreen() }
        host.clickText("Is it still available?")
        front(host, FeedbackListActivity::class.java)
        await(host, "the thread") { "Is it still available?" in host.textsOnScreen() }
        host.click(R.id.feedbackSubmitBtn)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etFeedback).setText("Please ship it with tracking.")
        host.step()
        dialog.findViewById<View>(R.id.tvSubmit).tap()
        await(host, "the reply listed") { "Please ship it with tracking." in host.textsOnScreen() }
        assertEquals(listOf("Is it still available?", "Please ship it with tracking."), order.feedback.map { it["content"] })
        assertNoGapsOfThisArea(api)
    }

    companion object {
        const val OWN = "1921 Morgan Dollar from my collection"
        const val TITLE = "1909-S VDB Lincoln Cent"
        const val MORGAN = "1921 Morgan Silver Dollar"

        fun buyButton(host: AppHost): TextView? = host.top?.findViewById(R.id.tvSubmit)

        /** From the Trade tab to the checkout of the Morgan dollar (signed in, an address added). */
        fun checkoutOfMorgan(host: AppHost): SettlementActivity {
            val checkout = buyMorgan(host)
            await(host, "the pay methods") { "PayPal" in host.textsOnScreen() }
            return checkout
        }

        /** From the Trade tab, a signed-in user's Buy Now on the Morgan dollar, to its checkout. */
        fun buyMorgan(host: AppHost): SettlementActivity {
            host.clickTab("Transaction")
            await(host, "the goods on sale") { MORGAN in host.textsOnScreen() }
            host.clickText(MORGAN)
            front(host, ProductsDetailActivity::class.java)
            await(host, "the buy button") { buyButton(host)?.text?.startsWith("Buy Now") == true }
            host.click(R.id.tvSubmit)
            host.advanceClock(Duration.ofMillis(400))
            return front(host, SettlementActivity::class.java)
        }
    }
}
