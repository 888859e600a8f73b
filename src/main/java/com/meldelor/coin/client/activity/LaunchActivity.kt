/*
 * Runs the splash as a chain of callbacks: initView fixes the first-launch flag and stores any
 * pending jump, initData starts the anonymous sign-in, onSignedIn starts the start-up work and
 * then waits on consent and the launch ad, and openNextPage ends the chain. firstLaunch is set
 * once in initView and read later by onSignedIn and openNextPage; nextPageOpened keeps navigation
 * to a single run. Jumps from the launch intent or a later onNewIntent are only stored here.
 */
package com.meldelor.coin.client.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.activity.guide.NewGuideActivityV2
import com.meldelor.coin.client.databinding.ActivityLaunchBinding
import com.meldelor.coin.client.init.INoAppInitListener
import com.meldelor.coin.client.util.GoogleUtil
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.util.config.AppConfig
import com.meldelor.coin.client.util.firebase.FireBaseManager
import com.meldelor.coin.client.util.firebase.MessagingService
import com.meldelor.coin.client.util.google.GoogleAdManager
import com.meldelor.coin.client.util.google.GoogleAdShowManager
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.google.login.AnonymousLoginUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import kotlinx.coroutines.launch

/**
 * The launcher (splash) screen. It signs in anonymously, then runs the start-up work (uuid report,
 * billing binding, ad config, remote config, the install referrer on a first launch), gathers the
 * ad consent, shows the launch ad, and opens the main screen; on a first launch the onboarding
 * guide opens on top of it. A push notification or an app link that opened the app is kept in
 * [MessagingService] and opened by the main screen.
 *
 * It implements [INoAppInitListener], so the lazy library initialisation waits for the next
 * screen.
 */
class LaunchActivity : BaseActivity<BaseViewModel, ActivityLaunchBinding>(), INoAppInitListener {

    private var firstLaunch = false
    private var nextPageOpened = false

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarDark(this)
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initView() {
        keepPendingJump(intent)
        // The key is absent only until the first launch has run, so it tells the first launch
        // apart for this whole process (AppCacheManager.isFirstLaunch).
        val store = LocalStore.getDefault()
        firstLaunch = !store.containsKey("sp_is_first_launch_app_v2")
        // On a first launch true is stored; later launches find the key and store false, so the
        // key exists either way.
        store.putBool("sp_is_first_launch_app_v2", firstLaunch)
        if (!firstLaunch) {
            // The launch funnel (AppConfig.appReportLaunch) is reported during the first launch
            // only.
            AppConfig.instance.markFirstLaunchDone()
        }
        binding.lottieAnimationView.playAnimation()
    }

    override fun initData() {
        // Retries until the anonymous session exists; every request after it needs the token.
        AnonymousLoginUtil.anonymousLogin {
            onSignedIn()
        }
    }

    private fun onSignedIn() {
        // The sign-in callback may arrive after the user has left; a finishing activity starts
        // none of the start-up work.
        if (isFinishing) return
        AppCacheManager.instance.reportUuid()
        AppCacheManager.instance.bindBilling(this)
        GoogleAdManager.reqAdConfig()
        FireBaseManager.fetchConfigOnActivity(this)
        if (firstLaunch) {
            // Launched in lifecycleScope so the lookup is bound to this activity and is cancelled
            // when it is destroyed.
            lifecycleScope.launch {
                // The install referrer carries the campaign parameters that map to an app jump.
                val referrer = GoogleUtil.getInstallReferrer()?.installReferrer
                if (ObjectUtils.isNotEmpty(referrer)) {
                    AppCacheManager.instance.requestAppJump(referrer)
                }
            }
        }
        // Consent comes before the launch ad, and the next page opens only from the ad's
        // completion callback.
        GoogleAdManager.gatherConsent(this) {
            GoogleAdShowManager.showLaunchAd(this) {
                openNextPage()
            }
        }
    }

    /**
     * Runs once: the main screen first, then, on a first launch, the onboarding guide on top of
     * it, so closing the guide chain returns to the main screen.
     */
    private fun openNextPage() {
        // nextPageOpened turns any later callback from the ad chain into a no-op.
        if (nextPageOpened || isFinishing) return
        nextPageOpened = true
        MainActivity.launch(this)
        if (firstLaunch) {
            NewGuideActivityV2.start(this)
        }
        // finish drops the splash from the task, so Back from the main screen does not return to
        // it.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest intent.
        setIntent(intent)
        keepPendingJump(intent)
    }

    /**
     * An app link (the intent data) is kept as jump type 3, a push notification (its data map is
     * copied into the extras; the target is under "url") as type 6.
     */
    private fun keepPendingJump(intent: Intent?) {
        // A link takes precedence: when dataString is present the push url is not read.
        val link = intent?.dataString
        if (ObjectUtils.isNotEmpty(link)) {
            MessagingService.setPendingAppLink(link)
            return
        }
        val pushUrl = intent?.getStringExtra("url")
        if (ObjectUtils.isNotEmpty(pushUrl)) {
            MessagingService.setPendingPushUrl(pushUrl)
        }
    }
}
