/*
 * Keeps a full load history for Robolectric's WebView by overriding the header-taking loadUrl.
 * Each URL is added to a list, and then the base shadow runs as before, so its own last-URL record
 * still works. Tests reach the list through the companion, which extracts this shadow from a real
 * WebView.
 */
package com.meldelor.coin.client.activity.webview

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/**
 * Robolectric's WebView, which also keeps every URL that the app told it to load, in order.
 * Robolectric's own keeps only the last one, and the app's `javascript:` calls to the page (its
 * page-status calls on the screen's resume, for one) come after the page's own load. A test that
 * uses it names it in its `@Config(shadows = ...)`.
 */
@Implements(WebView::class)
class PageLoadsWebView : ShadowWebView() {

    val loads = ArrayList<String>()

    @Implementation
    override fun loadUrl(url: String?, additionalHttpHeaders: MutableMap<String, String>?) {
        // A null URL is passed on to the base shadow but not recorded.
        url?.let { loads.add(it) }
        super.loadUrl(url, additionalHttpHeaders)
    }

    /**
     * pageOf throws NoSuchElementException when only javascript: URLs were loaded, or nothing at
     * all.
     */
    companion object {
        /** Every URL that [web] was told to load, in order. */
        fun loadsOf(web: WebView): List<String> = Shadow.extract<PageLoadsWebView>(web).loads.toList()

        /** The last page (not a `javascript:` call to the page) that [web] was told to load. */
        fun pageOf(web: WebView): String = loadsOf(web).last { !it.startsWith("javascript:") }
    }
}
