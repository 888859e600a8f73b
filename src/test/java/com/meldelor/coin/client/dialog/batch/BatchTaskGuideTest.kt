/*
 * Checks the gallery's two one-time guide dialogs against their flags in LocalStore. The first
 * opening shows the swipe guide and clears its flag, turning quick selection on shows the other
 * guide, and neither comes back once seen. Media permissions are granted before the gallery
 * starts, and the clock moves between taps so each button's repeat guard lets the next tap
 * through.
 */
package com.meldelor.coin.client.dialog.batch

import android.Manifest
import android.view.View
import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.gallery.GalleryActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.meldelor.coin.client.start.tap

/**
 * The batch task's photo picker (GalleryActivity, opened by its own `start` as the batch task
 * screen opens it) shows its swipe guide on the first visit and its quick-selection guide on the
 * first switch to quick selection; each only once, as its stored flag says.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BatchTaskGuideTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.fission.batchguide"])
    fun theGalleryGuidesShowOnce() {
        val host = AppHost()
        val main = host.startAtMain()
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        GalleryActivity.start(main, 4, 50)
        val gallery = host.awaitFront(GalleryActivity::class.java)
        host.step()
        // The cast fails the test if the newest dialog is of another kind.
        val swipe = ShadowDialog.getLatestDialog() as BatchTaskGuideDialog
        assertTrue(swipe.isShowing)
        assertEquals(gallery.getString(R.string.app_Favorites_pldr_swipe_across_the_screen_to_select_multiple_photos),
            swipe.findViewById<TextView>(R.id.tvDialogContent).text.toString())
        // getBool returns the default true for a key never written, so reading false proves the
        // flag was stored.
        assertFalse(LocalStore.defaultStore.getBool("sp_is_show_batch_task_scroll_guide", true))
        assertEquals("Got it", swipe.findViewById<TextView>(R.id.tvConfig).text.toString())
        swipe.findViewById<View>(R.id.tvConfig).tap()
        assertFalse(swipe.isShowing)

        // Quick selection on: its guide, once.
        gallery.findViewById<View>(R.id.tvQuickSelection).tap()
        host.step()
        val quick = ShadowDialog.getLatestDialog() as BatchTaskGuideDialog
        assertTrue(quick.isShowing)
        assertEquals(gallery.getString(R.string.app_Favorites_pldr_select_the_first_and_last_photos_and_all_photos_in_between_will_be_selected_automatically),
            quick.findViewById<TextView>(R.id.tvDialogContent).text.toString())
        quick.findViewById<View>(R.id.tvConfig).tap()
        host.advanceClock(Duration.ofSeconds(1))
        host.runFor(900) // past the button's repeat guard
        // Two more taps turn quick selection off and then on again; the second turn-on must not
        // bring the guide back.
        gallery.findViewById<View>(R.id.tvQuickSelection).tap()
        host.advanceClock(Duration.ofSeconds(1))
        host.runFor(900)
        gallery.findViewById<View>(R.id.tvQuickSelection).tap()
        host.step()
        assertTrue(gallery.findViewById<View>(R.id.tvQuickSelection).isSelected) // off and on again
        // No new dialog was created, and the one already shown stays closed.
        assertSame(quick, ShadowDialog.getLatestDialog())
        assertFalse(quick.isShowing)

        // The next visit: no swipe guide.
        gallery.finish()
        host.step()
        GalleryActivity.start(host.top as androidx.appcompat.app.AppCompatActivity, 4, 50)
        val again = host.awaitFront(GalleryActivity::class.java)
        host.step()
        // A new instance, so its first-visit check runs again.
        assertTrue(again !== gallery)
        // Passes when the newest dialog is of another kind, or when it is the old guide and no
        // longer showing.
        assertFalse(ShadowDialog.getLatestDialog() is BatchTaskGuideDialog && ShadowDialog.getLatestDialog().isShowing)
    }
}
