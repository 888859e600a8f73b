/*
 * Turns the response code of a collect request into user prompts: a success dialog or toast, a
 * limit dialog, or a prompt that points free users to the subscription page. The public entry
 * points handleCollectResult and handleCollectResultSimple both call handleCollectResponse, and
 * differ only in whether the call counts as coming from a detail page and whether a success dialog
 * may appear. Before each path opens SubscriberOpenVipActivity, it writes a code into
 * ReportConfigUtil.config. GoogleBillingStateUtil.isSubscribed decides which prompts appear and
 * what their buttons say. Follow-up prompts are chained through dismiss callbacks, so they appear
 * only after the success dialog closes.
 */
package com.meldelor.coin.client.util.subscriber

import android.os.Bundle
import android.view.Gravity

import androidx.appcompat.app.AppCompatActivity

import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.bean.collect.CollectSuccessBean
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.base.CommonVerticalBtnDialog
import com.meldelor.coin.client.dialog.collect.CollectSuccessDialog
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.messenger.Messenger

/**
 * 收藏订阅工具类
 */
class CollectSubscriberUtils {

    /**
     * Holds the one entry point that needs no instance. It builds a dialog with the same texts as
     * the 83004 branch of handleCollectResponse, but it takes its report code from the caller.
     */
    companion object {

        /**
         * 显示对话框（容量不足）
         */
        fun showInsufficientDialog(activity: AppCompatActivity?, reportCode: String?) {
            // A null activity leaves nothing to host the dialog, so the call does nothing.
            if (activity == null) {
                return
            }
            val dialog = CommonVerticalBtnDialog(activity)
            dialog.setTitleTextAndColor(activity.getString(R.string.app_my_sc_your_collection_limit_is_insufficient_please_upgrade_soon))
            dialog.setCancelButton(activity.getString(R.string.Check_Now)) {
                // The cancel button opens MainActivity with argument 3 and dispatches event 10032
                // with an empty Bundle.
                MainActivity.launch(activity, 3)
                Messenger.getInstance().dispatch(10032, Bundle())
            }
            // Subscribers get an empty submit label, and free users get the expand text.
            val submitText = if (GoogleBillingStateUtil.isSubscribed()) "" else {
                activity.getString(R.string.Expand_Now)
            }
            dialog.setSubmitButton(submitText) {
                // Writes the caller's code, which may be null, before opening the subscription
                // page with argument 2.
                ReportConfigUtil.config = reportCode
                SubscriberOpenVipActivity.start(activity, 2)
            }
            dialog.setMsgGravity(Gravity.CENTER_HORIZONTAL)
            dialog.show()
        }

    }

    /**
     * isFromDetail picks the report code, "10009" for a detail page and "10008" otherwise, and
     * decides whether a success dialog may appear; collectSuccess supplies the dialog data and the
     * toast message. A null responseCode, or any code other than 83005, 83004 or 0, produces only
     * the log line.
     */
    private fun handleCollectResponse(
        activity: AppCompatActivity?,
        responseCode: Int?,
        isFromDetail: Boolean,
        collectSuccess: CollectSuccessBean? = null,
        isNeedShowCollectSuccessDialog: Boolean = true
    ) {
        if (activity == null) {
            return
        }
        WPTLogger.error("tag", "收藏成功 = responseCode = $responseCode, isFromDetail = $isFromDetail, isNeedShowCollectSuccessDialog = $isNeedShowCollectSuccessDialog")

        responseCode?.let { code ->
            when(code) {
                // When a success dialog is shown, the upgrade prompt waits until it is dismissed;
                // otherwise the prompt appears at once. Outside a detail page the success dialog
                // never shows. showLimitUpgradeDialog returns early for subscribers, so they see
                // at most the success dialog.
                83005 ->  {
                    if (isFromDetail){
                        if (isNeedShowCollectSuccessDialog) {
                            showCollectSuccessDialog(activity, collectSuccess){
                                showLimitUpgradeDialog(activity) {
                                    ReportConfigUtil.config = "10009"
                                    SubscriberOpenVipActivity.start(activity, 2)
                                }
                            }
                        } else {
                            showLimitUpgradeDialog(activity) {
                                ReportConfigUtil.config = "10009"
                                SubscriberOpenVipActivity.start(activity, 2)
                            }
                        }
                    } else {
                        showLimitUpgradeDialog(activity) {
                            ReportConfigUtil.config = "10008"
                            SubscriberOpenVipActivity.start(activity, 2)
                        }
                    }
                }

                // Unlike the 83005 path, this one shows the dialog to subscribers too; for them
                // the confirm label is empty. The report code is chosen only when the submit
                // button is tapped.
                83004 -> {
                    // 收藏容量不足提示
                    val title = activity.getString(R.string.app_my_sc_your_collection_limit_is_insufficient_please_upgrade_soon)
                    val cancel = activity.getString(R.string.Check_Now)
                    val confirm = if (GoogleBillingStateUtil.isSubscribed()) "" else activity.getString(R.string.Expand_Now)
                    showTwoButtonDialog(activity, title, cancel, confirm) {
                        if (isFromDetail) {
                            ReportConfigUtil.config = "10009"
                        } else {
                            ReportConfigUtil.config = "10008"
                        }
                        SubscriberOpenVipActivity.start(activity, 2)
                    }
                }

                0 -> {
                    // 收藏成功
                    if (isFromDetail) {
                        if (isNeedShowCollectSuccessDialog) {
                            showCollectSuccessDialog(activity, collectSuccess) {
                                // The saved-coins prompt needs both a free user and
                                // showSubscribePopup equal to true; a null bean fails the check.
                                if (!GoogleBillingStateUtil.isSubscribed() && collectSuccess?.showSubscribePopup == true) {
                                    showSavedCoinsDialog(activity)
                                }
                            }
                        } else {
                            // With the dialog suppressed, the bean's message is shown as a success
                            // toast instead; a null bean passes a null message.
                            FancyToast.showIconToastWithDuration(
                                ContextHolder.getApplication(),
                                R.drawable.ic_toast_success,
                                collectSuccess?.msg, true
                            )
                            if (!GoogleBillingStateUtil.isSubscribed() && collectSuccess?.showSubscribePopup == true) {
                                showSavedCoinsDialog(activity)
                            }
                        }
                    } else {
                        // 非详情页收藏，简单提示即可
                        FancyToast.showIconToastWithDuration(
                            ContextHolder.getApplication(),
                            R.drawable.ic_toast_success,
                            collectSuccess?.msg, true
                        )
                    }
                }
                else -> {
                    // 其他错误码不处理
                }
            }
        }
    }

    /**
     * Shows CollectSuccessDialog, whose bound action opens MainActivity with argument 3, and
     * registers onDismissAction as its dismiss listener; handleCollectResponse chains its
     * follow-up prompts through this listener.
     */
    private fun showCollectSuccessDialog(
        activity: AppCompatActivity,
        collectSuccess: CollectSuccessBean?,
        onDismissAction: (() -> Unit)?
    ) {
        val dialog = CollectSuccessDialog(activity, collectSuccess)
        dialog.bind(collectSuccess) {
            MainActivity.launch(activity, 3)
        }.show()
        dialog.setOnDismissListener {
            onDismissAction?.invoke()
        }
    }

    private fun showLimitUpgradeDialog(
        activity: AppCompatActivity,
        onContinue: () -> Unit
    ) {
        // Subscribers skip the prompt entirely, so onContinue never runs for them.
        if (GoogleBillingStateUtil.isSubscribed()) return

        showTwoButtonDialog(
            activity,
            activity.getString(R.string.Your_collection_limit_is_running_low_please_upgrade_to_expand),
            activity.getString(R.string.Check_Now),
            activity.getString(R.string.Expand_Now),
            onContinue
        )
    }

    /**
     * Offers free users the subscription page with report code "10005" and argument 1; the left
     * button has no action of its own. Report event "12530" is sent right after show(), whether or
     * not the user taps anything.
     */
    private fun showSavedCoinsDialog(activity: AppCompatActivity) {
        val dialog = CommonTextDialog(activity)
        dialog.setTitleText(activity.getString(R.string.app_identify_qbsbxq_you_ve_saved_10_coins))
        dialog.setContentText(activity.getString(R.string.app_identify_qbsbxq_free_users_can_save_up_to_50_coins_go_pro_to_collect_unlimited_coins))
        dialog.setCloseVisible(false)
        dialog.setLeftButton(activity.getString(R.string.Not_Now))
        dialog.setRightButton(activity.getString(R.string.Get_it)){
            ReportConfigUtil.config = "10005"
            SubscriberOpenVipActivity.start(activity, 1)
        }
        dialog.show()
        AppReportManager.appReportOther("12530")
    }

    /**
     * Both buttons dismiss the dialog before acting. Cancel opens MainActivity with argument 3 and
     * dispatches event 10032, as showInsufficientDialog does; submit runs onSubmit.
     */
    private fun showTwoButtonDialog(
        activity: AppCompatActivity,
        title: String,
        cancelText: String,
        submitText: String,
        onSubmit: () -> Unit
    ) {
        val dialog = CommonVerticalBtnDialog(activity)
        dialog.setTitleTextAndColor(title)
        dialog.setCancelButton(cancelText) {
            dialog.dismiss()
            MainActivity.launch(activity, 3)
            Messenger.getInstance().dispatch(10032, Bundle())
        }
        dialog.setSubmitButton(submitText) {
            dialog.dismiss()
            onSubmit.invoke()
        }
        dialog.setMsgGravity(Gravity.CENTER_HORIZONTAL)
        dialog.show()
    }

    /**
     * 是否为收藏上限错误码
     */
    fun isCollectLimitCode(responseCode: Int): Boolean {
        // Only 83005 returns true; 83004, which handleCollectResponse handles separately, returns
        // false.
        return responseCode == 83005
    }

    /**
     * 通用的收藏结果处理
     *
     * @param responseCode 响应码
     * @param collectSuccess 收藏成功数据
     * @param isNeedShowCollectSuccessDialog 返回码是 0 的时候是否展示收藏成功的弹窗，默认为展示
     */
    fun handleCollectResult(
        activity: AppCompatActivity?,
        responseCode: Int?,
        collectSuccess: CollectSuccessBean? = null,
        isNeedShowCollectSuccessDialog: Boolean = true
    ) {
        // Treats the call as coming from a detail page, so a success can show a dialog and report
        // codes use "10009".
        handleCollectResponse(activity, responseCode, true, collectSuccess, isNeedShowCollectSuccessDialog)
    }

    /**
     * 简单版本的收藏结果处理（不显示成功弹窗）
     */
    fun handleCollectResultSimple(activity: AppCompatActivity?, responseCode: Int?) {
        // Treats the call as not coming from a detail page: a success only shows a toast, and
        // "10008" is the report code. collectSuccess stays null, so the success toast gets a null
        // message.
        handleCollectResponse(activity, responseCode, false)
    }
}
