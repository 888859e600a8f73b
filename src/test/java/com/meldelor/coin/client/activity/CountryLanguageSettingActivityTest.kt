/*
 * Checks the language screen using Robolectric activity controllers. The screen is opened the way
 * a user would, through the user centre's Language row, and the launch intent recorded by
 * Robolectric is used to start it. The rows are read from the RecyclerView by their name text, and
 * a row counts as chosen when its check mark is visible. The device locale comes from each test's
 * qualifiers. The first test saves a language and checks the stored index, the language tag, the
 * app locale and the restart of MainActivity. The second checks the default choice on a Hong Kong
 * device.
 */
package com.meldelor.coin.client.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.awaitRouter
import com.meldelor.coin.client.R
import com.meldelor.coin.lib.util.language.LanguageUtil
import com.meldelor.coin.lib.util.language.MultiLanguageUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale
import com.meldelor.coin.client.start.tap

/** The language screen of the user centre. Each test runs in a fresh sandbox: a fresh app process. */
@RunWith(AppTestRunner::class)
class CountryLanguageSettingActivityTest {

    /**
     * Read fresh each time, so the lookup finds the application of the current test's sandbox.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the screen as the user does: the Language row of the user centre. */
    private fun open(): CountryLanguageSettingActivity {
        // setup() takes the user centre through create, start and resume. check() fails the test
        // if the row cannot be tapped.
        val userCentre = Robolectric.buildActivity(CoinUserCenterActivity::class.java).setup().get()
        check(userCentre.findViewById<View>(R.id.llLanguage).tap())
        // Robolectric does not start the next activity itself. It records the intent, which is
        // then passed to a new controller so the screen gets the same extras.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CountryLanguageSettingActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(CountryLanguageSettingActivity::class.java, intent).setup().get()
    }

    private fun rows(screen: Activity): Map<String, View> {
        val list = screen.findViewById<RecyclerView>(R.id.rvLanguage)
        // Only child views that exist are read, so the count of 12 assumes every row is laid out.
        // If two rows had the same name, associateBy would keep the last one.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tvName).text.toString() }
    }

    private fun checked(screen: Activity): Set<String> =
        rows(screen).filterValues { it.findViewById<View>(R.id.ivChecked).visibility == View.VISIBLE }.keys

    @Test
    @Config(instrumentedPackages = ["process.language.save"], qualifiers = "+en-rUS")
    fun listsTheLanguagesAndSavingOneChangesTheAppLanguage() {
        awaitRouter()
        val screen = open()
        assertEquals(12, rows(screen).size)
        // Nothing saved yet: the device's language is checked.
        assertEquals(setOf("English"), checked(screen))

        rows(screen).getValue("Deutsch").tap()
        // Running the main looper lets the list redraw after the tap, before the check marks are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("Deutsch"), checked(screen))
        screen.findViewById<View>(R.id.tvDone).tap()

        // In the list, Deutsch is stored as index 5, which maps to the de-DE tag and the
        // Locale.GERMANY setting.
        assertEquals(5, MultiLanguageUtil.getInstance().savedLanguageIndex)
        assertEquals("de-DE", LanguageUtil.getLanguage())
        assertEquals(Locale.GERMANY, app.resources.configuration.locales[0])
        // Pressing Done restarts the app at MainActivity so the new locale takes effect.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Opened again, the screen shows the saved choice.
        assertEquals(setOf("Deutsch"), checked(open()))
    }

    @Test
    @Config(instrumentedPackages = ["process.language.hk"], qualifiers = "+zh-rHK")
    fun aHongKongDeviceWithNothingSavedHasTraditionalChineseChecked() {
        awaitRouter()
        assertEquals(setOf("繁体中文"), checked(open()))
    }
}
