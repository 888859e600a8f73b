/*
 * Drives the search screen against StandInServer: three coins are put into the app user's
 * collection on the server side, the screen is opened from the main screen, and text typed into
 * its field narrows the list. Each step moves the app clock, then waits on the texts on screen.
 * The newest call to the set-detail list endpoint shows which keyword was sent.
 */
package com.meldelor.coin.client.activity.collect

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInCollection
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * Searching the collection (CollectionSearchActivity, from its own opener: nothing else opens it):
 * all coins first, then the ones whose name holds the keyword.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CollectionSearchTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.collection.search"])
    fun searchFindsTheCollectedCoinsByName() {
        val host = AppHost()
        val main = host.startAtMain()
        // The app's first info call carries its token, and the server maps that token to the user
        // who receives the coins, so the seeding has to come after this call.
        val user = api.server().userIdOfToken(api.awaitCall("app/v1/info", 10_000) { host.step() }.token)
        val store = api.server().area(StandInCollection::class.java)
        store.collectForTest(user, "seed-morgan-1921")
        store.collectForTest(user, "seed-sacagawea-2000")
        store.collectForTest(user, "seed-lincoln-1909")

        CollectionSearchActivity.start(main)
        val search = host.awaitFront(CollectionSearchActivity::class.java)
        host.advanceClock(Duration.ofMillis(400))
        host.runUntil("all three coins") {
            // containsAll ignores order, so this only proves that all three coins are shown.
            host.textsOnScreen().containsAll(listOf("1909-S VDB Lincoln Cent", "2000-P Sacagawea Dollar", "1921 Morgan Silver Dollar"))
        }

        search.findViewById<EditText>(R.id.editText).setText("dollar")
        host.advanceClock(Duration.ofMillis(400))
        // Two rows (the dollars, newest first) and the end row; the cent is gone.
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        host.runUntil("the dollars only") {
            host.advanceClock(Duration.ofMillis(100)) // the list's item animations
            val t = host.textsOnScreen()
            // The count alone cannot tell which rows are shown, so the test also checks that the
            // cent is absent and a dollar is present.
            list.adapter?.itemCount == 3 && "1909-S VDB Lincoln Cent" !in t && "2000-P Sacagawea Dollar" in t
        }
        // last { } takes the newest matching call, so this is the keyword of the latest search and
        // not of an earlier load.
        assertEquals("dollar", api.calls().last { it.path == "app/v1/collection/get-set-detail-list" }.query["keyword"])

        // A keyword that matches nothing leaves the list empty.
        search.findViewById<EditText>(R.id.editText).setText("florin")
        host.advanceClock(Duration.ofMillis(400))
        host.runUntil("no coins") {
            host.advanceClock(Duration.ofMillis(100))
            "2000-P Sacagawea Dollar" !in host.textsOnScreen()
        }
        // The wait only proved the Sacagawea row gone; this also rules out the Morgan.
        assertFalse("1921 Morgan Silver Dollar" in host.textsOnScreen())
        assertEquals("florin", api.calls().last { it.path == "app/v1/collection/get-set-detail-list" }.query["keyword"])
        host.runFor(300)
        api.assertNoGaps()
    }
}
