/*
 * Sends one request through HttpX's Service, with the app's Retrofit rebuilt onto a client that
 * answers every call with a fixed envelope, and watches what the app's global failure handling
 * does. Code 900 must clear the stored token and start CoinUserCenterActivity. Another code must
 * show the server's msg in the app's toast and keep the user signed in. Each test signs in first
 * with "token-1", so a sign-out can be seen.
 */
package com.meldelor.coin.lib.httpx

import android.widget.TextView
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.awaitRouter
import com.meldelor.coin.client.activity.CoinUserCenterActivity
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.lib.util.store.user.bean.UserInfoBean
import com.meldelor.coin.runUntil
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.http.GET

/** The app's global handling of a failed request (HttpXInit's interceptor), through an HttpX request. */
@RunWith(AppTestRunner::class)
@Config(instrumentedPackages = ["process.httpx"])
class HttpXInitTest {

    /**
     * answering ignores the path and replies to every call, so this single method is all the
     * request needs.
     */
    interface Api { @GET("app/v1/info") suspend fun info(): String? }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * nextStartedActivity gives each started intent only once, so the names are kept here;
     * repeated polls would otherwise lose earlier starts.
     */
    private val started = ArrayList<String>()

    @Before
    fun signIn() {
        awaitRouter()
        // A known token before the request lets the tests tell a sign-out (empty token) from a
        // kept session.
        LoginUtil.onLoginSuccess(UserInfoBean(token = "token-1"))
    }

    /** A request as the app makes them (HttpX's Service on the app's Retrofit), answered with [envelope]. */
    private fun requestAnsweredWith(envelope: String) = Service(Api::class.java, MainScope())
        .setInitRetrofit { it.newBuilder().client(answering(envelope)).build() }
        .request { _, api -> api.info() }
        .request()

    /**
     * Drains every intent started since the last call into started and returns the whole list; an
     * intent without a component adds an empty name.
     */
    private fun screensStarted(): List<String> {
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { started.add(it.component?.className ?: "") }
        return started
    }

    /**
     * Reads each toast's text from the app's custom toast view by id; a toast without that view
     * maps to null and never matches.
     */
    private fun toastTexts() = shadowOf(app).shownToasts
        .map { it.view?.findViewById<TextView>(R.id.fancyInternalToastTextView)?.text?.toString() }

    @Test
    fun code900SignsTheUserOutAndOpensTheUserCentre() {
        // The request runs on MainScope, so its failure handling happens only while runUntil
        // drives the looper.
        requestAnsweredWith("""{"code":900,"msg":"signed in elsewhere"}""")
        runUntil("the user centre") { CoinUserCenterActivity::class.java.name in screensStarted() }
        // An empty token after the user centre opens shows the sign-out cleared the stored
        // session.
        assertEquals("", UserInfoStore.getToken())
    }

    @Test
    fun otherCodesShowTheServersMessageAndKeepTheUser() {
        requestAnsweredWith("""{"code":1002,"msg":"coin not found"}""")
        runUntil("the toast") { "coin not found" in toastTexts() }
        assertEquals("token-1", UserInfoStore.getToken())
        // The check comes after the toast has appeared, so the failure handling has already run
        // when the absence of the user centre is read.
        assertTrue(CoinUserCenterActivity::class.java.name !in screensStarted())
    }
}
