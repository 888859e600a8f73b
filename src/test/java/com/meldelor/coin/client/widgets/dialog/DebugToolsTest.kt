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

/**
 * The debug tools follow the build's switch (config_center_is_debug_mode: false in the normal
 * build, true in a debug run, `-Dcoin.debug=true`). The resource is read from the build's
 * resources, so one run sees one of the two; this test checks the one it runs in.
 * Normal build: the main screen has no test-config entry; the test-config dialog, opened as the
 * entry's tap opens it, stores the server mode the user picks, yet the app stays on the online
 * hosts. Debug run: the entry opens the dialog, and the hosts follow the picked server mode.
 * Both: the dialog opens the test screen and clears the stored user info.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DebugToolsTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.fission.debug"])
    fun theTestConfigDialogFollowsTheBuildsDebugSwitch() {
        val host = AppHost()
        val main = host.startAtMain()
        val debug = ConfigCenter.instance.isDebugMode()
        val entry = main.findViewById<View>(R.id.tvTestConfig)
        if (debug) {
            assertEquals(View.VISIBLE, entry.visibility)
            host.click(R.id.tvTestConfig)
        } else {
            assertEquals(View.GONE, entry.visibility)
            // What the entry's tap runs (MainActivity), with the entry hidden.
            TestConfigDialog(main).show()
        }
        host.step()
        val dialog = ShadowDialog.getLatestDialog() as TestConfigDialog
        assertTrue(dialog.isShowing)
        val server = dialog.findViewById<RadioGroup>(R.id.rgServer)
        val env = dialog.findViewById<RadioGroup>(R.id.rgEnv)
        val store = LocalStore.getStore("config_store")

        // The normal build always reads ONLINE; a debug run starts on the stored mode (none: TEST).
        assertEquals(if (debug) R.id.rbTest else R.id.rbOnline, server.checkedRadioButtonId)

        fun pick(id: Int, mode: ServerMode) {
            dialog.findViewById<RadioButton>(id).performClick()
            assertEquals(mode.ordinal, store.getInt("key_server_mode", -1))
        }
        if (debug) {
            pick(R.id.rbOnline, ServerMode.ONLINE)
            assertEquals(ServerMode.ONLINE, ConfigCenter.instance.getServerMode())
            assertEquals(View.GONE, dialog.findViewById<View>(R.id.llEnv).visibility)
            assertEquals("https://api.vendor.example", ConfigCenter.instance.getWebBaseUrl())
            pick(R.id.rbTest, ServerMode.TEST)
            // The test server and its one environment, already the stored one.
            assertEquals(ServerMode.TEST, ConfigCenter.instance.getServerMode())
            assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.llEnv).visibility)
            val test03 = env.getChildAt(0) as RadioButton
            assertEquals("test-03", test03.text.toString())
            assertTrue(test03.isChecked)
            assertEquals("http://www.vendor.example", ConfigCenter.instance.getWebBaseUrl())
            assertEquals("http://identify-api-t.staging.example", ConfigCenter.instance.getIdentifyApiUrl())
        } else {
            // Stored, yet the normal build stays on the online hosts.
            pick(R.id.rbTest, ServerMode.TEST)
            assertEquals(ServerMode.ONLINE, ConfigCenter.instance.getServerMode())
            assertEquals(View.GONE, dialog.findViewById<View>(R.id.llEnv).visibility)
            assertEquals("https://api.vendor.example", ConfigCenter.instance.getWebBaseUrl())
            assertEquals("https://api.vendor.example", ConfigCenter.instance.getIdentifyApiUrl())
            pick(R.id.rbOnline, ServerMode.ONLINE)
        }
        assertEquals("https://api.vendor.example", ConfigCenter.instance.getApiBaseUrl())

        // Clear user info: the stored anonymous token goes (the dialog stays open).
        assertTrue(UserInfoStore.getAnonymousToken().isNotEmpty())
        dialog.findViewById<View>(R.id.btnClearUserInfo).performClick()
        assertEquals("", LocalStore.getStore("user_info_store").getString("user_info_anonymous_token", ""))
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.btnTestActivituy).performClick()
        host.awaitFront(TestActivity::class.java)
        assertFalse(main.isFinishing)
    }
}
