/*
 * Exercises the debug-only tools of a debug run: the test-config dialog that switches the server
 * mode and hosts, the test screen and the screens in its drawer, and the notifications for the
 * logger, the HTTP inspector and the page in front. start() must run first in each test, because
 * it grants the notification permission and sets ONLINE before Main starts. Notifications are
 * looked up by id in the shadow NotificationManager. A tap on one is simulated by starting its
 * content intent, and screens are checked through host.textsOnScreen().
 */
package com.meldelor.coin.client.widgets.dialog

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionScanTest
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.coinPhoto
import com.meldelor.coin.client.start.pickInGallery
import com.meldelor.coin.client.test.BoxCoinTestActivity
import com.meldelor.coin.client.test.MoreCoinTestActivity
import com.meldelor.coin.client.test.TestActivity
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.ServerMode
import com.meldelor.coin.lib.logger.LoggerActivity
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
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
 * The debug tools in a debug run (`-Dcoin.debug=true`: config_center_is_debug_mode on, the real
 * HTTP inspector). Each test starts the app with the notifications allowed and the server mode
 * ONLINE, as an earlier pick in the test-config dialog leaves it (the test server's identify host,
 * plain HTTP, is not served here).
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DebugRunTest {

    @get:Rule
    val api = StandInServer()

    /**
     * JUnit builds a new instance for each test, so every test gets its own AppHost.
     */
    private val host = AppHost()

    private fun start(): MainActivity {
        // Granted before Main starts, so the notifications that the tests look up by id can be
        // posted.
        shadowOf(host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Set before Main starts, so Main reads ONLINE whatever mode an earlier pick stored.
        ConfigCenter.instance.setServerMode(ServerMode.ONLINE)
        return host.startAtMain()
    }

    private fun openDialog(): TestConfigDialog {
        host.click(R.id.tvTestConfig)
        // getLatestDialog returns the dialog shown last, which is the one the entry's click just
        // opened.
        return ShadowDialog.getLatestDialog() as TestConfigDialog
    }

    /**
     * A missing id fails the test with that id, instead of a null failing later.
     */
    private fun notification(id: Int): Notification =
        shadowOf(host.app.getSystemService(NotificationManager::class.java)).getNotification(id)
            ?: throw AssertionError("no notification $id")

    /** A tap on the notification: the system starts its content intent. */
    private fun tap(n: Notification) {
        // savedIntent is the intent the PendingIntent wraps. FLAG_ACTIVITY_NEW_TASK is needed
        // because it is started from the application context, not from an activity.
        host.app.startActivity(Intent(shadowOf(n.contentIntent).savedIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        host.step()
    }

    /** The test screen's side buttons are in the drawer that "侧滑栏" opens; it slides in as frames are drawn. */
    private fun openSideDrawer() {
        host.clickText("侧滑栏")
        val decor = host.top!!.window.decorView
        // An off-screen bitmap the size of the window, so the decor can run a real draw pass for
        // each frame.
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        val drawer = host.top!!.findViewById<DrawerLayout>(R.id.drawerLayout)
        host.runUntil("the side drawer open") {
            // Each pass moves the clock one 16 ms frame and draws, which lets the drawer's slide
            // advance until it reports open.
            host.advanceClock(Duration.ofMillis(16))
            decor.draw(canvas)
            drawer.isDrawerOpen(GravityCompat.START)
        }
    }

    /**
     * The full URL of every logged call, as the logger's lines print it.
     */
    private fun calledUrls() = api.calls().map { "https://api.vendor.example/" + it.path }

    @Test
    @Config(instrumentedPackages = ["process.fission.debugrun.config"])
    fun theTestConfigDialogSwitchesTheServerAndTheHosts() {
        val main = start()
        // In a debug run the entry is visible on Main.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvTestConfig).visibility)
        val dialog = openDialog()
        val env = dialog.findViewById<View>(R.id.llEnv)
        assertEquals(R.id.rbOnline, dialog.findViewById<RadioGroup>(R.id.rgServer).checkedRadioButtonId)
        // The environment list shows only for TEST, so it starts hidden under ONLINE.
        assertEquals(View.GONE, env.visibility)

        // Picking TEST switches the mode at once and shows the environment list, whose first
        // entry, test-03, is selected.
        dialog.findViewById<RadioButton>(R.id.rbTest).tap()
        assertEquals(ServerMode.TEST, ConfigCenter.instance.getServerMode())
        assertEquals(View.VISIBLE, env.visibility)
        val test03 = dialog.findViewById<RadioGroup>(R.id.rgEnv).getChildAt(0) as RadioButton
        assertEquals("test-03", test03.text.toString())
        assertTrue(test03.isChecked)
        // Under test-03 both the web host and the identify host are the test hosts over plain
        // HTTP.
        assertEquals("http://www.vendor.example", ConfigCenter.instance.getWebBaseUrl())
        assertEquals("http://identify-api-t.staging.example", ConfigCenter.instance.getIdentifyApiUrl())

        dialog.findViewById<RadioButton>(R.id.rbOnline).tap()
        assertEquals(ServerMode.ONLINE, ConfigCenter.instance.getServerMode())
        assertEquals(View.GONE, env.visibility)
        // Back on ONLINE, the web and identify URLs both return to the production API host.
        assertEquals("https://api.vendor.example", ConfigCenter.instance.getWebBaseUrl())
        assertEquals("https://api.vendor.example", ConfigCenter.instance.getIdentifyApiUrl())
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.fission.debugrun.test"])
    fun theTestScreenOpensTheBoxCoinAndMultiCoinTests() {
        start()
        // btnTestActivituy is the dialog's button that opens TestActivity.
        openDialog().findViewById<View>(R.id.btnTestActivituy).tap()
        host.awaitFront(TestActivity::class.java)
        openSideDrawer()
        host.clickText("盒子币测试")
        val box = host.awaitFront(BoxCoinTestActivity::class.java)
        // A picture from the album: no classifier model loads here, so the class reads "else".
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The tap on the album button opens the picker, which is answered with one generated
        // photo.
        host.pickInGallery(listOf(host.coinPhoto("box", 0xB8643C))) {
            box.findViewById<View>(R.id.tvAlbum).tap()
        }
        host.runUntil("the box class") { box.findViewById<TextView>(R.id.tvZXD).text.toString() == "else" }
        // Going back from the box-coin screen returns to the test screen, whose drawer then opens
        // the second tool.
        CoinRecognitionScanTest.pressBack(host)

        host.awaitFront(TestActivity::class.java)
        openSideDrawer()
        host.clickText("多主体测试")
        val more = host.awaitFront(MoreCoinTestActivity::class.java)
        // The zoom button steps from 1x to 2x (no camera here to zoom).
        val zoom = more.findViewById<TextView>(R.id.tvZoomRatio)
        // One click moves the zoom label from 1x to 2x.
        host.click(R.id.tvZoomRatio)
        assertEquals("2x", zoom.text.toString())
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.fission.debugrun.logger"])
    fun theLoggerNotificationOpensTheLoggedLines() {
        start()
        // Opens the logger through its notification, looked up by the id the app posts it with.
        tap(notification(20210129))
        host.awaitFront(LoggerActivity::class.java)
        val urls = calledUrls()
        host.runUntil("the logged calls") {
            // A line matches when it mentions Http and contains the full URL of one of the calls
            // the server logged.
            host.textsOnScreen().any { t -> t.contains("Http") && urls.any { t.contains(it) } }
        }
        // The logger's screen also shows both of its labels, log and exception.
        assertTrue(host.textsOnScreen().containsAll(listOf("log", "exception")))
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.fission.debugrun.chucker"])
    fun theHttpInspectorListsTheAppsCalls() {
        start()
        val n = notification(1138)
        // The inspector's notification is posted on Chucker's transactions channel.
        assertEquals("chucker_transactions", n.channelId)
        tap(n)
        @Suppress("UNCHECKED_CAST")
        val inspector = host.awaitFront(Class.forName("com.chuckerteam.chucker.internal.ui.MainActivity") as Class<Activity>)
        val paths = api.calls().map { it.path }
        // Some listed line must contain the path of a call the server logged.
        host.runUntil("the calls listed") { host.textsOnScreen().any { t -> paths.any { t.contains(it) } } }
        assertTrue(host.textsOnScreen().contains("api.vendor.example"))
        // AppConfig's edge-to-edge handling gives the inspector's content the app's background.
        val content = inspector.findViewById<View>(android.R.id.content)
        // The inspector's content root carries a ColorDrawable in the app's color_f8f9fa.
        assertEquals(ContextCompat.getColor(host.app, R.color.color_f8f9fa), (content.background as ColorDrawable).color)
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.fission.debugrun.page"])
    fun showPageUtilNamesThePageInFront() {
        start()
        // A lambda, so each read fetches the notification as it stands after the front page
        // changes.
        val extras = { notification(999).extras }
        // The title begins with the simple name of the activity in front; the text lists its
        // visible fragments, each after an arrow.
        assertEquals("MainActivity 按Home键再打开app可刷新", extras().getString(Notification.EXTRA_TITLE))
        // The visible fragments of the page.
        assertEquals("--->HomeFragment", extras().getCharSequence(Notification.EXTRA_TEXT).toString().trim())

        openDialog().findViewById<View>(R.id.btnTestActivituy).tap()
        host.awaitFront(TestActivity::class.java)
        assertEquals("TestActivity 按Home键再打开app可刷新", extras().getString(Notification.EXTRA_TITLE))
        // The test screen has no visible fragments, so the text is empty or missing, and both read
        // as "".
        assertEquals("", extras().getCharSequence(Notification.EXTRA_TEXT)?.toString().orEmpty())
        api.assertNoGaps()
    }
}
