/*
 * Runs Google sign-in for one activity and trades the returned ID token for a backend login
 * through GoogleLoginService. The init block builds the client before anything else. signIn then
 * launches the sign-in intent. The activity result goes to handleSignInResult, which sends the
 * token to the backend, and onSignInResponse takes the reply, stores the login and reports true or
 * false to the caller's callback. timeoutCancelable is the only mutable state, and both signIn and
 * the response handler touch it. A response code of 90011 opens a dialog whose confirm action
 * sends another request from the companion object.
 */
package com.meldelor.coin.lib.google.login

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ObjectUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.extensions.ActivityResult
import com.meldelor.coin.extensions.Cancelable
import com.meldelor.coin.extensions.launchActivityForResult
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.lib.base.activity.AncestorsActivity
import com.meldelor.coin.lib.google.login.dialog.DeleteAccountTipsDialog
import com.meldelor.coin.lib.google.login.service.GoogleLoginService
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.GsonUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.route.WptRouterUtil
import com.meldelor.coin.lib.util.route.provider.IAppModuleProvider
import com.meldelor.coin.lib.util.store.user.bean.UserInfoBean
import kotlinx.coroutines.MainScope

/**
 * The client is built in init, so signIn and signOut can be called right after construction.
 */
class GoogleLoginUtil(private val activity: AppCompatActivity) {

    /**
     * Holds the delayed task posted by signIn. It is cancelled before a new one is posted and
     * again when a response arrives.
     */
    private var timeoutCancelable: Cancelable? = null
    /**
     * Passed to requestIdToken, so the returned account carries an ID token for this client ID.
     */
    private val clientId = "<GOOGLE_CLIENT_ID>"
    private val serverClientId = "<GOOGLE_SERVER_CLIENT_ID>"
    private lateinit var googleSignInClient: GoogleSignInClient



    init {
        initSignInClient()
    }

    private fun initSignInClient() {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken(clientId)
                .build()
        googleSignInClient = GoogleSignIn.getClient(activity, gso)
    }

    /**
     * The callback gets false on an ApiException or on an account without an ID token. Otherwise
     * the outcome is decided in onSignInResponse.
     */
    private fun handleSignInResult(loginCallback: (Boolean) -> Unit, result: ActivityResult) {
        // The Task returned from this call is always completed, no need to attach a listener.
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.intent)
        try {
            val account = task.getResult(ApiException::class.java)
            WPTLogger.error("login", "account = ${GsonUtil.toJson(account)}")
            // isNotEmpty treats a null or empty token as missing, so account is non-null inside
            // this branch.
            if (ObjectUtils.isNotEmpty(account?.idToken)) {
                (activity as? AncestorsActivity)?.showLoading()
                // The request is bound to lifecycleScope and ends with the activity. Because
                // setSkipWhen returns false, every response reaches setOnPrepare.
                Service(GoogleLoginService::class.java, activity.lifecycleScope)
                    .setInitRetrofit { retrofit ->
                        HttpX.syncRetrofit
                    }
                    .request { _, service ->
                        service.signInWithGoogle(account.idToken)
                    }
                    .setSkipWhen { response ->
                        false
                    }.setOnPrepare { response ->
                        onSignInResponse(loginCallback, response)
                    }.request()
            } else {
                loginCallback(false)
            }
        } catch (e: ApiException) {
            WPTLogger.error("login", "signInResult:failed code=${e.statusCode}")
            loginCallback(false)
        }
    }

    private fun onSignInResponse(
        loginCallback: (Boolean) -> Unit,
        response: Response<UserInfoBean?>
    ) {
        // Errors from dismissing or cancelling are swallowed so that the callback below still
        // runs.
        try {
            (activity as? AncestorsActivity)?.dismissLoading()
            timeoutCancelable?.cancel()
        } catch (t: Throwable) {
        }
        // Success with null or empty data still reports false.
        if (response.isSuccess && ObjectUtils.isNotEmpty(response.data)) {
            LoginUtil.onLoginSuccess(response.data)
            loginCallback.invoke(true)
            val userInfo = response.data
            // The string "1" is the only value that opens home. Null or any other value stays on
            // the current screen.
            if(userInfo?.isMergeData == "1"){
                // 合并帐号成功了,返回首页吧
                WptRouterUtil.instance.getService(IAppModuleProvider::class.java)?.openHome(activity)
            }
        } else {
            loginCallback.invoke(false)
        }
        // This check runs apart from the branch above, so the dialog can follow a false callback.
        if(response.code == 90011 && !activity.isFinishing){
            DeleteAccountTipsDialog(activity, {onConfirmDelete()}) {
                onCancelDelete()
            }.show()
        }
    }

    private fun onConfirmDelete() {
        cancelDelAccount()
    }

    private fun onCancelDelete() {
        // 无操作
    }

    private fun noOp(){}

    fun signIn(loginCallback: (Boolean) -> Unit) {
        val window = activity.window
        // If the activity has no window, rootView is null, no task is posted and timeoutCancelable
        // becomes null.
        val rootView = window?.findViewById<View>(android.R.id.content)
        timeoutCancelable?.cancel()
        timeoutCancelable = rootView?.postDelayedTask(10_000) {
            noOp()
        }

        activity.launchActivityForResult(
            googleSignInClient.signInIntent
        ) { result ->
            handleSignInResult(loginCallback, result)
        }
    }

    fun signOut(logOut: (Boolean) -> Unit) {
        // The listener is tied to the activity and receives the task's success flag.
        googleSignInClient.signOut()
            .addOnCompleteListener(activity)
            { task ->
                logOut(task.isSuccessful)
            }
    }
    companion object {
        /**
         * 取消注销账户
         */
        private fun cancelDelAccount() {
            // Each call creates a new MainScope that no lifecycle cancels, so the request can
            // outlive the activity.
            val coroutineScope = MainScope()
            Service(GoogleLoginService::class.java, coroutineScope)
                .setInitRetrofit { retrofit ->
                    HttpX.syncRetrofit
                }
                .request { _, service ->
                    service.cancelDeleteAccount()
                }
                .setSkipWhen { response ->
                    false
                }.setOnPrepare { response ->
                    onCancelDelAccountResponse(response)
                }.request()
        }
        private fun onCancelDelAccountResponse(response: Response<Any?>) {}
    }
}
