/*
 * Checks that, without the debug resource, Main hides the test-config entry and ConfigCenter stays
 * on ONLINE and the online hosts. The dialog, shown directly, still writes the picked mode into
 * LocalStore's config_store. Its clear-user-info button removes the stored anonymous token while
 * the dialog stays open. Its test-screen button starts TestActivity on top of Main.
 */
package com.meldelor.coin.client.widgets.dialog

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.test.TestActivity
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.ServerMode
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import com.meldelor.coin.client.start.tap

/**
 * The debug tools stay out of the normal build (config_center_is_debug_mode false; a debug run,
 * `-Dcoin.debug=true`, turns the resource on). The resource is read from the build's resources, so
 * a test run sees the normal build: the main screen has no test-config entry; the test-config
 * dialog, opened as the entry's tap opens it, stores the server mode that the user picks, yet the
 * app stays on the online hosts; it clears the stored user info and opens the test screen.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DebugToolsTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.fission.debug"])
    fun theNormalBuildHidesTheDebugToolsAndStaysOnline() {
        val host = AppHost()
        val main = host.startAtMain()
        assertFalse(ConfigCenter.instance.isDebugMode())
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvTestConfig).visibility)
        // What the entry's tap runs (MainActivity), with the entry hidden.
        TestConfigDialog(main).show()
        host.step()
        val dialog = ShadowDialog.getLatestDialog() as TestConfigDialog
        assertTrue(dialog.isShowing)
        val server = dialog.findViewById<RadioGroup>(R.id.rgServer)
        // The same store the dialog writes the server mode into, read here to see what it stored.
        val store = LocalStore.getStore("config_store")

        // The normal build always reads ONLINE.
        assertEquals(R.id.rbOnline, server.checkedRadioButtonId)
        // Test picked: stored, yet the normal build stays on the online hosts.
        dialog.findViewById<RadioButton>(R.id.rbTest).tap()
        // The mode is stored as the enum's ordinal under key_server_mode; the default of -1 makes
        // a missing key fail the check.
        assertEquals(ServerMode.TEST.ordinal, store.getInt("key_server_mode", -1))
        // The stored TEST is ignored when the mode is read, so the hosts checked next stay online.
        assertEquals(ServerMode.ONLINE, ConfigCenter.instance.getServerMode())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.llEnv).visibility)
        assertEquals("https://api.vendor.example", ConfigCenter.instance.getWebBaseUrl())
        assertEquals("https://api.vendor.example", ConfigCenter.instance.getIdentifyApiUrl())
        dialog.findViewById<RadioButton>(R.id.rbOnline).tap()
        assertEquals(ServerMode.ONLINE.ordinal, store.getInt("key_server_mode", -1))
        // The API base URL is also the online host after ONLINE is picked again.
        assertEquals("https://api.vendor.example", ConfigCenter.instance.getApiBaseUrl())

        // Clear user info: the stored anonymous token goes (the dialog stays open).
        assertTrue(UserInfoStore.getAnonymousToken().isNotEmpty())
        dialog.findViewById<View>(R.id.btnClearUserInfo).tap()
        // Reads the token's key straight from user_info_store rather than through UserInfoStore.
        assertEquals("", LocalStore.getStore("user_info_store").getString("user_info_anonymous_token", ""))
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.btnTestActivituy).tap()
        host.awaitFront(TestActivity::class.java)
        // The test screen opens over Main; Main is not finished.
        assertFalse(main.isFinishing)
    }
}
