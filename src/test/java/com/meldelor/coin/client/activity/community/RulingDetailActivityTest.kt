/*
 * Plays a two-user story through the app against StandInServer. Collector A signs in and calls the
 * service interfaces directly to submit two price corrections and a comment. Collector B then
 * signs in, comments, and judges both corrections from the ranking screen's judge entry. After a
 * vote the ruling screen gives way to a new one for the next waiting correction, and it leaves for
 * the list of rulings once none is left. The StandInCommunity area is read before and after to
 * check votes, results and scores, and the ranking and both contribution pages are checked against
 * those scores.
 */
package com.meldelor.coin.client.activity.community

import android.view.View
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.service.ContributionService
import com.meldelor.coin.client.service.RecognitionCommentService
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.callApi
import com.meldelor.coin.client.start.signInWithGoogle
import com.meldelor.coin.client.start.switchGoogleAccount
import com.meldelor.coin.standin.StandInCommunity
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The community's price rulings and contribution ranking, from the My tab: a collector who has
 * contributed judges another's two price corrections, one after the other (passed, then rejected
 * for a reason); the rulings' results follow the votes, and both users' scores and contribution
 * pages follow what they did.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RulingDetailActivityTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.community.ruling"])
    fun judgesACorrectionFromTheRankingAndTheScoresFollow() {
        val host = AppHost()
        host.startAtMain()
        val community = api.server().area(StandInCommunity::class.java)
        // Earlier: collector A corrected the prices of the Morgan and the Sacagawea dollars and
        // commented on a coin, collector B commented on a coin.
        val a = api.server().userIdOfToken(host.signInWithGoogle("collector-a"))!!
        // The corrections go through ContributionService rather than the screens, so only the
        // judging is driven through the UI.
        host.callApi<ContributionService, Any?> {
            submitPriceCorrection(mapOf("uniqUri" to MORGAN, "price" to "72.50", "transactionTime" to "2026-11-03",
                "remark" to "Sold at auction", "evidenceImgs" to listOf<String>()))
        }
        host.callApi<ContributionService, Any?> {
            submitPriceCorrection(mapOf("uniqUri" to SACAGAWEA, "price" to "9.40", "transactionTime" to "2026-11-05",
                "remark" to "", "evidenceImgs" to listOf<String>()))
        }
        host.callApi<RecognitionCommentService, Any?> { addCoinComment(mapOf("uniqUri" to SACAGAWEA, "content" to "Golden")) }
        val b = api.server().userIdOfToken(host.switchGoogleAccount("collector-b"))!!
        host.callApi<RecognitionCommentService, Any?> { addCoinComment(mapOf("uniqUri" to MORGAN, "content" to "Nice coin")) }
        // A comment is worth one point and an unjudged correction is worth none, so both users
        // start at 1.
        assertEquals(listOf(1, 1), listOf(community.score(a), community.score(b)))

        host.clickTab("My")
        host.click(R.id.ivContributionValue)
        val ranking = host.awaitFront(ContributionRankingListActivity::class.java)
        // B may judge: two prices wait for B.
        val judge = ranking.findViewById<View>(R.id.clContributionScore)
        host.runUntil("the price to judge") { judge.visibility == View.VISIBLE }
        host.click(R.id.clContributionScore)
        val first = host.awaitFront(RulingDetailActivity::class.java)
        api.awaitCall("app/v1/contribution/price-judgment/detail", 10_000) { host.step() }
        // The Morgan correction, priced 72.50, is the first one shown; the Sacagawea one at 9.40
        // follows.
        host.runUntil("the correction shown") { host.textsOnScreen().any { it.contains("72.50") } }
        host.click(R.id.tvPass)
        // A moment after the vote the next waiting correction loads, in a new screen that
        // replaces this one.
        host.runUntil("the next correction") {
            host.advanceClock(Duration.ofMillis(50))
            // The identity check against first makes sure a different activity instance is on top,
            // not the old one updated in place. The clock moves 50 ms each round because the next
            // correction loads a moment after the vote.
            host.top is RulingDetailActivity && host.top !== first && host.textsOnScreen().any { it.contains("9.40") }
        }
        assertTrue(first.isFinishing || first.isDestroyed)
        assertTrue(host.textsOnScreen().contains("2000-P Sacagawea Dollar"))

        // B rejects it, for a reason chosen in the reasons dialog (once the new screen has its reasons).
        host.runUntil("the reasons") { api.calls().count { it.path == "app/v1/contribution/price-judgment/reason-list" } >= 2 }
        host.runFor(300)
        host.click(R.id.tvNoPass)
        host.clickInDialog("The evidence does not show this coin")
        // The Submit label is read from resources through the top activity, so the click follows
        // the string's value in the test's locale.
        host.clickInDialog(host.top!!.getString(R.string.Submit))
        host.runUntil("the list of rulings") {
            host.advanceClock(Duration.ofMillis(50))
            host.top is RulingMainActivity
        }

        // Nothing else waits: the list of rulings opens on the reviewed ones, both of them.
        host.awaitFront(RulingMainActivity::class.java)
        host.runUntil("the reviewed rulings") {
            host.textsOnScreen().containsAll(listOf("1921 Morgan Silver Dollar", "2000-P Sacagawea Dollar"))
        }
        // corrections is destructured in submission order, Morgan then Sacagawea, and it must hold
        // at least two items.
        val (morgan, sacagawea) = community.corrections
        // A vote maps the judge's user id to a code, "1" for the pass and "2" for the rejection;
        // with a single vote, each result equals that code.
        assertEquals(mapOf(b to "1"), morgan.votes)
        assertEquals("1", morgan.result())
        assertEquals(mapOf(b to "2"), sacagawea.votes)
        assertEquals("2", sacagawea.result())
        // A's first correction passed (5 points), the second not (0), after a comment (1 point);
        // B judged both (2 points each) after commenting (1 point).
        assertEquals(listOf(6, 5), listOf(community.score(a), community.score(b)))

        host.top!!.finish()
        host.awaitFront(ContributionRankingListActivity::class.java)
        // Finishing the list of rulings returns to the ranking, which must now show the new
        // totals.
        host.runUntil("the ranking") { host.textsOnScreen().containsAll(listOf("6", "5")) }

        // The first of the podium is A: A's page shows A's score and the correction that earned it.
        host.click(R.id.llOne)
        host.awaitFront(UserOtherCenterContributionActivity::class.java)
        // The header and the list load by two calls, in either order.
        host.runUntil("A's header and contributions") { host.textsOnScreen().containsAll(listOf("Price correction", "Collector $a")) }
        assertTrue(host.textsOnScreen().toString(),
            host.textsOnScreen().containsAll(listOf("Collector $a", "6", "1921 Morgan Silver Dollar: \$72.50")))
        host.top!!.finish()

        // B's own records, newest first: the two rulings and the comment, all confirmed.
        host.awaitFront(ContributionRankingListActivity::class.java)
        // tvOperationRight opens the signed-in user's own contribution page, which is B's here.
        host.click(R.id.tvOperationRight)
        host.awaitFront(UserCenterContributionActivity::class.java)
        host.runUntil("B's records") { host.textsOnScreen().contains("Nice coin") }
        val shown = host.textsOnScreen()
        // Only the point amounts start with "+", and they keep their screen order, so this also
        // checks newest first.
        assertEquals(shown.toString(), listOf("+2", "+2", "+1"), shown.filter { it.startsWith("+") })
        assertTrue(shown.containsAll(listOf("Price ruling", "Comment", "Confirmed")))
        api.assertNoGaps()
    }

    companion object {
        private const val MORGAN = "seed-morgan-1921"
        private const val SACAGAWEA = "seed-sacagawea-2000"
    }
}
