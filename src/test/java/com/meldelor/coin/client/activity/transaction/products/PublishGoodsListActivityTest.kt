/*
 * Drives the seller's listing-management screen end to end against the StandInServer rule. The
 * test signs in, verifies a phone and seeds two listings, then changes them through the UI and
 * checks each change in the server's sell area. The private row helper finds a listing's row by
 * walking the shown views and scrolling each list. takeDown builds on row to remove a listing
 * through its More dialog. Every wait goes through AppHost, whose clock the helpers advance
 * themselves, so the steps must stay in order: the price cut, the take-downs, the relist and then
 * the deletion.
 */
package com.meldelor.coin.client.activity.transaction.products

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.awaitText
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.dialogView
import com.meldelor.coin.client.start.phoneVerifiedEarlier
import com.meldelor.coin.client.start.postedEarlier
import com.meldelor.coin.client.start.signInWithGoogle
import com.meldelor.coin.standin.StandInSell
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import com.meldelor.coin.client.start.tap

/**
 * The seller's own listings, from the My tab's "Posted" entry: a lower price, taking a listing off
 * sale, putting it back and deleting one.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PublishGoodsListActivityTest {

    /**
     * Each test gets its own server through this JUnit rule, and every server-side check below
     * reads from it.
     */
    @get:Rule
    val api = StandInServer()

    /**
     * The steps depend on each other: the price is cut while the listing is on sale, both listings
     * are then taken down, and the relist must keep the cut price for the final assertions.
     */
    @Test
    @Config(instrumentedPackages = ["process.sell.manage"])
    fun reducesAPriceTakesListingsDownRelistsOneAndDeletesTheOther() {
        val host = AppHost()
        host.startAtMain()
        val seller = api.server().userIdOfToken(host.signInWithGoogle("seller-manage"))!!
        val sell = api.server().area(StandInSell::class.java)
        // The phone is verified before posting, so the seeded listings start on sale; an
        // unverified seller's listing waits for verification instead, as the publishing test
        // shows.
        host.phoneVerifiedEarlier("5550001111") { sell.verificationCode(seller)!! }
        val image = "https://api.vendor.example/static/coin.png"
        // The returned URIs identify the listings in the server's records, and !! fails the test
        // at once if a posting came back without one.
        val morgan = host.postedEarlier(MORGAN, "50", "seed-morgan-1921", image)!!
        val crown = host.postedEarlier(CROWN, "10", "seed-halfcrown-1966", image)!!

        host.clickTab("My")
        host.awaitText("Posted")
        host.clickText("Posted")
        host.awaitFront(PublishGoodsListActivity::class.java)
        // On a timeout the assertion is rethrown with the texts on screen and every server call as
        // path?query, so the failure shows whether the list was empty or was never requested.
        try {
            host.runUntil("the listings on sale") { row(host, MORGAN) != null && row(host, CROWN) != null }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; shown: ${host.textsOnScreen()}; calls: ${api.server().calls().map { it.path + "?" + it.query }}")
        }

        // A lower price for the Morgan dollar.
        row(host, MORGAN)!!.findViewById<View>(R.id.tvDrop).tap()
        // Lets the price dialog open before its fields are looked up.
        host.step()
        host.dialogView<EditText>(R.id.etSalePrice).setText("40")
        host.dialogView<EditText>(R.id.etPricePostage).setText("0")
        // Moves the clock past the dialog's typing pause before Go is pressed, as setPrice in the
        // publishing test does.
        host.advanceClock(Duration.ofMillis(400))
        host.dialogView<EditText>(R.id.etSalePrice).onEditorAction(EditorInfo.IME_ACTION_GO)
        // The server stores prices with two decimals, so the typed 40 is looked for as 40.00.
        host.runUntil("the lower price") { sell.listingsOf(seller).first { it.uri == morgan }.salePrice == "40.00" }

        // Both off sale.
        takeDown(host, MORGAN)
        takeDown(host, CROWN)
        // Both rows have left the on-sale list by now, and this checks that the server agrees.
        assertFalse(sell.listingsOf(seller).any { it.onSale() })

        host.clickTab("Discontinued")
        host.runUntil("the discontinued listings") { row(host, MORGAN) != null && row(host, CROWN) != null }
        // The Morgan dollar back on sale, at its lower price.
        row(host, MORGAN)!!.findViewById<View>(R.id.tvRelist).tap()
        // Relisting keeps the 40.00 price set earlier, which the final assertions rely on.
        host.runUntil("the relisting") { sell.listingsOf(seller).first { it.uri == morgan }.onSale() }
        // The relisted row leaves the Discontinued list, which leaves the half crown as the only
        // listing to delete.
        host.runUntil("the row gone") { row(host, MORGAN) == null }
        // The half crown deleted.
        row(host, CROWN)!!.findViewById<View>(R.id.tvMore).tap()
        host.step()
        host.clickInDialog("Delete")
        host.clickInDialog("Submit")
        // Both sides must agree: the listing is gone from the server and its row is gone from the
        // screen.
        host.runUntil("the deletion") { sell.listingsOf(seller).none { it.uri == crown } && row(host, CROWN) == null }

        // single() fails unless exactly one listing is left.
        val listing = sell.listingsOf(seller).single()
        assertEquals(morgan, listing.uri)
        assertEquals("40.00", listing.salePrice)
        assertTrue(listing.onSale())
    }

    /**
     * Takes one listing off sale through its More dialog, then waits until its row leaves the
     * list. The 900 ms run comes first so that the repeat guard on taps lets this tap through
     * right after the previous call's.
     */
    private fun takeDown(host: AppHost, title: String) {
        host.runFor(900)
        row(host, title)!!.findViewById<View>(R.id.tvMore).tap()
        host.step()
        host.clickInDialog("Remove")
        host.clickInDialog("Submit")
        host.runUntil("$title off sale") { row(host, title) == null }
    }

    /** The row of the list in front that shows the listing [title], or null. */
    private fun row(host: AppHost, title: String): View? {
        // Rows are laid out on the next frame, which comes with the app's clock.
        host.advanceClock(Duration.ofMillis(20))
        // Only lists that are shown and carry the recyclerView id are collected, so the list of a
        // hidden tab is never searched.
        val lists = ArrayList<RecyclerView>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is RecyclerView && v.id == R.id.recyclerView) lists.add(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(host.top!!.window.decorView)
        // The rows are tall: the list is scrolled through (as a person scrolls) to find it.
        for (list in lists) for (p in 0 until (list.adapter?.itemCount ?: 0)) {
            // Each position is scrolled to and laid out with 20 ms of clock, then the attached
            // rows are compared by exact title, and the first match wins. One call therefore moves
            // the clock by 20 ms plus 20 ms per item: for example, 60 ms for a single list of two.
            list.scrollToPosition(p)
            host.advanceClock(Duration.ofMillis(20))
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                if (row.findViewById<TextView>(R.id.tvGoodsTitle)?.text?.toString() == title) return row
            }
        }
        // Null is also returned when no list is shown or no shown list has items.
        return null
    }

    companion object {
        /**
         * These titles must match the row's tvGoodsTitle text exactly, since postedEarlier posts
         * the listings under them.
         */
        private const val MORGAN = "1921 Morgan Silver Dollar"
        private const val CROWN = "1966 United Kingdom Half Crown"
    }
}
