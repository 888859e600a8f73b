/*
 * Seeds two wishes for the app's signed user straight into the server's StandInCatalog area, then
 * reads them through the Wishlist page of the My tab. Each row's more button opens a menu dialog,
 * and every choice is confirmed in a second dialog. Each change is checked both in the catalog's
 * records and on screen. CatalogScreens supplies the row-reading and waiting helpers. Rows are
 * found by position after each reload, so the order of the steps matters.
 */
package com.meldelor.coin.client.fragment.catalog.wishlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.catalog.CatalogScreens
import com.meldelor.coin.client.activity.catalog.CatalogScreens.rowTexts
import com.meldelor.coin.client.activity.catalog.CatalogScreens.tap
import com.meldelor.coin.client.fragment.MyFragmentV2
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInCatalog
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.clickTab

/**
 * The wishlist in My: the coins that the user wished for (newest first, with the goods on sale
 * that they follow), the followed goods of one cleared, and one wish removed.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WishListFragmentTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.catalog.wishlist"])
    fun wishlistListsTheWishesClearsFollowedGoodsAndRemovesAWish() {
        val host = AppHost()
        host.startAtMain()
        // Two coins that the user wished for on the result screen: a cent (on sale in the market)
        // and a banknote.
        val user = CatalogScreens.userId(api, host)
        val catalog = api.server().area(StandInCatalog::class.java)
        // The cent is wished first and the banknote second; the list is expected to put the
        // banknote on top, newest first.
        catalog.wish(user, "seed-lincoln-1909")
        catalog.wish(user, "seed-note-eu-5")

        val main = host.top as MainActivity
        host.clickTab("My")
        // single() fails unless exactly one MyFragmentV2 is attached, so the list is read from the
        // fragment the tab shows.
        val my = main.supportFragmentManager.fragments.filterIsInstance<MyFragmentV2>().single()
        host.clickTab("Wishlist")
        val list = my.requireView().findViewById<RecyclerView>(R.id.rvWishList)
        // The rows load from the server after the tab opens, so this waits until two titles are
        // bound.
        CatalogScreens.awaitRows(host, "the wishes", list, R.id.tvTitle) { it.size == 2 }
        assertEquals(listOf("2002 Euro 5 Banknote", "1909-S VDB Lincoln Cent"), rowTexts(list, R.id.tvTitle))
        // getChildAt reads the laid-out row views, so index 1 is the cent, the older wish.
        val cent = list.getChildAt(1)
        // Only the cent has goods on sale, so its goods list is the one expected to be visible.
        assertEquals(View.VISIBLE, cent.findViewById<View>(R.id.rvWishGoodsList).visibility)

        // The cent's followed goods cleared: the row stays, without its goods.
        tap(host, cent.findViewById(R.id.ivMoreWish))
        host.clickInDialog("Clear All Followed Items")
        host.clickInDialog("Confirm")
        // The server's record of the clear is checked first; the screen is checked after it.
        host.runUntil("the goods cleared") { catalog.clearedGoods(user).contains("seed-lincoln-1909") }
        // The row is looked up again by position because the list may rebind its views after the
        // clear.
        CatalogScreens.await(host, "the row without goods") {
            list.getChildAt(1)?.findViewById<View>(R.id.rvWishGoodsList)?.visibility == View.GONE
        }
        // Clearing the followed goods keeps the wish itself, so two rows remain.
        assertEquals(2, rowTexts(list, R.id.tvTitle).size)

        // The banknote removed from the wishlist.
        tap(host, list.getChildAt(0).findViewById(R.id.ivMoreWish))
        host.clickInDialog("Remove from Wishlist")
        host.clickInDialog("Confirm")
        CatalogScreens.await(host, "the wish removed") { rowTexts(list, R.id.tvTitle) == listOf("1909-S VDB Lincoln Cent") }
        assertEquals(listOf("seed-lincoln-1909"), catalog.wishes(user))
        api.assertNoGaps()
    }
}
