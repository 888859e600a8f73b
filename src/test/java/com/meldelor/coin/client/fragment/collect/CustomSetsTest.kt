/*
 * One end-to-end test drives the real app through AppHost against the server rule's collection
 * store. Each step taps through the UI, waits for the matching API call or the text on screen, and
 * then checks the store directly. The user is read from the token of the first set-list request,
 * so every store lookup is for the account the app is signed in as. Page fragments are looked up
 * again from the dashboard's child fragment manager after tab switches, because the old instances
 * are not reused.
 */
package com.meldelor.coin.client.fragment.collect

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.collect.SetDetailListActivity
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.collect.BatchSelectBottomDialog
import com.meldelor.coin.client.dialog.collect.CollectCustomSetDialog
import com.meldelor.coin.client.dialog.collect.CollectRenameDialog
import com.meldelor.coin.client.dialog.collect.CreateCollectSetDialog
import com.meldelor.coin.client.fragment.catalog.CatalogCollectionProgressListFragment
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog
import com.meldelor.coin.standin.StandInCollection
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.PAGER_SCROLL
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.CLICK_ANIMATION
import com.meldelor.coin.client.start.find

/**
 * Custom sets on the Collection tab's "Complete Sets" page: create one (the suggested name; an
 * empty name sends nothing), rename it (a blank name is refused by the server), move a coin into
 * it from the "All" list, open it and make the coin its cover, delete it (the coin stays in the
 * collection).
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomSetsTest {

    /**
     * JUnit rule around the test; it provides the call record (`calls`, `awaitCall`) and the
     * server's state.
     */
    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.collection.sets"])
    fun createRenameOpenAndDeleteASet() {
        val host = AppHost()
        val main = host.startAtMain()
        host.clickTab("Collection", PAGER_SCROLL)
        // Stepping the host inside the wait keeps the app running while the first set-list call is
        // awaited; its token names the signed-in user.
        val first = api.awaitCall("app/v1/collection/get-set-list", 10_000) { host.step() }
        val user = api.server().userIdOfToken(first.token)
        val store = api.server().area(StandInCollection::class.java)
        // A var because the page is looked up again after the tab switches further down.
        var page = progressPage(main)

        // The empty list offers to create a set; the dialog suggests the next free name.
        host.runUntil("the create row") { find(page.requireView()) { it.id == R.id.llCreateSet } != null }
        // The same find as in the wait above, so the `!!` holds once the wait has passed.
        CollectionUi.click(host, find(page.requireView()) { it.id == R.id.llCreateSet }!!)
        val create = CollectionUi.awaitDialog(host, CreateCollectSetDialog::class.java)
        val name = create.findViewById<EditText>(R.id.editFolderName)
        host.runUntil("the suggested name") { name.text.toString() == "My Set 1" }

        // An empty name: the button stays off and nothing is sent.
        CollectionUi.click(host, create, R.id.evCancel)
        assertEquals("", name.text.toString())
        // With an empty name the add button does nothing: the dialog stays and no create-set call
        // is recorded.
        CollectionUi.click(host, create, R.id.tvAddCollect)
        assertTrue(create.isShowing)
        assertTrue(api.calls().none { it.path == "app/v1/collection/create-set" })

        // Padded with spaces; the stored name below has none, so the spaces are dropped before the
        // name reaches the store.
        name.setText("  Dollars ")
        CollectionUi.click(host, create, R.id.tvAddCollect)
        api.awaitCall("app/v1/collection/create-set", 10_000) { host.step() }
        host.runUntil("the new set listed") { shownText(page, "Dollars") }
        // single() also asserts that exactly one set exists, so the empty name above created none.
        val set = store.setsOf(user).single()
        assertEquals("Dollars", set.name)

        // Rename: a blank name is refused and the dialog stays; a real one is saved and shown.
        openSetMenu(host, page)
        CollectionUi.awaitDialog(host, BottomItemDialog::class.java)
        host.clickInDialog(main.getString(R.string.Edit), CLICK_ANIMATION)
        val rename = CollectionUi.awaitDialog(host, CollectRenameDialog::class.java)
        val newName = rename.findViewById<EditText>(R.id.editFolderName)
        // The rename dialog opens filled with the current name.
        assertEquals("Dollars", newName.text.toString())
        newName.setText("   ")
        CollectionUi.click(host, rename, R.id.tvSubmit)
        // The blank name does reach the server, which answers with code 1; the store keeps the old
        // name.
        val refused = api.awaitCall("app/v1/collection/update-set", 10_000) { host.step() }
        assertEquals(1, refused.code)
        assertTrue(rename.isShowing)
        assertEquals("Dollars", store.setsOf(user).single().name)
        newName.setText("Silver dollars")
        CollectionUi.click(host, rename, R.id.tvSubmit)
        host.runUntil("the renamed set") { shownText(page, "Silver dollars") }
        assertEquals("Silver dollars", store.setsOf(user).single().name)

        // A coin of the collection is moved into the set from the "All" list: select it, "Add to
        // set", pick the set. The set then lists it.
        val coin = store.collectForTest(user, "seed-morgan-1921")
        // Leaving for Home and coming back, then waiting for "All(1)", holds until the dashboard
        // shows the coin the app was never told about.
        host.clickTab("Home", PAGER_SCROLL)
        host.clickTab("Collection", PAGER_SCROLL)
        val all = main.getString(R.string.All_all)
        host.runUntil("the dashboard of one coin") { "$all(1)" in host.textsOnScreen() }
        host.clickTab("$all(1)", PAGER_SCROLL)
        // last() picks the newest All page if the pager holds more than one.
        val allPage = dashboard(main).childFragmentManager.fragments.filterIsInstance<CollectionAllFragment>().last()
        host.runUntil("the coin listed") { "1921 Morgan Silver Dollar" in host.textsOnScreen() }
        // The more button opens the batch-select bar, which puts the list in select mode.
        CollectionUi.click(host, allPage.requireView().findViewById(R.id.ivMore))
        val bar = CollectionUi.awaitDialog(host, BatchSelectBottomDialog::class.java)
        // In select mode, tapping the row selects the coin.
        CollectionUi.click(host, find(allPage.requireView()) { it.id == R.id.cl_root }!!)
        CollectionUi.click(host, bar, R.id.tvAdd)
        val pick = CollectionUi.awaitDialog(host, CollectCustomSetDialog::class.java)
        // The pick dialog labels each set with its coin count, so the renamed set shows as "(0)".
        host.runUntil("the sets to pick") {
            find(pick.window!!.decorView) { it is TextView && it.text.toString() == "Silver dollars (0)" } != null
        }
        host.clickInDialog("Silver dollars (0)", CLICK_ANIMATION)
        CollectionUi.click(host, pick, R.id.tvDone)
        api.awaitCall("app/v1/collection/batch-move-set", 10_000) { host.step() }
        // Passes once the store files the coin under the set's uri.
        host.runUntil("the coin in the set") { store.setOf(user, coin) == set.uri }
        // The batch bar is closed directly instead of by a tap.
        bar.dismiss()
        // The tab label carries the set count, "(1)" here.
        host.clickTab("${main.getString(R.string.Complete_Sets)}(1)", PAGER_SCROLL)
        page = progressPage(main)
        host.runUntil("the set with its coin") { shownText(page, "Silver dollars") }
        // The set's cover opens it, and the detail asks for that set (among the calls since the
        // tap: the dashboard's own lists may reload meanwhile with the same call and no set).
        val callsBefore = api.calls().size
        CollectionUi.click(host, find(page.requireView()) { it.id == R.id.itemProgressImg }!!)
        val detail = host.awaitFront(SetDetailListActivity::class.java)
        host.runUntil("the set's coin") { "1921 Morgan Silver Dollar" in host.textsOnScreen() }
        assertTrue(api.calls().drop(callsBefore).any { it.path == "app/v1/collection/get-set-detail-list" && it.query["setUri"] == set.uri })
        // Outside select mode the set shows its own bar (sort, export, select); Select all and
        // Cancel show only in select mode, which its select button starts and Cancel ends.
        val selectAll = detail.findViewById<View>(R.id.tvSelect)
        val export = detail.findViewById<View>(R.id.tvExport)
        assertTrue(export.isShown)
        assertFalse(selectAll.isShown)
        CollectionUi.click(host, detail.findViewById(R.id.ivMore))
        CollectionUi.awaitDialog(host, BatchSelectBottomDialog::class.java)
        assertTrue(selectAll.isShown && detail.findViewById<View>(R.id.tvcancel).isShown)
        assertFalse(export.isShown)
        CollectionUi.click(host, detail.findViewById(R.id.tvcancel))
        assertFalse(selectAll.isShown)
        assertTrue(export.isShown)
        // The coin's menu makes it the set's cover.
        CollectionUi.click(host, find(detail.window.decorView) { it.id == R.id.vMore }!!)
        CollectionUi.awaitDialog(host, BottomItemDialog::class.java)
        host.clickInDialog(main.getString(R.string.Set_as_Cover), CLICK_ANIMATION)
        // Passes once the store's only set has this coin as its cover.
        host.runUntil("the cover set") { store.setsOf(user).single().coverCollectUri == coin }
        // Finishing the detail lets the host destroy it and bring MainActivity back before the
        // page is used again.
        detail.finish()
        host.awaitFront(MainActivity::class.java)

        // Delete: the set goes, its coin stays in the collection.
        openSetMenu(host, page)
        CollectionUi.awaitDialog(host, BottomItemDialog::class.java)
        host.clickInDialog(main.getString(R.string.Delete), CLICK_ANIMATION)
        // Delete asks for confirmation; the second Delete is the confirming button of that dialog.
        CollectionUi.awaitDialog(host, CommonTextDialog::class.java)
        host.clickInDialog(main.getString(R.string.Delete), CLICK_ANIMATION)
        api.awaitCall("app/v1/collection/delete-set", 10_000) { host.step() }
        host.runUntil("the set gone") { !shownText(page, "Silver dollars") }
        assertTrue(store.setsOf(user).isEmpty())
        // The coin is still collected, with no set.
        assertEquals(listOf("seed-morgan-1921"), store.collectedOf(user))
        // Gives late answers time to land before the server rule's final assertion.
        host.runFor(300)
        api.assertNoGaps()
    }

    /**
     * Fails if the dashboard fragment is missing or present twice.
     */
    private fun dashboard(main: MainActivity): CollectMainFragmentV2 =
        main.supportFragmentManager.fragments.filterIsInstance<CollectMainFragmentV2>().single()

    private fun progressPage(main: MainActivity): CatalogCollectionProgressListFragment =
        dashboard(main).childFragmentManager.fragments.filterIsInstance<CatalogCollectionProgressListFragment>().last()

    /**
     * Exact match on the untrimmed text of any TextView under the page.
     */
    private fun shownText(page: CatalogCollectionProgressListFragment, text: String) =
        find(page.requireView()) { it is TextView && it.text?.toString() == text } != null

    /**
     * With one set listed, the first more button found is that set's menu.
     */
    private fun openSetMenu(host: AppHost, page: CatalogCollectionProgressListFragment) {
        CollectionUi.click(host, find(page.requireView()) { it.id == R.id.itemMoreRoot }!!)
    }
}
