/*
 * Reads the Play install referrer and opens Play Store intents for the app's details page and for
 * a redeem code. There are two referrer lookups: a suspending one that returns the
 * ReferrerDetails, and a fire-and-forget one that passes the referrer fields to ReportManager.
 * Both share one LocalStore flag, so once either sees a non-empty referrer string, every later
 * call to either returns at once without connecting. The suspending variant turns the client's
 * asynchronous callbacks into a coroutine result.
 */
package com.meldelor.coin.client.util

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.ContextHolder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object GoogleUtil {

    /**
     * Returns null when the flag is already set, when setup reports any code other than OK, when
     * reading the details throws, or when the service disconnects before setup finishes. Otherwise
     * it returns the details even if the referrer string is empty, in which case the flag stays
     * unset and a later call queries again.
     */
    suspend fun getInstallReferrer(): ReferrerDetails? {
        if (LocalStore.defaultStore.getBool("sp_up_install_referrer", false)) {
            return null
        }
        val referrerClient = InstallReferrerClient.newBuilder(ContextHolder.getApplication()).build()
        try {
            // Every branch of the setup callback resumes exactly once. Resuming an already resumed
            // continuation throws, which is why the disconnect handler checks isActive first.
            return suspendCancellableCoroutine<ReferrerDetails?> { continuation ->
                referrerClient.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                try {
                                    val response: ReferrerDetails = referrerClient.getInstallReferrer()
                                    val referrerUrl: String = response.installReferrer
                                    val clickTimestampSeconds: Long = response.referrerClickTimestampSeconds
                                    val installTimestampSeconds: Long = response.installBeginTimestampSeconds
                                    val instantExperienceLaunched: Boolean = response.getGooglePlayInstantParam()

                                    if (ObjectUtils.isNotEmpty(referrerUrl)) {
                                        LocalStore.defaultStore
                                            .putBool("sp_up_install_referrer", true)
                                    }
                                    continuation.resume(response)

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    continuation.resume(null)
                                } finally {
                                    // Runs after either resume in the OK branch, so the connection
                                    // is closed whether reading the details succeeded or threw.
                                    referrerClient.endConnection()
                                }
                            }

                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                                continuation.resume(null)
                            }

                            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                                continuation.resume(null)
                            }

                            else -> {
                                continuation.resume(null)
                            }
                        }
                    }

                    override fun onInstallReferrerServiceDisconnected() {
                        // A disconnect that follows a resume from setup is ignored, since the
                        // continuation is no longer active.
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                })

                // If the awaiting coroutine is cancelled before any callback resumes it, the
                // connection is closed here instead.
                continuation.invokeOnCancellation {
                    referrerClient.endConnection()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when the suspending block throws, for example with the
        // CancellationException raised when the caller is cancelled, which the catch above turns
        // into null.
        return null
    }

    /**
     * Returns immediately and reports later from the setup callback, only when the referrer string
     * is non-empty. Unsupported, unavailable and other response codes, and a disconnect, are
     * silently ignored.
     */
    fun getUpInstallReferrer() {
        if (LocalStore.defaultStore.getBool("sp_up_install_referrer", false)) {
            return
        }

        val referrerClient = InstallReferrerClient.newBuilder(ContextHolder.getApplication()).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val response: ReferrerDetails = referrerClient.getInstallReferrer()
                            val referrerUrl: String = response.installReferrer
                            val clickTimestampSeconds: Long = response.referrerClickTimestampSeconds
                            val installTimestampSeconds: Long = response.installBeginTimestampSeconds
                            val instantExperienceLaunched: Boolean = response.getGooglePlayInstantParam()

                            if (ObjectUtils.isNotEmpty(referrerUrl)) {
                                // The flag is set before reporting, so even if the report call
                                // throws, later calls to either method skip the query.
                                LocalStore.defaultStore.putBool("sp_up_install_referrer", true)
                                ReportManager.reportUpInstallReferrer(
                                    referrerUrl,
                                    clickTimestampSeconds,
                                    installTimestampSeconds,
                                    instantExperienceLaunched
                                )
                            }
                            referrerClient.endConnection()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        //API not available on the current Play Store app.
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        //Connection could not be established.
                    }

                    else -> {
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {

            }
        })
    }

    /**
     * A null activity makes both attempts do nothing. If starting the market URI intent throws,
     * for example when no activity handles it, a second https URI is tried and any failure there
     * is swallowed.
     */
    fun openAppStore(activity: AppCompatActivity?) {
        try {
            val localIntent = Intent("android.intent.action.VIEW").apply {
                data = Uri.parse("market://details?id=${AppUtils.getAppPackageName()}")
                setPackage("com.android.vending")
            }
            activity?.startActivity(localIntent)
        } catch (e: Exception) {
            val localIntent = Intent("android.intent.action.VIEW").apply {
                data = Uri.parse("https://telegram.me/example_channel/store/apps/details?id=${AppUtils.getAppPackageName()}")
                setPackage("com.android.vending")
            }
            try {
                activity?.startActivity(localIntent)
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * A null redeemCode is inserted by the string template as the text null; any failure to start
     * the activity is ignored.
     */
    fun openRedeemPage(activity: AppCompatActivity?,redeemCode: String?) {
        try {
            val localIntent = Intent("android.intent.action.VIEW").apply {
                data = Uri.parse("https://telegram.me/example_channel/redeem?code=${redeemCode}")
                setPackage("com.android.vending")
            }
            activity?.startActivity(localIntent)
        } catch (ignored: Throwable) {
        }
    }
}
