/*
 * Drives the find-similar dialog for one catalogue entry against StandInServer. The dialog is
 * built directly on the main activity. Its goods list is awaited from the recommend call, then the
 * wishlist button and the goods row are used in turn. The server rule records every call, so the
 * checks read request queries and the server's catalogue area once the UI has settled. The steps
 * must run in this order because each wait depends on the UI state the previous step left. The gap
 * check comes last, after every call has been made.
 */
package com.meldelor.coin.client.dialog.collect

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.catalog.CatalogScreens
import com.meldelor.coin.client.activity.catalog.CatalogScreens.rowTexts
import com.meldelor.coin.client.activity.catalog.CatalogScreens.tap
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInCatalog
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.viewWithText

/**
 * "Find similar" of a followed goods row: the goods on sale of its catalogue entry, and the entry
 * added to the wishlist. The row's page (transaction/ShopCollectListFragment) sits in
 * WishListActivity and WishMainFragment, which nothing opens; the test opens the dialog as that
 * page does.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CatalogCollectSearchDialogTest {

    /**
     * A new server rule for each test, recording the calls that later asserts and assertNoGaps
     * read.
     */
    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.catalog.findsimilar"])
    fun findSimilarListsTheEntrysGoodsAndAddsTheEntryToTheWishlist() {
        val host = AppHost()
        val main = host.startAtMain()
        // The id of the user the app runs as, needed afterwards to read that user's wishes from
        // the server.
        val user = CatalogScreens.userId(api, host)
        // The user allowed notifications earlier.
        shadowOf(host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // show() only queues the work: host.step() lets the looper run it, so that
        // ShadowDialog.getLatestDialog returns this dialog.
        CatalogCollectSearchDialog(main).setTitleAndKeyword("1921 Morgan Silver Dollar", MORGAN).show()
        host.step()
        val dialog = ShadowDialog.getLatestDialog()
        val goods = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        CatalogScreens.awaitRows(host, "the entry's goods", goods, R.id.tvDes) { it.isNotEmpty() }
        assertEquals(listOf("1921 Morgan Silver Dollar"), rowTexts(goods, R.id.tvDes))
        // The keyword sent to the recommend list must be the entry id passed to
        // setTitleAndKeyword, not the title. first throws if that call was never made.
        assertEquals(MORGAN, api.calls().first { it.path == "app/v1/trade/recommend/list" }.query["keyword"])

        // Not wished for yet: "Add Now" adds it to the wishlist, and the dialog says so.
        val root = dialog.window!!.decorView
        // The prompt appears only after the dialog has asked whether the entry is already wished
        // for, so it is awaited rather than read at once.
        CatalogScreens.await(host, "the wishlist prompt") { viewWithText(root, "Add Now") != null }
        host.clickInDialog("Add Now")
        CatalogScreens.await(host, "in the wishlist") { viewWithText(root, "In Wishlist") != null }
        // The button's text is replaced, not shown next to the new label.
        assertNull(viewWithText(root, "Add Now"))
        assertEquals(listOf(MORGAN), api.server().area(StandInCatalog::class.java).wishes(user))

        // The goods row opens the goods.
        tap(host, goods.getChildAt(0))
        // Opening the goods detail also closes the dialog, which the next check reads.
        host.awaitFront(ProductsDetailActivity::class.java)
        assertFalse(dialog.isShowing)
        // Runs only after every screen the test opened has made its calls.
        api.assertNoGaps()
    }

    companion object {
        private const val MORGAN = "seed-morgan-1921"
    }
}
