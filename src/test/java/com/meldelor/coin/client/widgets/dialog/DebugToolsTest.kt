package com.meldelor.coin.client.widgets.dialog

import android.view.View
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.ServerMode
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The debug tools stay out of the normal build (config_center_is_debug_mode false): the main
 * screen has no test-config entry, and a server mode stored by the test-config dialog does not move
 * the app off the online hosts.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DebugToolsTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.fission.debug"])
    fun theNormalBuildHidesTheDebugTools() {
        val main = AppHost().startAtMain()
        assertFalse(ConfigCenter.instance.isDebugMode())
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvTestConfig).visibility)

        ConfigCenter.instance.setServerMode(ServerMode.TEST)
        assertEquals(ServerMode.ONLINE, ConfigCenter.instance.getServerMode())
        assertEquals("https://api.vendor.example", ConfigCenter.instance.getApiBaseUrl())
        assertEquals("https://api.vendor.example", ConfigCenter.instance.getWebBaseUrl())
    }
}
