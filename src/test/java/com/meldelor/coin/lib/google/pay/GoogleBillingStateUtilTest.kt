/*
 * Repeats the launch screen's first steps, the anonymous sign-in and then binding billing to the
 * process lifecycle. It then sets the local subscribed flag as a purchase screen does and asks
 * GoogleBillingStateUtil to restore. Because the server confirms no subscription, the restore must
 * clear both the in-memory state and the stored "sp_is_subscribe" key, after calling the delivery
 * endpoint.
 */
package com.meldelor.coin.lib.google.pay

import androidx.lifecycle.ProcessLifecycleOwner
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.awaitRouter
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.util.login.AnonymousLoginUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.runUntil
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The subscriber check, against the stand-in API server (which never sells a subscription). */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["process.subscription"])
class GoogleBillingStateUtilTest {

    @get:Rule
    val api = StandInServer()

    @Test
    fun aSubscriptionThatTheServerDoesNotConfirmIsDroppedOnRestore() {
        // Brings the lazily created application into being so that its start runs before the
        // router is awaited.
        RuntimeEnvironment.getApplication()
        awaitRouter()
        // What the launch screen does first: the anonymous session, then billing.
        var signedIn = false
        AnonymousLoginUtil.anonymousLogin { signedIn = true }
        // Billing is bound only after the sign-in callback has fired, the same order the launch
        // screen uses.
        runUntil("the anonymous sign-in") { signedIn }
        AppCacheManager.instance.bindBilling(ProcessLifecycleOwner.get())
        // What a purchase screen sets on its own before it asks the server (SubscriberRetainActivity).
        GoogleBillingStateUtil.setSubscribe(true)
        // Checks that the flag is set before the restore, so the false read at the end shows the
        // restore cleared it.
        assertTrue(GoogleBillingStateUtil.isSubscribed())

        var answered = false
        GoogleBillingStateUtil.restoreSubscribe { answered = true }
        // The restore answers through its callback, so the test polls until that callback has run.
        runUntil("the restore's answer") { answered }
        // Checks that the restore asked the server's delivery endpoint, which is where the missing
        // confirmation comes from.
        api.awaitCall("app/v1/subscriptions/google-delivery", 0)
        assertFalse(GoogleBillingStateUtil.isSubscribed())
        // The default passed is true, so false shows the stored flag was written false and not
        // removed.
        assertFalse(LocalStore.getDefault().getBool("sp_is_subscribe", true))
    }
}
