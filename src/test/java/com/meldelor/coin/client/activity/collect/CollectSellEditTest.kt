/*
 * Collects a seed coin on the server for the app's user and opens the sell editor for it. It
 * checks the suggested price and postage and the computed fee and income. An empty price is then
 * sent, and the server refuses it. A price of 60 puts the coin on sale, opens the goods page and
 * gives the coin goods at 60.00 on the server.
 */
package com.meldelor.coin.client.activity.collect

import android.widget.EditText
import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.fragment.collect.CollectionUi
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInCollection
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * Selling a collected coin (CollectSellEditActivity, from its own opener: its list screen,
 * CollectToSellActivity, has no opener left): the catalogue price and postage are suggested, the
 * fee and income computed; an empty price is refused; a price puts the coin on sale and hands on
 * to the goods page.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CollectSellEditTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.collection.sell"])
    fun putACollectedCoinOnSale() {
        val host = AppHost()
        val main = host.startAtMain()
        // The user is found by the token of the app's info call, so the coin goes to the signed-in
        // user.
        val user = api.server().userIdOfToken(api.awaitCall("app/v1/info", 10_000) { host.step() }.token)
        val store = api.server().area(StandInCollection::class.java)
        // The coin returned here is what the editor opens and what goodsOf looks up later.
        val coin = store.collectForTest(user, "seed-morgan-1921")

        CollectSellEditActivity.start(main, coin)
        val sell = host.awaitFront(CollectSellEditActivity::class.java)
        val price = sell.findViewById<EditText>(R.id.collectSellSalePriceEt)
        host.runUntil("the suggested price") { price.text.toString() == "58.00" }
        assertEquals("5.00", sell.findViewById<EditText>(R.id.collectSellPricePostageEt).text.toString())
        // The fee is the selling area's (get-service-amount, 8 %).
        val income = sell.findViewById<TextView>(R.id.collectSellExpectedIncomeTv)
        // The income adds postage and takes off the fee: 58.00 + 5.00 − 4.64 = 58.36.
        host.runUntil("the income") { income.text.toString() == "58.36" }
        // 8 % of 58.00 is 4.64.
        assertEquals("4.64", sell.findViewById<TextView>(R.id.collectSellFeePriceTv).text.toString())

        // No price: the server refuses it and the screen stays.
        price.setText("")
        host.advanceClock(Duration.ofMillis(400))
        CollectionUi.click(host, sell.findViewById(R.id.collectSellBtn))
        // The create request is still sent and comes back with code 1; the editor must stay in
        // front.
        host.runUntil("the refusal") {
            api.calls().any { it.path == "app/v1/trade/goods-recognition/create" && it.code == 1 }
        }
        assertTrue(host.top is CollectSellEditActivity)

        price.setText("60")
        host.advanceClock(Duration.ofMillis(1000))
        CollectionUi.click(host, sell.findViewById(R.id.collectSellBtn))
        host.awaitFront(ProductsDetailActivity::class.java)
        val goods = store.goodsOf(coin)
        assertNotNull(goods)
        // The server keeps the price with two decimals, so 60 reads 60.00.
        assertEquals("60.00", store.salePriceOf(goods))
        // The server must have recorded no gap on the goods-recognition requests or on
        // get-ident-info.
        assertTrue(api.server().gaps().none { it.path.startsWith("app/v1/trade/goods-recognition") || it.path.contains("get-ident-info") })
    }
}
