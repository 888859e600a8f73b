/*
 * Exercises the comment sheet of a goods item with two signed-in users against StandInServer. One
 * user posts a question. The other opens the same goods from a deep link, translates the question
 * through the server and reports it. openGoods reaches the product detail through the Trade tab.
 * row scrolls the comment list and finds a row by its text. StandInCommunity holds what the UI
 * sent, so each check waits for the UI first and then reads that area.
 */
package com.meldelor.coin.client.dialog.community

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.util.page.MainJumpPageUtil
import com.meldelor.coin.client.start.awaitText
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.dialogView
import com.meldelor.coin.client.start.signInWithGoogle
import com.meldelor.coin.client.start.switchGoogleAccount
import com.meldelor.coin.standin.StandInCommunity
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import com.meldelor.coin.client.start.tap

/**
 * Comments on goods, from the product detail that the Trade tab opens: one buyer asks in Spanish,
 * another has it translated (the server path: the on-device model is not available here) and
 * reports it.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CommentDialogTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.community.goodscomment"])
    fun commentsOnGoodsTranslatesAndReportsAComment() {
        val host = AppHost()
        host.startAtMain()
        val community = api.server().area(StandInCommunity::class.java)
        // Signing in returns a token, which the server maps to the user id the stored comment must
        // carry. !! fails the test if the token is unknown.
        val asker = api.server().userIdOfToken(host.signInWithGoogle("buyer-a"))!!

        openGoods(host)
        host.click(R.id.flComment)
        host.dialogView<EditText>(R.id.etComment).setText(QUESTION)
        host.dialogView<View>(R.id.flSendRoot).tap()
        host.runUntil("the comment listed") { row(host, QUESTION) != null }
        val comment = community.goodsComments.single()
        // Comparing the three fields as one list shows every mismatch in a single failure.
        assertEquals(listOf(asker, "goods-2", QUESTION), listOf(comment.userId, comment.subject, comment.content))

        // Another buyer reads it in English...
        host.top!!.finish()
        host.awaitFront(MainActivity::class.java)
        val reader = api.server().userIdOfToken(host.switchGoogleAccount("buyer-b"))!!
        // ...from the link of the comment's notification (the product detail's deep link).
        MainJumpPageUtil.handleJumpUrl(host.top, "hcoin://trade-goods?uri=goods-2&topCommentId=${comment.uri}")
        host.step()
        host.awaitFront(ProductsDetailActivity::class.java)
        api.awaitCall("app/v1/common/comment/list", 10_000) { host.step() }
        // The page settles once its goods detail is in: a row laid out again under the tap drops it.
        host.runUntil("the goods detail") { api.calls().count { it.path == "app/v1/trade/goods/detail" } >= 2 }
        // Lets that relayout finish before rows are looked up.
        host.runFor(300)
        host.runUntil("the comment from the server") { row(host, QUESTION) != null }
        row(host, QUESTION)!!.findViewById<View>(R.id.tvTranslate).tap()
        // The tap's work is given half a second before the translate call is awaited.
        host.advanceClock(Duration.ofMillis(500))
        api.awaitCall("app/v1/common/comment/translate", 10_000) { host.step() }
        host.runUntil("the translation") { row(host, TRANSLATED) != null }
        // Once translated, the row's toggle offers the original text.
        assertEquals("Original", row(host, TRANSLATED)!!.findViewById<TextView>(R.id.tvTranslate).text.toString())

        // ...and reports it.
        host.runFor(900)
        row(host, TRANSLATED)!!.findViewById<View>(R.id.ivMore).tap()
        host.step()
        host.clickInDialog("Report")
        host.dialogView<EditText>(R.id.etDescription).setText("Not about this coin")
        host.dialogView<View>(R.id.tvSubmit).tap()
        host.runUntil("the report") { community.reports.isNotEmpty() }
        val report = community.reports.single()
        // The report map is read by key: who reported, whose comment it was, and the typed text.
        assertEquals(listOf(reader, asker, "Not about this coin"), listOf(report["by"], report["user"], report["desc"]))
    }

    /** The Morgan dollar of the stand-in's shop, from the Trade tab. */
    private fun openGoods(host: AppHost) {
        host.clickTab("Transaction")
        // If the goods never show, the AssertionError is rethrown with the trade fragment count,
        // the pager's size and visibility, each child list's state, and the calls made. A failure
        // then says where the list got stuck.
        try {
            host.awaitText("1921 Morgan Silver Dollar")
        } catch (e: AssertionError) {
            val main = host.top as MainActivity
            val trade = main.supportFragmentManager.fragments.filterIsInstance<com.meldelor.coin.client.fragment.transaction.TransactionMainFragment>()
            val pager = trade.firstOrNull()?.view?.findViewById<View>(R.id.viewPager)
            val lists = trade.firstOrNull()?.childFragmentManager?.fragments?.map {
                val rv = it.view?.findViewById<RecyclerView>(R.id.recyclerView)
                "${it.javaClass.simpleName} resumed=${it.isResumed} visible=${it.isVisible} items=${rv?.adapter?.itemCount} rvH=${rv?.height} children=${rv?.childCount}"
            }
            throw AssertionError("${e.message}; trade=${trade.size} pagerH=${pager?.height} shown=${pager?.isShown} lists=$lists; calls=${api.server().calls().map { it.path }}")
        }
        // The comment list call must arrive before the caller taps the comment button. The extra
        // step lets the list bind.
        host.clickText("1921 Morgan Silver Dollar")
        host.awaitFront(ProductsDetailActivity::class.java)
        api.awaitCall("app/v1/common/comment/list", 10_000) { host.step() }
        host.step()
    }

    /** The comment row that shows [text], scrolled to. */
    private fun row(host: AppHost, text: String): View? {
        val list = host.top!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls to the last item, so that a newly added comment at the end is laid out. Without
        // an adapter the scroll is skipped.
        list.adapter?.let { list.scrollToPosition(it.itemCount - 1) }
        // The 20 ms advance lets the scroll lay out its rows before they are read.
        host.advanceClock(Duration.ofMillis(20))
        // Only laid-out children are searched, so a row that is not laid out gives null.
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (row.findViewById<TextView>(R.id.tvContent)?.text?.toString() == text) return row
        }
        return null
    }

    companion object {
        private const val QUESTION = "Es una moneda de plata muy bonita"
        private const val TRANSLATED = "Is a coin of silver very beautiful"
    }
}
