/*
 * Tests the balance screen and withdrawals against the StandInServer rule. The test credits a
 * seller with one bill of 50.00, checks it on the Bill screen, and then withdraws. A withdrawal
 * above the balance is refused with code 1 and changes nothing. A withdrawal within the balance
 * lowers it and adds a bill, and both the withdraw screen and the balance screen then show the new
 * amounts. The PayPal account is set through a dialog first, because the withdrawal uses it.
 */
package com.meldelor.coin.client.activity.user

import android.widget.EditText
import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.TradeWithdrawActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.awaitText
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.dialogView
import com.meldelor.coin.client.start.signInWithGoogle
import com.meldelor.coin.standin.StandInSell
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
import com.meldelor.coin.client.start.tap

/**
 * A seller's balance (the sum of the seller's bills) and a withdrawal to PayPal, from the My tab's
 * "Bill" entry. The income comes from a buyer's paid order, which the test makes (payments are
 * refused here otherwise).
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UserBalanceActivityTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.sell.balance"])
    fun withdrawsWithinTheBalanceAndIsRefusedAboveIt() {
        val host = AppHost()
        host.startAtMain()
        val seller = api.server().userIdOfToken(host.signInWithGoogle("seller-balance"))!!
        val sell = api.server().area(StandInSell::class.java)
        // One paid order of 50.00 becomes the seller's only bill, and so the whole balance.
        sell.credit(seller, "1909-S VDB Lincoln Cent", "50.00", "order-1")

        host.clickTab("My")
        host.awaitText("Bill")
        host.clickText("Bill")
        val balance = host.awaitFront(UserBalanceActivity::class.java)
        val shown = balance.findViewById<TextView>(R.id.tvBalance)
        host.runUntil("the balance") { shown.text.toString() == "$50.00" }
        host.awaitText("1909-S VDB Lincoln Cent")
        // Income bills are shown with a plus sign.
        assertTrue(host.textsOnScreen().contains("+$50.00"))

        host.click(R.id.tvWithdraw)
        val withdraw = host.awaitFront(TradeWithdrawActivity::class.java)
        val money = withdraw.findViewById<EditText>(R.id.trade_withdraw_money)
        // The amount field is prefilled with the whole withdrawable balance.
        host.runUntil("the withdrawable amount") { money.text.toString() == "50.00" }
        // The PayPal account first.
        host.click(R.id.trade_withdraw_account_container)
        host.dialogView<EditText>(R.id.dialog_withdraw_email).setText("seller@example.com")
        host.dialogView<EditText>(R.id.dialog_withdraw_name).setText("Sam Seller")
        // Submits the account, then confirms with OK in the dialog that follows.
        host.dialogView<TextView>(R.id.dialog_withdraw_submit).tap()
        host.step()
        host.clickInDialog("OK")
        val account = withdraw.findViewById<TextView>(R.id.trade_withdraw_account)
        // The account row shows the email and the name joined by a space.
        host.runUntil("the account") { account.text.toString() == "seller@example.com Sam Seller" }

        // More than the balance: refused, nothing changes.
        money.setText("80")
        // Submit asks for confirmation before the server is called.
        host.click(R.id.trade_withdraw_submit)
        host.clickInDialog("Confirm")
        host.runUntil("the refusal") {
            // A refusal is recognised by the withdraw call being answered with code 1.
            api.server().calls().any { it.path == "app/v1/trade/pay-order/withdraw" && it.code == 1 }
        }
        // The balance and the bill count are unchanged.
        assertEquals("50.00", sell.balance(seller))
        assertEquals(1, sell.billCount(seller))

        // Within it: the balance goes down and a bill is added.
        host.runFor(900)
        money.setText("20")
        host.click(R.id.trade_withdraw_submit)
        host.clickInDialog("Confirm")
        // 50.00 less 20 leaves 30.00.
        host.runUntil("the withdrawal") { sell.balance(seller) == "30.00" }
        // The withdrawal becomes a second bill alongside the income.
        assertEquals(2, sell.billCount(seller))
        host.runUntil("the new withdrawable amount") { money.text.toString() == "30.00" }
        // The screen then asks for its notification prompt (scene "withdraw"), which has none: no
        // popup, and no error shown to the user.
        val popup = api.awaitCall("app/v1/common/resource/get-popup-content", 10_000) { host.step() }
        assertEquals("withdraw", popup.query["scene"])
        host.runFor(300)
        // Reads the text of every toast shown so far from the app's toast view, skipping toasts
        // that have no such view.
        val toasts = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
            .mapNotNull { it.view?.findViewById<TextView>(R.id.fancyInternalToastTextView)?.text?.toString() }
        // On failure the message is the list of toast texts, so a wrong message can be seen.
        assertTrue(toasts.toString(), toasts.contains("Withdrawal successful") && "Unknown scene" !in toasts)
        // The popup request itself succeeded with code 0.
        assertEquals(0, popup.code)

        withdraw.finish()
        host.awaitFront(UserBalanceActivity::class.java)
        host.runUntil("the lower balance") { shown.text.toString() == "$30.00" }
        // The withdrawal appears as a minus bill labelled Withdrawal.
        host.awaitText("-$20.00")
        assertTrue(host.textsOnScreen().contains("Withdrawal"))
    }
}
