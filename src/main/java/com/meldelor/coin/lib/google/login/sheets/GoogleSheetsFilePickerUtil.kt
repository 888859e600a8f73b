/*
 * Lets an activity pick a spreadsheet or CSV file from the user's Google Drive with read-only
 * access, then export a chosen file. pickFile either reuses a signed-in account that already holds
 * the Drive read-only scope or launches the sign-in screen; loadSheets then lists one page of
 * matching files on the IO dispatcher and delivers a PickResult on the main thread. The paging
 * token and name filter persist between calls, so repeated non-new calls walk through pages.
 * exportToFile reuses the same Drive service, whose credential account is set only inside
 * loadSheets.
 */
package com.meldelor.coin.lib.google.login.sheets

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ObjectUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.meldelor.coin.extensions.ActivityResult
import com.meldelor.coin.extensions.launchActivityForResult
import com.meldelor.coin.lib.google.login.bean.SheetsItemFileBean
import com.meldelor.coin.lib.logger.WPTLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class GoogleSheetsFilePickerUtil(
    private val activity: AppCompatActivity,
    private val onAuthSuccessCallback : (()->Unit) // 添加成功回调
) {
    /**
     * Tags the sign-in launch; handleActivityResult ignores results carrying any other code, and
     * then the callback is never invoked.
     */
    private val REQUEST_CODE_SIGN_IN = 9001

    /**
     * Created once; each loadSheets call assigns its selected account before a request runs.
     */
    private val credential: GoogleAccountCredential by lazy {
        GoogleAccountCredential.usingOAuth2(
            activity,
            listOf(DriveScopes.DRIVE_READONLY)
        )
    }
    /**
     * Built once around the shared credential, so account changes made later through the
     * credential apply to every request.
     */
    private val driveService: Drive by lazy {
        Drive.Builder(
            NetHttpTransport(),
            GsonFactory.getDefaultInstance(),
            credential
        )
            .setApplicationName("MeldeLor")
            .build()
    }
    /**
     * Requests the same Drive read-only scope that pickFile checks for, so a successful sign-in
     * passes that check on later calls.
     */
    private val signInClient: GoogleSignInClient by lazy {
        GoogleSignIn.getClient(
            activity,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(Scope(DriveScopes.DRIVE_READONLY))
                .build()
        )
    }

    private var pageSize = 50
    /**
     * Holds the last response's nextPageToken; null means the next request starts at the first
     * page.
     */
    private var pageToken: String? = null

    //filter使用
    private var nameFilter : String? = null

    // 结果类型封装
    sealed class PickResult {
        /**
         * isEnd is true when the response carried no nextPageToken.
         */
        data class Success(val isEnd : Boolean, val fileList: List<SheetsItemFileBean>?):PickResult()
        data class Error(val throwable: Throwable):PickResult()
        data object Cancel : PickResult()
    }

    init {
        // Sign-out is asynchronous and only logs when done, so a pickFile made before it finishes
        // may still find the old account.
        if (GoogleSignIn.getLastSignedInAccount(activity) != null) {
            signInClient.signOut()
                .addOnCompleteListener(this::onSignOutSuccess)
        }
    }

    private fun onSignOutSuccess(task: Task<Void>) {
        WPTLogger.error("tag","账号退出成功")
    }

    /**
     * The filter is replaced on every call, even while paging. Example: a call with isNew=true
     * stores token "A"; a following call with isNew=false asks for the page after "A".
     */
    fun pickFile(isNew : Boolean, filterName : String?, callback : (PickResult) -> Unit) {
        nameFilter = filterName

        if (isNew) {
            pageToken = null
        }

        val account = GoogleSignIn.getLastSignedInAccount(activity)
        if (account != null && account.grantedScopes.contains(Scope(DriveScopes.DRIVE_READONLY))) {
            WPTLogger.error("tag","存在授权权限，直接加载Sheets文件")
            loadSheets(account, callback)
        } else {
            val intent = signInClient.signInIntent
            activity.launchActivityForResult(intent, REQUEST_CODE_SIGN_IN) {
                handleActivityResult(callback, it)
            }
        }
    }

    private fun handleActivityResult(callback : (PickResult) -> Unit, result : ActivityResult) {
        if (result.requestCode == REQUEST_CODE_SIGN_IN) {
            handleSignInResult(result.resultCode, result.intent, callback)
        }
    }

    private fun handleSignInResult(resultCode : Int, data : Intent?, callback : (PickResult) -> Unit) {
        // Any non-OK result, including the user backing out, is reported as Cancel.
        if (resultCode != Activity.RESULT_OK) {
            callback.invoke(PickResult.Cancel)
            return
        }

        try {
            // getResult throws ApiException when sign-in failed; the catch turns it into an Error
            // result.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            WPTLogger.error("tag","account = $account")
            loadSheets(account!!, callback)
        } catch (e : Exception) {
            callback.invoke(PickResult.Error(e))
        }
    }

    private fun loadSheets(account: GoogleSignInAccount, callback: (PickResult) -> Unit) {
        // Runs on the caller's thread before any listing starts, including when the account was
        // already authorized.
        onAuthSuccessCallback.invoke()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Must precede execute so the request is authorized as this account.
                credential.selectedAccount = account.account


                val request = driveService.files().list()
                    .setFields("files(id, name, mimeType, size, iconLink), nextPageToken")
                    .setPageSize(pageSize)

                // A null or empty token leaves the request on the first page.
                if (ObjectUtils.isNotEmpty(pageToken)) {
                    request.pageToken = pageToken
                }

                // The mime types are grouped in parentheses so the trashed and name conditions
                // apply to every type.
                val filterString = buildString {
                    append("(")
                    append("mimeType = 'application/vnd.google-apps.spreadsheet' or ") // Google Sheets
                    append("mimeType = 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet' or ") // Excel (.xlsx)
                    append("mimeType = 'application/vnd.ms-excel' or ") // Excel (.xls)
                    append("mimeType = 'text/csv' or ") // CSV
                    append("mimeType = 'text/comma-separated-values' or ")
                    append("mimeType = 'application/csv'")
                    append(")")
                    append(" and trashed = false")
                    if (ObjectUtils.isNotEmpty(nameFilter)) {
                        // Backslashes are escaped before quotes so the quote's added backslash is
                        // not doubled; a filter of a'b becomes a\'b.
                        append(" and name contains '${nameFilter!!.replace("\\", "\\\\").replace("'", "\\'")}'")
                    }
                }


                request.q = filterString
                val result = request.execute()

                // Stored before the callback; on the last page it becomes null, so a later non-new
                // call starts over from the first page.
                pageToken = result.nextPageToken

                val files = result.files

                WPTLogger.error("tag","结果为 ${files} pageToken = ${pageToken}")
                withContext(Dispatchers.Main) {
                    callback.invoke(
                        PickResult.Success(
                            ObjectUtils.isEmpty(result.nextPageToken),
                            SheetsItemFileBean.map(files)
                        )
                    )
                }
            } catch (e : Exception) {
                // Network, auth and query failures all reach the callback as Error on the main
                // thread.
                withContext(Dispatchers.Main) {
                    callback.invoke(PickResult.Error(e))
                }
            }
        }
    }

    fun exportToFile(driveFile: SheetsItemFileBean, callback : (Result<File?>) -> Unit) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // A new exporter is made per call; any failure is logged and still passed to the
            // callback unchanged.
            val exporter = GoogleDriveFileExporter(activity,driveService)
            val result = exporter.exportToFile(driveFile)
            WPTLogger.error("tag","导出为 ${result}")
            withContext(Dispatchers.Main) {
                if (result.isFailure) {
                    WPTLogger.error("tag","导出失败为 ${result.exceptionOrNull()?.message}")
                }
                callback.invoke(result)
            }
        }
    }

}
