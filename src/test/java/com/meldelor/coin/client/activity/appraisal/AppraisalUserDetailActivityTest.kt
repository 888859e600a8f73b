/*
 * Drives the app from the main screen through a deep link to the appraisal products, opens the
 * first expert's page, and checks the expert's name, introduction and price. A tap on the buy
 * button changes nothing by itself. The test then has the server's appraisal area accept a
 * purchase token and feeds a Purchase with the same token straight into GoogleBillingUtil. The
 * flow must close back to MainActivity, show a success toast and credit one time with that expert
 * and none with another.
 */
package com.meldelor.coin.client.activity.appraisal

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.pay.CoinRecognitionOpenVipActivity
import com.meldelor.coin.client.bean.appraiser.RealPersonProductItemBean
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.util.page.MainJumpPageUtil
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

/**
 * The stand-in's experts: on the appraisal products (deep link /in-app-buy-appraisal?type=2) an
 * expert's row opens their page ("More"), which sells a time with them. No store answers, so nothing is
 * bought, until the test hands over a purchase of its own.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppraisalUserDetailActivityTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.appraisal.expert"])
    fun anExpertsPageSellsATimeWithThem() {
        val host = AppHost()
        val main = host.startAtMain()
        MainJumpPageUtil.handleJumpUrl(main, "hcoin://in-app-buy-appraisal?type=2")
        val products = host.awaitFront(CoinRecognitionOpenVipActivity::class.java)
        val experts = products.findViewById<RecyclerView>(R.id.payContentExpertRv)
        // Row 0 has a view holder only once the list has bound it, so this wait must come before
        // the item is read.
        host.runUntil("the expert") { experts.findViewHolderForAdapterPosition(0) != null }
        // The expert's "More" (the end of the folded introduction) opens the expert's page with the
        // row's item. Robolectric draws no real text, so the fold cannot be laid out: the page is
        // opened with the same call the "More" makes.
        @Suppress("UNCHECKED_CAST")
        val item = (experts.adapter as com.chad.library.adapter.base.BaseQuickAdapter<RealPersonProductItemBean, *>).getItem(0)
        assertEquals("Clara Voss", item.name)
        AppraisalUserDetailActivity.start(products, item)

        val page = host.awaitFront(AppraisalUserDetailActivity::class.java)
        val texts = host.textsOnScreen()
        assertTrue(texts.toString(), texts.contains("Clara Voss"))
        assertTrue(texts.toString(), texts.any { it.startsWith("Numismatist for thirty years") })
        // The buy button's label carries the price of the expert's product.
        assertTrue(texts.toString(), page.findViewById<TextView>(R.id.tvSubmit).text.contains("19.99"))

        // Buying: the store's flow has no store here, nothing comes back.
        host.click(R.id.tvSubmit)
        // Half a second of run time gives the click time to act; the page staying on top and the
        // missing google-product-buy call show that it bought nothing.
        host.runFor(500)
        assertTrue(page === host.top)
        assertTrue(api.calls().none { it.path == "app/v1/billing/google-product-buy" })

        // The test's own purchase of the expert's product: one time with Clara Voss.
        val userId = api.server().userIdOfToken(api.calls().last { it.token != null }.token)!!
        val appraisal = api.server().area(StandInAppraisal::class.java)
        // The accepted token is the same as the purchaseToken in the Purchase built below.
        appraisal.acceptPurchase("expert-token-1")
        // getDeclaredMethod also finds non-public methods, and isAccessible lets invoke call one;
        // the call hands the purchase to the billing singleton directly.
        val dispatch = GoogleBillingUtil::class.java.getDeclaredMethod("dispatchPurchase", Purchase::class.java)
        dispatch.isAccessible = true
        dispatch.invoke(GoogleBillingUtil.getInstance(), Purchase(
            """{"orderId":"GPA.expert-1","packageName":"com.meldelor.coin.client","productId":"appraisal_expert_1",""" +
                """"purchaseTime":1765700000000,"purchaseState":0,"purchaseToken":"expert-token-1","quantity":1}""",
            "test-signature"
        ))
        // The page and the products close (message 10002).
        host.awaitFront(MainActivity::class.java)
        assertTrue(toasts().contains("success"))
        // Only appraiser-3 gains a time, exactly one; appraiser-1 stays at zero, so the purchase
        // credited the expert of row 0 and no other.
        assertEquals(1, appraisal.timesLeft(userId, "appraiser-3"))
        assertEquals(0, appraisal.timesLeft(userId, "appraiser-1"))
    }

    /**
     * Robolectric's shadow application keeps every toast shown. mapNotNull drops toasts with no
     * custom view, or whose view has no fancyInternalToastTextView, and keeps the text of the
     * rest.
     */
    private fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .mapNotNull { it.view?.findViewById<android.view.View>(R.id.fancyInternalToastTextView)?.let { v -> (v as TextView).text?.toString() } }
}
