/*
 * Shows a centered dialog that takes an email address and asks the server to export the collected
 * data of a set to it. The export button acts only while tvExport is selected; setupViews hands
 * tvExport and the email field to ViewStateUtils.bindViewSelectState. A valid email is saved
 * locally and prefilled the next time the dialog opens. Subscribed users start the export request,
 * and everyone else is sent to the VIP screen. On success the dialog shows the server message,
 * dismisses itself and runs submitCallback.
 */
package com.meldelor.coin.client.dialog.collect

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.databinding.DialogCollectExportSubmitBinding
import com.meldelor.coin.client.service.CollectService
import com.meldelor.coin.client.util.VerifyUtils
import com.meldelor.coin.client.util.ViewStateUtils
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class CollectExportSubmitDialog(
    mContext: FragmentActivity,
    private val setUri: String?,
    private val orderUriList: List<String>?,
    private val collectUriList: List<String>?,
    private val submitCallback: () -> Unit
) : BaseDialog(mContext) {
    
    /**
     * Kept as a property because mContext is only a constructor parameter, and the lifecycleScope
     * and string lookups below need the activity after construction.
     */
    private val activity: FragmentActivity = mContext

    /**
     * Inflated eagerly, so the binding already exists when init calls setContentView and
     * setupViews.
     */
    private val binding = DialogCollectExportSubmitBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)

        setGravityAndWidth(Gravity.CENTER, 0.75f)

        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)

        // 点击外部是否可以取消 True: 可以取消
        setCanceledOnTouchOutside(true)

        setupViews()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onExportClick(view: View) {
        // The button's selected state is the only gate, so a tap while it is unselected does
        // nothing.
        val canExport = binding.tvExport.isSelected

        if (canExport) {
            // A null field becomes an empty string, which fails the email check and shows the
            // error toast.
            val email = binding.editText.text?.trim()?.toString() ?: ""
            if (!VerifyUtils.isValidEmail(email)) {
                FancyToast.show(activity, activity.getString(R.string.Please_enter_a_valid_email_address))
                return
            }
            // The address is saved before the subscription check, so a user sent to the VIP screen
            // still finds it prefilled later.
            LocalStore.defaultStore.putString("sp_export_collect_email", email)
            if (GoogleBillingStateUtil.isSubscribed()) {
                exportData(setUri, email)
            } else {
                // Non-subscribers leave through this branch with the dialog still open and nothing
                // exported, so they must tap export again after subscribing.
                ReportConfigUtil.config = "23"

                SubscriberOpenVipActivity.start(activity, 4)
            }

        }
    }


    private fun exportData(setUri: String?, email: String?) {
        // This path runs only when both lists are null or empty, and it sends just setUri and
        // email.
        if (orderUriList.isNullOrEmpty() && collectUriList.isNullOrEmpty()) {
            // The request runs in the activity's lifecycleScope and swaps in HttpX.syncRetrofit in
            // place of the retrofit it is given.
            Service(CollectService::class.java, activity.lifecycleScope)
                .setInitRetrofit { retrofit ->
                    HttpX.syncRetrofit
                }
                .request { s ->
                    s.exportCollectData(setUri, email)
                }
                .setOnSuccess { response ->
                    if (!isShowing) return@setOnSuccess
                    // The isShowing check above drops a response that arrives after the dialog is
                    // closed, so no toast appears and submitCallback does not run.
                    val data = response.data
                    FancyToast.show(activity, data?.msg)
                    dismiss()
                    submitCallback()
                }
                .request()
        } else {
            // This path runs when at least one list has entries; the body map keeps every key,
            // including null values and a list that may be empty.
            Service(CollectService::class.java, activity.lifecycleScope)
                .setInitRetrofit { retrofit ->
                    HttpX.syncRetrofit
                }
                .request { s ->
                    val args: HashMap<String, Any?> = hashMapOf(
                        "setUri" to setUri,
                        "email" to email,
                        "orderUriList" to orderUriList,
                        "collectUriList" to collectUriList
                    )
                    s.exportCollectDataWithBody(args)
                }
                .setOnSuccess { response ->
                    if (!isShowing) return@setOnSuccess
                    val data = response.data
                    FancyToast.show(activity, data?.msg)
                    dismiss()
                    submitCallback()
                }
                .request()
        }

    }

    private fun setupViews() {

        binding.ivClose.setOnSafeClick {
            onCloseClick(it)
        }

        ViewStateUtils.bindViewSelectState(binding.tvExport, binding.editText)

        // The default is an empty string, so the first open shows an empty field with the hint.
        val lastEmail = LocalStore.defaultStore.getString("sp_export_collect_email", "")

        binding.editText.hint = " " + activity.getString(R.string.Email)

        binding.editText.setText(lastEmail)
        // Moves the cursor to the end of the prefilled address.
        binding.editText.setSelection(lastEmail.length)

        binding.tvExport.setOnSafeClickWithInterval(2000) {
            onExportClick(it)
        }
    }

    companion object {
        /**
         * With a null activity nothing is shown; the dialog built here gets an empty callback.
         */
        fun showDialog(activity: FragmentActivity?, setUri: String?, orderUriList: List<String>? = null, collectUriList: List<String>? = null) {
            activity?.also {
                CollectExportSubmitDialog(it, setUri, orderUriList, collectUriList) {}.show()
            }
        }
    }
}
