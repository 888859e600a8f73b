/*
 * From MainActivity, opens the import-help dialog through SheetsImportTipsDialog.showImportHelp
 * and finds it as the one DialogFragment that was not there before. It waits for a WebView in the
 * dialog's window and reads its loads through PageLoadsWebView: first the help page, then the two
 * page-status scripts. The page body is fetched with WebPageTest.fetch, and the server must record
 * it as served to a guest. Tapping ivClose must take the fragment away, and the server must report
 * no gaps.
 */
package com.meldelor.coin.web.dialog

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.webview.PageLoadsWebView
import com.meldelor.coin.client.activity.webview.WebPageTest
import com.meldelor.coin.client.dialog.batch.SheetsImportTipsDialog
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInServer
import com.meldelor.coin.standin.StandInWeb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.meldelor.coin.client.start.tap

/**
 * The web dialog (CommWebViewDialog on PreloadWebViewDialog), opened by its opener: the help of a
 * sheet that failed to import (SheetsImportTipsDialog.showImportHelp). Its web view loads the help
 * page of w.coinsite.example, which the stand-in serves; the close button dismisses it.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CommWebViewDialogTest {

    /**
     * The StandInServer rule serves the app's API and the help page for the duration of the test.
     */
    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.web.dialog"], shadows = [PageLoadsWebView::class])
    fun theImportHelpDialogLoadsItsPageAndCloses() {
        val host = AppHost()
        val main = host.startAtMain()
        // Dialogs already open on MainActivity are noted first, so only the one the opener adds is
        // picked out.
        val before = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        SheetsImportTipsDialog.showImportHelp(main)
        host.step()
        // single fails if the opener added no dialog fragment, or more than one.
        val sheet = (main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>() - before.toSet()).single()
        val root = sheet.dialog!!.window!!.decorView
        // The web view is added to the dialog some time after it shows, so the test polls its
        // window's view tree for it.
        host.runUntil("the dialog's web view") { views(root).any { it is WebView } }
        val web = views(root).filterIsInstance<WebView>().single()
        val url = PageLoadsWebView.pageOf(web)
        assertEquals("https://w.coinsite.example/introduce/batchImport", url)
        // After its page, the web view tells the page its status: created (0), then resumed (1).
        fun status(scene: Int) = "javascript:bridgeNativeCallJs({\"function\":\"wptOnPageStatusChange\",\"params\":{\"sceneType\":$scene}})"
        // The order is checked as well: the page URL first, then the created status (0), then the
        // resumed status (1).
        assertEquals(listOf(url, status(0), status(1)), PageLoadsWebView.loadsOf(web))
        val html = WebPageTest.fetch(url)
        assertTrue(html, html.contains("photo of both sides"))
        // The last entry the server served must be this page's path, with the request marked as
        // from a guest.
        assertEquals("introduce/batchImport guest", api.server().area(StandInWeb::class.java).served().last())

        val close = root.findViewById<View>(R.id.ivClose)
        // The close button carries "Close" as its content description, which is the label
        // accessibility services read.
        assertEquals("Close", close.contentDescription)
        close.tap()
        host.step()
        // isAdded false after a step shows that the close button dismissed the fragment, not just
        // hid its view.
        assertTrue(!sheet.isAdded)
        api.assertNoGaps()
    }

    /**
     * Lists v and all its descendants in pre-order; for example, a root with one child that has
     * one child of its own gives [root, child, grandchild].
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
