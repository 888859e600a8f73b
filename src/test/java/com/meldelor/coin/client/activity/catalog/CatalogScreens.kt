/*
 * Helpers shared by the catalogue tests. await and awaitRows poll the host while moving the main
 * looper's clock, and rowTexts reads what a RecyclerView has laid out. tap and tapText press views
 * as a user would and let the app settle. userId and openCatalogFromHome give each test its user
 * and its way into the catalogue.
 */
package com.meldelor.coin.client.activity.catalog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.fragment.HomeFragment
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.viewWithText
import com.meldelor.coin.standin.StandInServer
import java.time.Duration
import com.meldelor.coin.client.start.tap
import com.meldelor.coin.client.start.scrollIntoView

/** Small steps that the catalogue's tests share: what a list shows, and the taps a user makes. */
internal object CatalogScreens {

    /** The texts of the views of [id] in the rows that [list] shows, top to bottom. */
    fun rowTexts(list: RecyclerView, id: Int): List<String> {
        val out = ArrayList<String>()
        // Only children the list has laid out are read, so rows scrolled off or not yet bound are
        // absent; rows without the view, or with an empty text, are skipped.
        for (i in 0 until list.childCount) {
            val t = list.getChildAt(i).findViewById<TextView>(id)?.text?.toString()
            if (!t.isNullOrEmpty()) out.add(t)
        }
        return out
    }

    /**
     * Waits until [done] holds for what the screen shows: the main looper's clock moves a frame a
     * round, so that the lists lay out the rows that came in.
     */
    fun await(host: AppHost, what: String, done: () -> Boolean) {
        // Each round moves the clock 16 ms before testing done, so a condition that needs only
        // time to pass still comes true.
        host.runUntil(what) { host.advanceClock(Duration.ofMillis(16)); done() }
    }

    /** Waits until [list] shows rows whose views of [id] hold texts and [done] holds for them; returns them. */
    fun awaitRows(host: AppHost, what: String, list: RecyclerView, id: Int, done: (List<String>) -> Boolean): List<String> {
        // On timeout the assertion is thrown again with the list's state: row texts, child and
        // item counts, height and visibility. It also gives each row's class, adapter position,
        // top and bottom and its children's sizes, then the layout manager. The first error stays
        // as cause.
        try {
            await(host, what) { done(rowTexts(list, id)) }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; the list shows ${rowTexts(list, id)} in ${list.childCount} rows " +
                "of ${list.adapter?.itemCount} items, ${list.height} px high, shown: ${list.isShown}; rows: " +
                (0 until list.childCount).map { list.getChildAt(it) }.map { "${it.javaClass.simpleName}@${list.getChildAdapterPosition(it)} ${it.top}..${it.bottom} " +
                    (if (it is ViewGroup) (0 until it.childCount).map { i -> it.getChildAt(i) }.joinToString { c -> "${c.javaClass.simpleName} ${c.width}x${c.height}" } else "") } +
                " lm ${list.layoutManager}", e)
        }
        // The texts are read again after the wait, so the caller gets the rows that met done.
        return rowTexts(list, id)
    }

    /** Taps [view] (or the nearest clickable view around it), then settles. */
    fun tap(host: AppHost, view: View) {
        var v: View? = view
        // Walks up from the view to the first ancestor that has a click listener or is clickable,
        // for example from a text in a row up to the row itself.
        while (v != null && !v.hasOnClickListeners() && !v.isClickable) v = v.parent as? View
        // Fails if no such view exists or if the tap on it is not taken.
        check(v != null && v.tap()) { "nothing to tap around $view" }
        host.step()
    }

    /** Taps the text [text] on the screen in front. */
    fun tapText(host: AppHost, text: String) {
        // Searches the whole window of the activity in front; the error lists what the screen
        // shows.
        val view = viewWithText(host.top!!.window.decorView, text)
            ?: throw AssertionError("no \"$text\" on ${host.top!!.javaClass.simpleName}: ${host.textsOnScreen()}")
        tap(host, view)
    }

    /** The user whom the stand-in made for the app (the token of its first home call). */
    fun userId(api: StandInServer, host: AppHost): String {
        // Waits up to 10_000 for the info call, stepping the host between checks, and maps that
        // call's token to its user.
        val call = api.awaitCall("app/v1/info", 10_000) { host.step() }
        return api.server().userIdOfToken(call.token)
    }

    /**
     * From the US home: the "World coin catalog" banner (the stand-in's home resource, a
     * hcoin://catalog link) opens the catalogue.
     */
    fun openCatalogFromHome(host: AppHost, main: MainActivity): CatalogActivity {
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val banners = home.requireView().findViewById<View>(R.id.blindBoxBanner).findViewById<RecyclerView>(R.id.activitiesRv)
        // Both banners must be in the adapter and laid out as children before the second one can
        // be tapped.
        host.runUntil("the home banners") { (banners.adapter?.itemCount ?: 0) >= 2 && banners.childCount >= 2 }
        // The second banner, which the user scrolls to.
        tap(host, banners.findViewHolderForAdapterPosition(1)!!.itemView.scrollIntoView())
        return host.awaitFront(CatalogActivity::class.java)
    }
}
