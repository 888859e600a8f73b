/*
 * Drives one blind-box purchase from start to delivery and checks both the screens and the
 * StandInServer's trade records. The test waits for the info call and the whitelisted hosts, then
 * opens the box page by its URL. The WebView runs no script, so the test sends the page's
 * performPayment message through the bridge twice: first to start the Google sign-in, then to
 * reach the payment dialog. After the refused payment, the test marks the box paid itself. It then
 * follows the prize through My prizes, the address form and the checkout until the server records
 * the address.
 */
package com.meldelor.coin.client.activity.transaction.blindbox

import android.view.View
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.AddedAddressActivity
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.front
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.await
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.assertNoGapsOfThisArea
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.fillAddress
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.user
import com.meldelor.coin.client.activity.webview.CommonWebViewActivity
import com.meldelor.coin.client.dialog.pay.PayMethodDialog
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.util.page.MainJumpPageUtil
import com.meldelor.coin.lib.webview.javascript.WXXJavascriptInterface
import com.meldelor.coin.standin.StandInServer
import com.meldelor.coin.standin.StandInTrade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.dialogTexts
import com.meldelor.coin.client.start.answerGoogleSignIn
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.meldelor.coin.client.start.tap

/**
 * The blind box: bought from its web page (its script calls the app's performPayment), a payment
 * that the Stripe stand-in refuses, then a paid box's prize in My prizes, sent to an address.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BlindBoxTest {

    /**
     * A JUnit rule on an instance field, so each test method gets its own server with empty
     * records.
     */
    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.trade.blindbox"])
    fun aRefusedPaymentDrawsNothingAndAPaidBoxIsSentToTheAddress() {
        val host = AppHost()
        host.startAtMain()
        val user = user(host, api)
        val trade = api.server().area(StandInTrade::class.java)
        // Steps the host until the server has received the info call, and fails after 10 seconds.
        api.awaitCall("app/v1/info", 10_000) { host.step() }
        // The hosts that web links may open come with the home's configuration.
        host.runUntil("the whitelisted hosts") { CoinConfigStore.isWhitelistedHost("https://api.vendor.example") }

        // The blind-box page, on the host the app's configuration whitelists. Robolectric's WebView
        // runs no script, so the test calls the bridge as the page's script does.
        MainJumpPageUtil.handleJumpUrl(host.top, "https://api.vendor.example/activity/blindbox?lotUri=box-1")
        val page = front(host, CommonWebViewActivity::class.java)
        // The page's script reaches the app through the interface registered under the name
        // Android, and the test calls that interface directly.
        val bridge = shadowOf(page.webView).getJavascriptInterface("Android") as WXXJavascriptInterface
        // The JSON message the page's script would send for box-1; both calls below reuse it.
        val pay = """{"function":"performPayment","eventId":"e1","params":{"lotUri":"box-1","activityOpen":"1"}}"""

        // Paying needs a signed-in user; the page's next tap pays.
        host.answerGoogleSignIn("box-buyer", "Buyer")
        // With no valid token yet, this call leads to the Google sign-in rather than payment; the
        // answer registered above completes it.
        bridge.bridgeJsCallNative(pay)
        host.runUntil("the Google sign-in") { LoginUtil.isTokenValid() }
        // Only this second call, made once the token is valid, reaches the payment methods.
        bridge.bridgeJsCallNative(pay)
        await(host, "the payment methods") { ShadowDialog.getLatestDialog() is PayMethodDialog && ShadowDialog.getLatestDialog().isShowing }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPaySubmit).tap()
        // The failure shows in the script the app evaluates back into the page, which must carry
        // payStatus "1"; the wait is 15 seconds.
        await(host, "the page told the payment failed", 15_000) {
            shadowOf(page.webView).lastEvaluatedJavascript?.contains("\"payStatus\":\"1\"") == true
        }
        // single() also checks that the refused payment left exactly one box order, and the next
        // lines check that no prize was drawn.
        val box = trade.boxOrdersOf(user).single()
        assertEquals("24", box.payMethod)
        assertNull(box.prize)

        // The payment arrives after all (the test's own call); the prize shows in My prizes and is
        // sent to a new address.
        trade.markBoxPaid(box.uri)
        MainJumpPageUtil.handleJumpUrl(host.top, "hcoin://box-my-prize")
        front(host, MyPrizesActivity::class.java)
        await(host, "the prize") { host.textsOnScreen().containsAll(listOf("Mystery Coin Box", "Confirm your address")) }
        host.clickText("Mystery Coin Box")
        // The prize's checkout finds no address and opens the address form over itself.
        front(host, AddedAddressActivity::class.java)
        fillAddress(host)
        host.click(R.id.order_submit)
        // Back on the prize's checkout (which does not reload by itself), the new address is picked.
        front(host, ConfirmOrderActivity::class.java)
        host.click(R.id.addressContainer)
        await(host, "the addresses") { host.dialogTexts().any { it.startsWith("12 Collins Street") } }
        host.clickInDialog("Use this address")
        await(host, "the address") { host.textsOnScreen().any { it.startsWith("12 Collins Street") } }
        host.click(R.id.paySubmitBtn)
        // The test waits on the server's record of the box order, not on the screen; the city then
        // shows which address was sent.
        await(host, "the prize's address confirmed") { trade.boxOrdersOf(user).single().state == 30 }
        assertEquals("Melbourne", trade.boxOrdersOf(user).single().address.city)
        // Confirming the prize must not create an ordinary order for the user.
        assertTrue(trade.ordersOf(user).isEmpty())
        assertNoGapsOfThisArea(api)
    }
}
