package com.meldelor.coin.client.activity.community

import android.view.View
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.service.ContributionService
import com.meldelor.coin.client.service.RecognitionCommentService
import com.meldelor.coin.client.start.AppHost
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
 * contributed judges another's price correction; the ruling's result follows the vote, and both
 * users' scores and contribution pages follow what they did.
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
        // Earlier: collector A corrected the Morgan dollar's price, collector B commented on a coin.
        val a = api.server().userIdOfToken(host.signInWithGoogle("collector-a"))!!
        host.callApi<ContributionService, Any?> {
            submitPriceCorrection(mapOf("uniqUri" to MORGAN, "price" to "72.50", "transactionTime" to "2026-11-03",
                "remark" to "Sold at auction", "evidenceImgs" to listOf<String>()))
        }
        val b = api.server().userIdOfToken(host.switchGoogleAccount("collector-b"))!!
        host.callApi<RecognitionCommentService, Any?> { addCoinComment(mapOf("uniqUri" to MORGAN, "content" to "Nice coin")) }
        assertEquals(listOf(0, 1), listOf(community.score(a), community.score(b)))

        host.clickTab("My")
        host.click(R.id.ivContributionValue)
        val ranking = host.awaitFront(ContributionRankingListActivity::class.java)
        // B may judge: one price waits for B.
        val judge = ranking.findViewById<View>(R.id.clContributionScore)
        host.runUntil("the price to judge") { judge.visibility == View.VISIBLE }
        host.click(R.id.clContributionScore)
        host.awaitFront(RulingDetailActivity::class.java)
        api.awaitCall("app/v1/contribution/price-judgment/detail", 10_000) { host.step() }
        host.runUntil("the correction shown") { host.textsOnScreen().any { it.contains("72.50") } }
        host.click(R.id.tvPass)
        // The screen moves on a moment after the vote is taken.
        host.runUntil("the list of rulings") {
            host.advanceClock(Duration.ofMillis(50))
            host.top is RulingMainActivity
        }

        // Nothing else waits: the list of rulings opens on the reviewed ones.
        host.awaitFront(RulingMainActivity::class.java)
        host.runUntil("the reviewed ruling") { host.textsOnScreen().contains("1921 Morgan Silver Dollar") }
        val correction = community.corrections.single()
        assertEquals(mapOf(b to "1"), correction.votes)
        assertEquals("1", correction.result())
        // A's correction passed (5 points); B judged it (2 points) after commenting (1 point).
        assertEquals(listOf(5, 3), listOf(community.score(a), community.score(b)))

        host.top!!.finish()
        host.awaitFront(ContributionRankingListActivity::class.java)
        host.runUntil("the ranking") { host.textsOnScreen().containsAll(listOf("5", "3")) }

        // The first of the podium is A: A's page shows A's score and the correction that earned it.
        host.click(R.id.llOne)
        host.awaitFront(UserOtherCenterContributionActivity::class.java)
        host.runUntil("A's contributions") { host.textsOnScreen().contains("Price correction") }
        assertTrue(host.textsOnScreen().toString(),
            host.textsOnScreen().containsAll(listOf("Collector $a", "5", "1921 Morgan Silver Dollar: \$72.50")))
        host.top!!.finish()

        // B's own records, newest first: the ruling and the comment, both confirmed.
        host.awaitFront(ContributionRankingListActivity::class.java)
        host.click(R.id.tvOperationRight)
        host.awaitFront(UserCenterContributionActivity::class.java)
        host.runUntil("B's records") { host.textsOnScreen().contains("Nice coin") }
        val shown = host.textsOnScreen()
        assertEquals(shown.toString(), listOf("+2", "+1"), shown.filter { it.startsWith("+") })
        assertTrue(shown.containsAll(listOf("Price ruling", "Comment", "Confirmed")))
        api.assertNoGaps()
    }

    companion object {
        private const val MORGAN = "seed-morgan-1921"
    }
}
