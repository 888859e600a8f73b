/*
 * One test drives the same start as StartTest, but it reacts to whichever activity is in front
 * instead of expecting a fixed order. It prints each new screen once with its texts. Once the home
 * banners have loaded, it draws the window with native graphics at 360 × 760 dp xhdpi into a PNG
 * and writes the front activity and its texts into a .txt beside it.
 */
package com.meldelor.coin.client.start

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.guide.NewGuideActivityV2
import com.meldelor.coin.client.activity.language.CountryLanguageSettingActivityV2
import com.meldelor.coin.client.activity.pay.SubscriberVipGuideActivity
import com.meldelor.coin.standin.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration

/**
 * A start of the app to look at (README: "Starting the app"): the stand-in API server starts, the
 * app is launched from its launcher on a fresh install, goes through the onboarding (Continue,
 * Cancel on the paywall, English) to the home screen; every screen in front is printed with its
 * texts, and the home screen is drawn into a PNG.
 *
 *   mvn test -Dtest=StartTour -Dstart.screenshot=target/home.png
 *
 * -Dstart.screenshot: the PNG (default target/start-home.png); the texts go beside it (.txt).
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi", instrumentedPackages = ["process.start.tour"])
class StartTour {

    @get:Rule
    val api = StandInServer()

    @Test
    fun fromTheLauncherToTheHomeScreen() {
        // The lambda prints each line AppHost reports, with the same [start] prefix that report
        // uses.
        val host = AppHost { println("[start] $it") }
        host.app
        host.awaitRouter()
        host.launchFromLauncher()

        var shown: Activity? = null
        // Each pass reports a newly fronted activity, after 300 ms so its texts are laid out, then
        // acts on it. The whole walk has 60 000 to reach the home screen.
        host.runUntil("the home screen", 60_000) {
            val front = host.top
            // An identity check against shown, so a screen is reported once however many passes it
            // stays in front.
            if (front != null && front !== shown) {
                shown = front
                host.runFor(300)
                report(host)
            }
            when (front) {
                is NewGuideActivityV2 -> host.click(R.id.btnContinue)
                is SubscriberVipGuideActivity -> {
                    api.awaitCall("app/v1/subscriptions/google-delivery", 10_000) { host.step() }
                    host.advanceClock(Duration.ofSeconds(4))
                    host.click(R.id.tvCancel)
                }
                is CountryLanguageSettingActivityV2 -> {
                    host.clickText("English")
                    host.click(R.id.ivDone)
                }
            }
            // MainActivity must be in front and also the last entry of foregroundHistory, which
            // means it came forward after the onboarding screens shown over it.
            host.top is MainActivity && host.foregroundHistory.last() == "MainActivity"
        }

        // The home data: the home index, the home data and the "home" resource bits, and the
        // pictures they name (served by the stand-in); on a first launch the home shows the premium banner.
        api.awaitCall("app/v1/common/resource/get-resource", 10_000) { host.step() }
        // Waits until freeRv in the front activity has items. A missing view or adapter counts as
        // 0.
        host.runUntil("the home banners") {
            (host.top!!.findViewById<RecyclerView>(R.id.freeRv)?.adapter?.itemCount ?: 0) > 0
        }
        // Two more seconds let the pictures named by the home data arrive before the last report
        // and the screenshot.
        host.runFor(2_000)
        report(host)

        val png = File(System.getProperty("start.screenshot", "target/start-home.png"))
        host.screenshot(png)
        // The .txt sits in the PNG's directory with the same base name; for example,
        // target/home.png gives target/home.txt.
        val txt = File(png.absoluteFile.parentFile, png.nameWithoutExtension + ".txt")
        txt.writeText("activity: ${host.top!!.javaClass.name}\n" + host.textsOnScreen().joinToString("\n") + "\n")
        println("[start] texts: ${txt.absolutePath}")
        println("[start] stand-in calls: ${api.calls()}")
    }

    /**
     * Prints the front activity's class name, then each text on screen on its own line under it.
     */
    private fun report(host: AppHost) {
        println("[start] activity: ${host.top?.javaClass?.name}")
        host.textsOnScreen().forEach { println("[start]   | $it") }
    }
}
