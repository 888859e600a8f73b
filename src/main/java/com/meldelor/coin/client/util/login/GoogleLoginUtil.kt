/*
 * Wraps Google Sign-In for one activity and exchanges the resulting ID token with the backend
 * through GoogleLoginService. The init block builds the sign-in client, so signIn and signOut can
 * be called right after construction. Control runs from signIn to the launchActivityForResult
 * callback, then to onSignInResult, a Service request, and finally onLoginResponse.
 * onLoginResponse reports true or false through the caller's callback and stores the user through
 * LoginUtil on success. A server code of 90011 also shows DeleteAccountTipsDialog, whose confirm
 * action sends the companion's cancelDeleteAccount request.
 */
package com.meldelor.coin.client.util.login

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ObjectUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.dialog.user.DeleteAccountTipsDialog
import com.meldelor.coin.extensions.ActivityResult
import com.meldelor.coin.extensions.Cancelable
import com.meldelor.coin.extensions.delay
import com.meldelor.coin.extensions.launchActivityForResult
import com.meldelor.coin.lib.google.login.service.GoogleLoginService
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.store.user.bean.UserInfoBean
import kotlinx.coroutines.MainScope
import retrofit2.Retrofit

class GoogleLoginUtil(private val activity: AppCompatActivity) {
    /**
     * This value is passed to requestIdToken, so the returned account's idToken is issued for this
     * server client.
     */
    private val serverClientId =
        "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    private val androidClientId =
        "YOUR_ANDROID_CLIENT_ID.apps.googleusercontent.com"
    /**
     * This is assigned in init before any public method can run.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Holds the pending 10-second delay from signIn; signIn cancels any earlier one before
     * scheduling again, and onLoginResponse cancels it once a server response arrives.
     */
    private var loginTimeoutCancelable: Cancelable? = null

    init {
        initGoogleSignInClient()
    }

    private fun initGoogleSignInClient() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestIdToken(serverClientId)
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(activity, options)
    }

    fun signIn(loginCallback: (Boolean) -> Unit) {
        // If the window or content view is missing, decorView is null, no delay is scheduled, and
        // loginTimeoutCancelable becomes null.
        val decorView = activity.window?.findViewById<View>(android.R.id.content)
        loginTimeoutCancelable?.cancel()
        loginTimeoutCancelable = decorView?.delay(10000L) {
            // nothing is done when the timeout fires
        }
        val signInIntent = mGoogleSignInClient.signInIntent
        // The callback gets the ActivityResult for every outcome; onSignInResult decides whether
        // sign-in succeeded.
        activity.launchActivityForResult(signInIntent) { result ->
            onSignInResult(loginCallback, result)
        }
    }

    fun signOut(logOut: (task: Any?) -> Unit) {
        // Binding the listener to activity ties its delivery to the activity's lifecycle; on
        // success logOut gets the task's Void result, which is null, and otherwise it gets the
        // exception, so callers must check the type.
        mGoogleSignInClient.signOut().addOnCompleteListener(activity) { task ->
            logOut.invoke(if (task.isSuccessful) task.result else task.exception)
        }
    }

    companion object {

        // 取消注销
        private fun cancelDelAccount() {
            // MainScope is not tied to the activity, so this request is not cancelled when the
            // activity is destroyed.
            Service(GoogleLoginService::class.java, MainScope()).setInitRetrofit { retrofit ->

                selectRetrofit(retrofit)
            }.request { _, service ->

                service.cancelDeleteAccount()
            }.setSkipWhen { response ->
                rejectResponse(response)
            }.setOnPrepare { response ->
                onCancelDelAccountResponse(response)
            }.request()
        }

        /**
         * Ignores the Retrofit it is given and returns HttpX.defaultRetrofit; the instance method
         * below does the same.
         */
        private fun selectRetrofit(retrofit: Retrofit): Retrofit {
            return HttpX.defaultRetrofit
        }

        /**
         * Returns false for every response.
         */
        private fun rejectResponse(response: Response<*>): Boolean {
            return false
        }

        private fun onCancelDelAccountResponse(response: Response<*>) {

        }
    }

    private fun onSignInResult(loginCallback: (Boolean) -> Unit, result: ActivityResult) {
        // getResult throws ApiException when sign-in failed or was cancelled, which sends control
        // to the catch block.
        val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(result.intent)
        try {
            val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
            // Only whether an account arrived is logged, not its contents.
            WPTLogger.error("login", "account received = " + (account != null))
            // The server call runs only with a non-empty value from account.idToken; otherwise the
            // caller is told the login failed without any network request.
            if (account != null && ObjectUtils.isNotEmpty(account.idToken)) {
                // lifecycleScope ties this request to the activity; the caller hears the outcome
                // only through onLoginResponse.
                Service(GoogleLoginService::class.java, activity.lifecycleScope)
                    .setInitRetrofit { retrofit ->

                        selectRetrofit(retrofit)
                    }.request { _, service ->

                        service.signInWithGoogle(account.idToken)
                    }.setSkipWhen { response ->
                        rejectResponse(response)
                    }.setOnPrepare { response ->
                        onLoginResponse(loginCallback, response)
                    }
                    .request()
            } else {
                loginCallback.invoke(false)
            }

        } catch (e: ApiException) {
            WPTLogger.error("login", "signInResult:failed code=" + e.statusCode)
            // Each failure path in this method invokes the callback exactly once with false.
            loginCallback.invoke(false)
        }
    }

    private fun selectRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.defaultRetrofit
    }

    private fun rejectResponse(response: Response<*>): Boolean {

        return false
    }

    private fun onLoginResponse(loginCallback: (Boolean) -> Unit, response: Response<*>) {
        runCatching {
            // runCatching swallows any exception from cancel, so the response handling below still
            // runs.
            loginTimeoutCancelable?.cancel()
        }
        // Success needs both isSuccess and non-empty data; data is cast to UserInfoBean and stored
        // before the caller is told true.
        if (response.isSuccess && ObjectUtils.isNotEmpty(response.data)) {
            val mUserInfoBean = response.data as UserInfoBean
            LoginUtil.onLoginSuccess(mUserInfoBean)

            loginCallback.invoke(true)
        } else {
            loginCallback.invoke(false)
        }

        // This is checked after the callback, whatever the result, so the caller learns the
        // outcome before the dialog appears; isFinishing prevents showing a dialog on a closing
        // activity.
        if (response.code == 90011) {
            // 提示是否取消注销
            if (!activity.isFinishing) {
                // The first lambda sends the cancel request; the second, the dismiss action, does
                // nothing.
                val dialog = DeleteAccountTipsDialog(activity, cancelDelAccount@{
                    cancelDelAccount()
                }, cancelDelAccountDialog@{
                })
                dialog.show()
            }
        }
    }
}
