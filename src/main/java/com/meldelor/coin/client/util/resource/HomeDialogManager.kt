/*
 * Decides which single popup or screen MainActivity's home screen shows next, and holds the dialog
 * instances it creates. showNextDialog walks a fixed priority chain and returns after the first
 * branch that shows something. It does nothing while isDialogShowing reports an open dialog, an
 * image still loading or the app-wide main-dialog flag. Several branches record a value in
 * LocalStore so they fire once per order URI, once per date string or only once while the stored
 * flag lasts. The area-switch answer leaves through OnHomeDialogManagerListener via the two switch
 * listener classes, and dismissAllDialogs closes every held dialog.
 */
package com.meldelor.coin.client.util.resource

import android.view.Gravity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.guide.NewGuideActivity
import com.meldelor.coin.client.activity.transaction.OrderDetailActivity
import com.meldelor.coin.client.activity.user.UserMergeActivity
import com.meldelor.coin.client.bean.ChangeAreaBean
import com.meldelor.coin.client.bean.HomeIndexBean
import com.meldelor.coin.client.bean.report.JumpMappingBean
import com.meldelor.coin.client.bean.resource.HomeDataBean
import com.meldelor.coin.client.bean.resource.ResourceBean
import com.meldelor.coin.client.bean.resource.ResourceBitsBean
import com.meldelor.coin.client.dialog.AppraisalResultHintDialog
import com.meldelor.coin.client.dialog.ResourceBitsDialog
import com.meldelor.coin.client.dialog.base.CommonVerticalBtnDialog
import com.meldelor.coin.client.dialog.transaction.ShippingGuideDialog
import com.meldelor.coin.client.dialog.transaction.blindbox.BlindBoxSaleDialog
import com.meldelor.coin.client.util.GoogleUtil
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.util.google.GoogleAdManager
import com.meldelor.coin.client.util.page.MainJumpPageUtil
import com.meldelor.coin.client.util.subscriber.StickingPointSubManager
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.imageloader.fetchBitmapForActivity
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.uikit.dialog.FancyTextCenterDialog
import com.meldelor.coin.lib.util.TimeUtil
import java.util.Date

/**
 * mActivity hosts every dialog and activity started here; the listener is a public property so the
 * area-switch button listeners can reach it.
 */
class HomeDialogManager(val mActivity: MainActivity, val onHomeDialogManagerListener: OnHomeDialogManagerListener) {
    private var centerDialog: FancyTextCenterDialog? = null
    private var updateDialog: FancyTextCenterDialog? = null
    private var cancelUpdateDialog: FancyTextCenterDialog? = null
    private var blindBoxSaleDialog: BlindBoxSaleDialog? = null
    private var shippingGuideDialog: ShippingGuideDialog? = null
    private var appraisalResultDialog: AppraisalResultHintDialog? = null
    private var resourceBitsDialog: ResourceBitsDialog? = null

    private var refundOrderDialog: CommonVerticalBtnDialog? = null

    /**
     * Starts true and is cleared by the first showNextDialog call that reaches the subscription
     * branch on a first launch, so exactly one such call skips the subscription prompt for the
     * life of this manager.
     */
    private var subscribeCheckPending = true

    /**
     * 显示更新弹窗
     */
    private fun showUpdateDialog(homeIndexBean: HomeIndexBean?) {
        // Builds a new dialog only when none exists or the existing one is not showing, so
        // repeated calls while it is up leave it alone.
        if (updateDialog == null || !(updateDialog?.isShowing() ?: false)) {
            updateDialog?.dismiss()
            // Forced variant used for the "denied" index type: a single Update button that opens
            // the store listing, no Cancel button, and marked non-cancelable.
            updateDialog = FancyTextCenterDialog(mActivity).apply {
                setText(homeIndexBean?.mixed?.body)
                setLeftButton(mActivity.getString(R.string.Update)) {
                    GoogleUtil.openAppStore(mActivity)
                    false
                }
                setTitleColor(mActivity.resources.getColor(R.color.black))
                setLeftButtonColor(mActivity.resources.getColor(R.color.color_ca0e2d))
                setCancelable(false)
                commitAllowStateLoss()
            }
        }
    }

    /**
     * Offers the main screen of the market of the current language (changeArea, from the home
     * index): switching reports "1" with the area, cancelling "2" (see onMainPageSwitch).
     */
    private fun showSwitchMainPageDialog(changeArea: ChangeAreaBean?) {
        // Replaces centerDialog without checking it; showNextDialog reaches here only when
        // isDialogShowing is false. Both button listeners receive this manager so they can call
        // onHomeDialogManagerListener.
        centerDialog = FancyTextCenterDialog(mActivity).apply {
            setText(changeArea?.tips)
            setLeftButton(mActivity.getString(R.string.Cancel), SwitchMainPageCancelListener(this@HomeDialogManager))
            setRightButton(mActivity.getString(R.string.OK), SwitchMainPageAreaListener(this@HomeDialogManager, changeArea))
            setCancelable(false)
            commitAllowStateLoss()
        }
    }

    /**
     * 显示限制弹窗
     */
    private fun showRestrictDialog(homeIndexBean: HomeIndexBean?) {
        // Skipped while the forced update dialog is showing, so the two update prompts are never
        // stacked.
        if (updateDialog == null || !(updateDialog?.isShowing() ?: false)) {
            // Cancelable variant for the "restrict" type: Update opens the store, while Cancel
            // gets no click action of its own.
            cancelUpdateDialog = FancyTextCenterDialog(mActivity).apply {
                setText(homeIndexBean?.mixed?.body)
                setRightButton(mActivity.getString(R.string.Update)) {
                    GoogleUtil.openAppStore(mActivity)
                    true
                }
                setTitleColor(mActivity.resources.getColor(R.color.black))
                setLeftButtonColor(mActivity.resources.getColor(R.color.text2))
                setRightButtonColor(mActivity.resources.getColor(R.color.color_ca0e2d))
                setCancelable(true)
                setLeftButton(mActivity.getString(R.string.Cancel))
                commitAllowStateLoss()
            }
        }
    }

    /**
     * 显示资源弹窗
     */
    private fun showResourceBitsDialog(resourceBean: ResourceBean?) {
        // The dialog is assigned before the image loads, so isDialogShowing reports true during
        // the load and holds back other popups; the field is cleared on load failure or when the
        // dialog is dismissed.
        resourceBitsDialog = ResourceBitsDialog(mActivity)

        resourceBean?.imgUrl?.let { imgUrl ->
            imgUrl.fetchBitmapForActivity(
                mActivity,
                success = { bitmap ->
                    resourceBitsDialog?.setResourceWithBitmap(bitmap, resourceBean, "home")
                    resourceBitsDialog?.setOnDismissListener {
                        // Clearing the field on dismiss is what lets isDialogShowing turn false
                        // again so the next popup can appear.
                        resourceBitsDialog = null
                    }
                    resourceBitsDialog?.show()

                },
                failed = {
                    resourceBitsDialog = null
                }
            )
        }


    }

    private fun showJumpMappingDialog(jumpMappingBean: JumpMappingBean?) {
        // Same load-then-show flow as showResourceBitsDialog, but the dialog receives only the
        // bitmap and the mapping's jump URL.
        resourceBitsDialog = ResourceBitsDialog(mActivity)
        jumpMappingBean?.image?.let { imgUrl ->
            imgUrl.fetchBitmapForActivity(
                mActivity,
                success = { bitmap ->
                    resourceBitsDialog?.setBitmapWithJump(bitmap, jumpMappingBean?.jumpUrl)
                    resourceBitsDialog?.setOnDismissListener {
                        resourceBitsDialog = null
                    }
                    resourceBitsDialog?.show()

                },
                failed = {
                    resourceBitsDialog = null
                }
            )
        }
    }

    private fun showRefundOrderDialog(homeDataBean: HomeDataBean?) {
        // Returns early if the refund dialog is already up, so a repeated call does not stack a
        // second one.
        if (refundOrderDialog != null && refundOrderDialog?.isShowing == true) return
        // Title and button texts are resolved in English through ResourceStrUtils whatever the
        // device language, and the message is the server's refundOrderText. View details opens
        // OrderDetailActivity with refundOrderUri; the Yes button gets no action.
        refundOrderDialog = CommonVerticalBtnDialog(mActivity)
            .setTitleTextAndColor(ResourceStrUtils.getEnglishString(mActivity, R.string.Friendly_Reminder))
            .setTitleTextSize(20f)
            .setMsgTextAndColor(homeDataBean?.refundOrderText)
            .setMsgTextSize(16f)
            .setMsgMargin(8.dp)
            .setMsgGravity(Gravity.CENTER)
            .hideCloseButton()
            .setSubmitButton(ResourceStrUtils.getEnglishString(mActivity, R.string.View_details)) {
                OrderDetailActivity.start(mActivity, homeDataBean?.refundOrderUri)
            }
            .setCancelButton(ResourceStrUtils.getEnglishString(mActivity, R.string.Yes))
        refundOrderDialog?.show()
    }

    /**
     * 检查是否有弹窗正在显示
     */
    fun isDialogShowing(): Boolean {
        // True when any held dialog is up, when a resource or jump image dialog has been created
        // and not yet dismissed or failed, or when AppCacheManager flags a dialog on the main
        // screen. The three Fancy dialogs are checked by whether their fragment exists, the others
        // by isShowing.
        return centerDialog?.isExistDialogFragment() == true ||
                cancelUpdateDialog?.isExistDialogFragment() == true ||
                updateDialog?.isExistDialogFragment() == true ||
                resourceBitsDialog != null ||
                AppCacheManager.instance.isDialogShowingInMain() ||
                blindBoxSaleDialog?.isShowing == true ||
                shippingGuideDialog?.isShowing == true ||
                appraisalResultDialog?.isShowing == true ||
                refundOrderDialog?.isShowing == true
    }

    /**
     * 显示下一个弹窗
     */
    fun showNextDialog(indexData: HomeIndexBean?, resourceIndexData: ResourceBitsBean?, homeDataBean: HomeDataBean?) {
        // Merge data is handled before the showing check, so the merge screen opens even while a
        // dialog is up, and no popup follows in this call.
        if (indexData?.isMergeData == "1") {
            UserMergeActivity.start(mActivity)
            return
        }
        // From here on at most one popup is shown per call, in the order of the branches below.
        if (isDialogShowing()) return

        //有订单审核失败弹窗，只弹一次
        if (ObjectUtils.isNotEmpty(homeDataBean?.refundOrderUri)) {
            // The last URI shown is stored, so each refund order prompts once. Example: stored "a"
            // and server sends "b", so the dialog shows and "b" is saved; the next call with "b"
            // falls through to the update check.
            val lastTransactionFailedUri = LocalStore.defaultStore.getString("sp_transaction_failed_uri", "")
            if (lastTransactionFailedUri != homeDataBean?.refundOrderUri) {
                showRefundOrderDialog(homeDataBean)
                LocalStore.defaultStore.putString("sp_transaction_failed_uri", homeDataBean?.refundOrderUri ?: "")
                return
            }
        }

        //更新弹窗
        if ("denied" == indexData?.type) {
            showUpdateDialog(indexData)
            return
        }

        //切换地区弹窗
        if (indexData?.changeArea?.isChange == true) {
            showSwitchMainPageDialog(indexData?.changeArea)
            return
        }

        //跳转弹窗
        if (ObjectUtils.isNotEmpty(AppCacheManager.instance.jumpMapping?.jumpUrl)) {
            val jumpMappingBean = AppCacheManager.instance.jumpMapping
            AppCacheManager.instance.jumpMapping = null
            if (ObjectUtils.isNotEmpty(jumpMappingBean?.image)) {
                showJumpMappingDialog(jumpMappingBean)
            } else if (ObjectUtils.isNotEmpty(jumpMappingBean?.jumpUrl)) {
                MainJumpPageUtil.handleJumpUrl(mActivity, jumpMappingBean?.jumpUrl)
            }
            return
        }

        //订单物流提醒弹窗
        if (ObjectUtils.isNotEmpty(homeDataBean?.waitDeliveryGoodsUri)){
            // Shown at most once per distinct TimeUtil.dateToString value. Example: the saved
            // string is yesterday's and differs from today's, so the guide shows and today's
            // string is saved; a later call today moves on to the next branch.
            val dateStr = TimeUtil.dateToString(Date())
            val lastShowDate = LocalStore.defaultStore.getString("sp_show_shipping_guide", "")
            if (dateStr != lastShowDate) {
                shippingGuideDialog = ShippingGuideDialog(mActivity, homeDataBean)
                shippingGuideDialog?.show()
                LocalStore.defaultStore.putString("sp_show_shipping_guide", TimeUtil.dateToString(Date()))
                return
            }
        }

        //鉴定成功弹窗
        if (indexData?.identifySuccess != null) {
            // Shown on every call where identifySuccess is non-null; no record is kept here.
            appraisalResultDialog = AppraisalResultHintDialog(mActivity, indexData?.identifySuccess)
            appraisalResultDialog?.show()
            return
        }

        //订阅弹窗
        val isSubscribeB = if (GoogleAdManager.isUserTypeB() || GoogleAdManager.isUserTypeC()) 1 else 0
        val isSubscribe = indexData?.subscribe ?: 0
        if (isSubscribe > 0 && isSubscribeB == 0) {
            // 首次启动时跳过一次订阅弹窗检查
            if (subscribeCheckPending && AppCacheManager.instance.isFirstLaunch) {
                subscribeCheckPending = false
            } else {
                val isBillingSubscribe = GoogleBillingStateUtil.isSubscribed()
                // Already subscribed users, and a false return from tryShowHomeJumpSub, both fall
                // through to the blind box branch.
                if (!isBillingSubscribe) {
                    val hasExpireRecord = indexData?.hasExpireRecord ?: false
                    val isShowDialog = StickingPointSubManager.tryShowHomeJumpSub(mActivity, hasExpireRecord)
                    if (isShowDialog) {
                        return
                    }
                }
            }

        }

        //盲盒活动弹窗
        if (ObjectUtils.isNotEmpty(homeDataBean?.blindBoxActivityUrl)){
            // Same once-per-date-string rule as the shipping guide, except that the date is saved
            // before the dialog is built.
            val dateStr = TimeUtil.dateToString(Date())
            val lastShowDate = LocalStore.defaultStore.getString("sp_blind_box_sale_show_time", "")
            if (dateStr != lastShowDate) {
                LocalStore.defaultStore.putString("sp_blind_box_sale_show_time", TimeUtil.dateToString(Date()))
                blindBoxSaleDialog = BlindBoxSaleDialog(mActivity, homeDataBean?.blindBoxActivityUrl)
                blindBoxSaleDialog?.show()
                return
            }
        }

        //资源弹窗
        val resourceBean = resourceIndexData?.list?.find {
            it.resourceType == "popup"
        }

        if (ObjectUtils.isNotEmpty(resourceBean?.imgUrl)) {
            showResourceBitsDialog(resourceBean)
            return
        }

        //可取消的更新弹窗
        if ("restrict" == indexData?.type) {
            //如果有订阅弹窗，优先显示订阅弹窗，再提示更新
            showRestrictDialog(indexData)
            return
        }

        //新手指引弹窗，只弹一次
        if (LocalStore.defaultStore.getBool("sp_show_subscriber_popup_user_guidance", true) && indexData?.showSubscribePopup == true) {
            NewGuideActivity.start(mActivity, true)
            LocalStore.defaultStore.putBool("sp_show_subscriber_popup_user_guidance", false)
        }
    }


    /**
     * Any Throwable from a dismiss is swallowed. Fields keep their references, apart from those
     * cleared by their own dismiss listeners.
     */
    fun dismissAllDialogs(){
        try {
            centerDialog?.dismiss()
            blindBoxSaleDialog?.dismiss()
            shippingGuideDialog?.dismiss()
            appraisalResultDialog?.dismiss()
            updateDialog?.dismiss()
            resourceBitsDialog?.dismiss()
            cancelUpdateDialog?.dismiss()
            refundOrderDialog?.dismiss()
        } catch (e: Throwable) {
        }
    }

    /**
     * The host implements this; the two switch listener classes are its callers shown here.
     */
    interface OnHomeDialogManagerListener{
        fun onMainPageSwitch(type : String, changeArea : ChangeAreaBean?)
    }
}
