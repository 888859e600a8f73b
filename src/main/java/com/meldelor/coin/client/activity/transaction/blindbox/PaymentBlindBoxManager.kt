/*
 * Runs a blind-box purchase from start to finish. It makes sure the user is logged in, loads the
 * pre-order's pay methods, and picks a channel: a dialog when there are two or more, directly when
 * there is one, and nothing when there are none. It then submits the order and passes the returned
 * pay number to the third-party pay manager, and the pay manager's result listener either reports
 * failure or starts polling the order status. The callback, the submitted order and the params map
 * are shared across these asynchronous steps, so submitOrder must be set before polling can find
 * its tradeNo.
 */
package com.meldelor.coin.client.activity.transaction.blindbox

import androidx.lifecycle.ViewModelProvider
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.pay.PayMethodAdapter
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.bean.pay.GoogleProductBuyBean
import com.meldelor.coin.client.bean.pay.PayMethodBean
import com.meldelor.coin.client.bean.transation.SubmitOrderBean
import com.meldelor.coin.client.dialog.pay.PayMethodDialog
import com.meldelor.coin.client.util.pay.other.ThirdPayManager
import com.meldelor.coin.client.viewmodel.transaction.blindbox.BlindBoxInfoViewModel
import com.meldelor.coin.lib.base.activity.AncestorsActivity
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.callback.IPayCallback

/**
 * When thirdPayManager is null, no result listener is registered, pay methods are filtered against
 * null, and the channel pay calls do nothing.
 */
class PaymentBlindBoxManager(
    private val mActivity: AncestorsActivity,
    private val thirdPayManager: ThirdPayManager?,
    private val activityOpen: String?,
    private val lotUri: String?
) {

    /**
     * Replaced on every startPay, so only the latest caller receives results.
     */
    private var callback: IPayCallback? = null
    private var submitOrder: SubmitOrderBean? = null
    /**
     * One map is reused for every report, so keys written by an earlier report stay in it for
     * later ones.
     */
    private val params = hashMapOf<String, Any?>()

    /**
     * Scoped to the activity, so it is the same BlindBoxInfoViewModel instance the hosting
     * activity gets.
     */
    private val viewModel by lazy {
        ViewModelProvider(mActivity)[BlindBoxInfoViewModel::class.java]
    }

    private val payMethodDialog by lazy { PayMethodDialog(mActivity) }

    init {
        thirdPayManager?.setListener(object : ThirdPayManager.OnThirdPayResultListener {
            override fun onPayFailed(channel: Int) {
                // Failure is reported at once with payStatus "2", without asking the server.
                params["payStatus"] = "2"
                params["orderUri"] = submitOrder?.orderUri
                params["activityOpen"] = activityOpen
                callback?.callbackParams(params)
            }

            override fun onPaySucceeded(channel: Int) {
                pollOrder()
            }

            // A cancel is not trusted as final; the server poll decides between success ("0") and
            // "1".
            override fun onPayCanceled(channel: Int) {
                pollOrder()
            }
        })
    }

    /**
     * If the token is invalid, payment starts only after a successful Google sign-in; a failed
     * sign-in ends silently.
     */
    fun pay(callback: IPayCallback?) {
        if (LoginUtil.isTokenValid()) {
            startPay(callback)
        } else {
            GoogleLoginUtil(mActivity).signIn { suc ->
                if (suc) startPay(callback)
            }
        }
    }

    fun startPay(callback: IPayCallback?) {
        this.callback = callback
        // Old observers and values must go first, or stale LiveData values would replay into the
        // new observers and restart an earlier flow.
        clearObservers()

        viewModel.preOrder().observe(mActivity) { value ->
            val it = value as? PayMethodBean ?: return@observe
            // The token is checked again because it can expire between pay() and the pre-order
            // response; the user must then start again.
            if (!com.meldelor.coin.lib.util.LoginUtil.isTokenValid()) {
                GoogleLoginUtil(mActivity).signIn {}
                return@observe
            }
            val items = PayMethodAdapter.filterPayMethods(it.payMethod, thirdPayManager)
            val count = items?.size ?: 0
            // A count of 0 falls through both branches, so nothing is shown when no method
            // survives filtering.
            when {
                count >= 2 -> {
                    payMethodDialog.setPrice(it)
                        .setItems(items!!)
                        .setOnConfirmListener { item ->
                            payWithChannel(item?.code)
                        }
                        .show()
                }

                count == 1 -> {
                    payWithChannel(items?.firstOrNull()?.code)
                }
            }
        }
        // Loading is triggered only after the observer is attached, so the result is not missed.
        viewModel.loadPreOrder(lotUri)
    }

    private fun payWithChannel(channel: String?) {
        channel ?: return
        // Cleared so that a failed submit cannot leave an earlier order's orderUri or tradeNo for
        // the listener and polling to use.
        submitOrder = null
        mActivity.showLoading()
        // Loading is made non-cancelable until the submit response arrives.
        mActivity.setCancelableDialog(false)
        viewModel.submitOrderResult.removeObservers(mActivity)
        viewModel.submitOrderResult.observe(mActivity) { value ->
            val it = value as? Response<*> ?: return@observe
            mActivity.dismissLoading()
            if (it.isSuccess) {
                val data = it.data as? SubmitOrderBean
                submitOrder = data
                // A submit without channelPayNo, or with a code other than "21", "23" or "24",
                // launches no payment.
                data?.payInfo?.channelPayNo?.let { payNo ->
                    when (channel) {
                        "21" -> thirdPayManager?.payWithGooglePay(payNo)
                        "23" -> thirdPayManager?.payWithPaypal(payNo)
                        "24" -> thirdPayManager?.payWithStripe(payNo)
                    }
                }
            } else {
                // The third argument is true only when the response code is 140002.
                FancyToast.showWithDuration(
                    mActivity,
                    it.msg,
                    it.code == 140002
                )
            }
        }
        viewModel.loadSubmitOrder(
            channel,
            activityOpen,
            lotUri
        )
    }

    private fun pollOrder() {
        mActivity.showLoading(mActivity.getString(R.string.Waiting))
        // Any earlier polling is stopped before a new round starts.
        viewModel.stopPolling()
        viewModel.blindBoxReturn.observe(mActivity) { value ->
            val response = value as? Response<*> ?: return@observe
            // Written for every status, but it reaches the callback only on success or code 99.
            params["orderUri"] = submitOrder?.orderUri
            when {
                response.isSuccess -> {
                    params["payStatus"] = "0"
                    params["activityOpen"] = activityOpen
                    this@PaymentBlindBoxManager.callback?.callbackParams(params)
                    viewModel.stopPolling()
                    mActivity.dismissLoading()
                    FirebaseAnalyticsUtil.reportEvents(
                        (response.data as GoogleProductBuyBean?)?.report
                    )
                }

                // Code 98 leaves polling and the loading dialog running, so the next polled value
                // is handled here again.
                response.code == 98 -> {
                    // 继续轮询
                }

                // Code 99 reports payStatus "1", then stops polling.
                response.code == 99 -> {
                    params["payStatus"] = "1"
                    params["activityOpen"] = activityOpen
                    this@PaymentBlindBoxManager.callback?.callbackParams(params)
                    viewModel.stopPolling()
                    mActivity.dismissLoading()
                }

                else -> {}
            }
        }
        // Polling is keyed by the tradeNo of the submitted order.
        submitOrder?.tradeNo?.let {
            viewModel.pollBlindBoxReturn(it)
        }
    }

    /**
     * Values are reset to null because LiveData replays its last value to a new observer; the
     * observers' casts skip null.
     */
    private fun clearObservers() {
        viewModel.preOrder().removeObservers(mActivity)
        viewModel.preOrder().value = null
        viewModel.submitOrderResult.removeObservers(mActivity)
        viewModel.submitOrderResult.value = null
        viewModel.blindBoxReturn.removeObservers(mActivity)
        viewModel.blindBoxReturn.value = null
    }

    companion object {}
}
