/*
 * Wraps three payment helpers (a Stripe payment sheet, Google Pay through Stripe, and PayPal)
 * behind one object built from an activity. The constructor creates all three helpers and
 * registers callbacks that pass each result to a single optional listener, tagged with the
 * matching PAY_ constant. Google Pay readiness arrives later through a callback and decides
 * whether payWithGooglePay does anything. Set the listener before starting a payment, because
 * results that arrive while it is null are dropped.
 */
package com.meldelor.coin.client.util.pay.other

import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.lib.paypal.utils.PaypalPayUtil
import com.meldelor.coin.lib.stripe.StripeGooglePayUtil
import com.meldelor.coin.lib.stripe.StripePayUtil

/**
 * These type codes go to OnThirdPayResultListener so the receiver knows which channel produced the
 * result.
 */
const val PAY_GOOGLE_PAY = 1
const val PAY_STRIPE = 2
const val PAY_PAYPAL = 3

class ThirdPayManager(private val mActivity: AppCompatActivity) {

    /**
     * This stays null until setListener is called, and every callback uses a safe call, so results
     * that arrive earlier are lost.
     */
    private var listener: OnThirdPayResultListener? = null
    /**
     * The three lateinit helpers are assigned by initPayUtils from init, so they are ready before
     * any pay method can be called.
     */
    private lateinit var stripePayUtil: StripePayUtil
    private lateinit var stripeGooglePayUtil: StripeGooglePayUtil
    private lateinit var paypalPayUtil: PaypalPayUtil

    /**标志谷歌支付是否可用*/
    private var googlePayAvailable = false

    init {
        initPayUtils()
    }

    /**
     * Paypal支付初始化
     */
    private fun initPaypal(){
        paypalPayUtil = PaypalPayUtil()
        paypalPayUtil.setOnPaypalCallback(object :PaypalPayUtil.OnPaypalCallback{
            override fun onCancel() {
                listener?.onPayFailed(PAY_PAYPAL)
            }
            override fun onSuccess() {
                listener?.onPaySucceeded(PAY_PAYPAL)
            }
            override fun onFailure() {
                listener?.onPayCanceled(PAY_PAYPAL)
            }
        })
    }

    /**
     * 谷歌支付初始化
     */
    private fun initStripeGooglePay() {
        stripeGooglePayUtil = StripeGooglePayUtil()
        stripeGooglePayUtil.init(mActivity, object : StripeGooglePayUtil.OnStripeGooglePayListener {
            override fun onReady(isReady: Boolean) {
                // googlePayAvailable starts false and changes only here, so Google Pay requests
                // made before this callback fires are ignored.
                googlePayAvailable = isReady
            }

            override fun onCanceled() {
                listener?.onPayFailed(PAY_GOOGLE_PAY)
            }

            override fun onCompleted() {
                listener?.onPaySucceeded(PAY_GOOGLE_PAY)
            }

            override fun onFailed() {
                listener?.onPayCanceled(PAY_GOOGLE_PAY)
            }

        })
    }

    /**
     * Stripe支付初始化
     */
    private fun initStripe() {
        stripePayUtil = StripePayUtil(mActivity)
        stripePayUtil.init(object : StripePayUtil.OnStripePayListener {
            override fun onCompleted() {
                listener?.onPaySucceeded(PAY_STRIPE)
            }

            override fun onCanceled() {
                listener?.onPayFailed(PAY_STRIPE)
            }

            override fun onFailed() {
                listener?.onPayCanceled(PAY_STRIPE)
            }
        })
    }

    private fun initPayUtils() {
        initStripe()
        initStripeGooglePay()
        initPaypal()
    }

    /**
     * This returns the last readiness value reported, which is false before onReady fires.
     */
    fun isGooglePayAvailable(): Boolean {
        return googlePayAvailable
    }

    fun payWithGooglePay(payParams: String?) {
        // A null params string ends the call without any listener callback.
        payParams ?: return

        // When Google Pay is not ready, the request is dropped without notifying the listener.
        if (googlePayAvailable) {
            stripeGooglePayUtil.confirmPayment(payParams)
        }
    }

    fun payWithStripe(payParams: String?) {
        // Unlike the other two pay methods, this passes null params straight through to
        // presentPaymentSheet.
        stripePayUtil.presentPaymentSheet(payParams)
    }

    fun payWithPaypal(payParams: String?){
        payParams ?: return
        paypalPayUtil.launchPayPal(mActivity,payParams)
    }

    /**
     * This replaces any earlier listener, so only one receiver gets results.
     */
    fun setListener(onThirdPayResultListener: OnThirdPayResultListener) {
        listener = onThirdPayResultListener
    }

    /**
     * type is one of PAY_GOOGLE_PAY, PAY_STRIPE or PAY_PAYPAL.
     */
    interface OnThirdPayResultListener {
        fun onPaySucceeded(type: Int)
        fun onPayFailed(type: Int)
        fun onPayCanceled(type: Int)
    }

    companion object
}
