/*
 * Shows a full-width dialog at the bottom of the screen after a coin is collected. It displays the
 * coin image and its set, lets the user enter a value for the coin, and lets them move it to
 * another set. The caller builds it, calls bind to fill the views and record the current set uri,
 * then calls show. Confirming a non-empty value sends updateCollectValue, and picking a set in
 * CollectCustomSetDialog sends batchMoveSet. Both requests run on the activity's lifecycleScope,
 * and the loading indicator is shown only when the host is a BaseActivity.
 */
package com.meldelor.coin.client.dialog.collect

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.collect.CollectSuccessBean
import com.meldelor.coin.client.databinding.DialogCollectSuccessBinding
import com.meldelor.coin.client.dialog.transaction.ProductsPriceTipsDialog
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadBitmapWithFallback
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.util.filter.DecimalDigitsInputFilter
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.messenger.Messenger

class CollectSuccessDialog(
    private val mContext: AppCompatActivity,
    val bean: CollectSuccessBean?
) : BaseDialog(mContext) {

    /**
     * The binding is inflated on first access, and setContentView in init touches it, so inflation
     * always happens during construction.
     */
    private val bindingLazy = lazy { this.inflateBinding() }
    private val binding get() = bindingLazy.value
    /**
     * Stays null until bind copies bean.setUri, and is replaced after a successful move; the set
     * picker receives it as the pending selection.
     */
    private var selectedSetUri: String? = null

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1F)

        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        this.setCanceledOnTouchOutside(true)

        binding.dialogClose.setOnSafeClick {
            AppReportManager.appReportOther("320001")
            this@CollectSuccessDialog.dismiss()
        }

        binding.viewChangeCollectSet.setOnSafeClick {
            // The picker's submitCallback passes the chosen uri and name to updateCollectSet;
            // scene "2" is forwarded as a flag for the picker header.
            CollectCustomSetDialog(
                this@CollectSuccessDialog.mContext,
                selectedSetUri,
                submitCallback = { uri, name ->
                    this.updateCollectSet(uri, name)
                }
            ).setPendingSetUri(selectedSetUri)
                .setHeaderInfo(bean?.scene == "2", bean?.coinImageUrl, bean?.setImageUrl, bean?.setName)
                .show()
        }

        // The filter caps input at 9999999.99, and this lambda shows the price-limit tips dialog
        // when that cap is hit.
        binding.etCoinValue.filters = arrayOf(
            DecimalDigitsInputFilter(
                maxValue = 9999999.99,
            ) {
                ProductsPriceTipsDialog(
                    mContext,
                    mContext.getString(R.string.app_my_sc_please_enter_a_price_up_to_9_999_999_99)
                ).show()
            }
        )
        binding.tvConfirm.setOnSafeClick {
            val value = binding.etCoinValue.text?.toString()

            // A null or empty string fails this check, so an empty field just closes the dialog
            // with a toast and sends no request.
            if (ObjectUtils.isNotEmpty(value)) {
                this@CollectSuccessDialog.updatePrice(value)
            } else {
                FancyToast.show(mContext, "ok")
                this@CollectSuccessDialog.dismiss()
            }
        }
    }

    override fun show() {
        super.show()

        // The keyboard opens 500 ms after show; isShowing is checked because the dialog may have
        // been dismissed during that delay.
        mContext.runDelayedUntilDestroy(500) {
            if (this.isShowing) {
                KeyboardUtil.showSoftInput(
                    mContext,
                    binding.etCoinValue
                )
            }
        }
    }

    private fun inflateBinding(): DialogCollectSuccessBinding {
        return DialogCollectSuccessBinding.inflate(LayoutInflater.from(mContext))
    }

    private fun updatePrice(value: String?) {
        // A host that is not a BaseActivity gets no loading indicator but still sends the request.
        val baseActivity = mContext as? BaseActivity<*, *>
        if (baseActivity != null)
            baseActivity.showLoading()

        Service(CoinService::class.java, scope = mContext.lifecycleScope)
            .setInitRetrofit({ HttpX.syncRetrofit })
            .request { scope, service ->

                val map = hashMapOf<String, Any?>(
                    "collectUri" to listOf(bean?.collectUri),
                    "value" to value
                )

                service.updateCollectValue(map)
            }
            .setOnPrepare {
                // Loading is dismissed before the result is checked, so the indicator stops on
                // failure too; on failure the dialog stays open, and any exception in this block
                // is swallowed.
                try {
                    baseActivity?.dismissLoading()

                    if (it.isSuccess) {

                        // Results are dropped if a BaseActivity host is already destroyed; other
                        // hosts always continue.
                        if (baseActivity == null || !baseActivity.isDestroyed) {
                            val data = it.data

                            FancyToast.show(baseActivity, data?.msg)
                            this@CollectSuccessDialog.dismiss()
                        }
                    }
                } catch (_: Throwable) {

                }
            }
            .request()
    }

    private fun updateCollectSet(setUri: String?, setName: String?) {
        val baseActivity = mContext as? BaseActivity<*, *>
        if (baseActivity != null)
            baseActivity.showLoading()

        Service(CoinService::class.java, scope = mContext.lifecycleScope)
            .setInitRetrofit({ HttpX.syncRetrofit })
            .request { scope, service ->
                val map = hashMapOf<String, Any?>(
                    "collectUriList" to listOf(bean?.collectUri),
                    "setUri" to setUri
                )

                service.batchMoveSet(map)
            }
            .setOnPrepare {
                try {
                    baseActivity?.dismissLoading()

                    if (it.isSuccess) {

                        if (baseActivity == null || !baseActivity.isDestroyed) {
                            // Views and selectedSetUri change only while the dialog is visible,
                            // but the change message below is still dispatched.
                            if (this.isShowing) {
                                binding.tvCollectSetName.text = it.data?.setName
                                binding.dialogCover.setCoverTitle(it.data?.setName)

                                // setImageType 1 draws a coin cover and any other value draws a
                                // note cover, the same rule bind uses.
                                if (it.data?.setImageType == 1) {
                                    binding.dialogCover.setCoverCoin(it.data?.setImageUrl)
                                } else {
                                    binding.dialogCover.setCoverNote(it.data?.setImageUrl)
                                }

                                selectedSetUri = it.data?.setUri
                            }

                            // Notify subscribers that the set has changed
                            Messenger.getInstance().dispatch(10034, Bundle())
                        }
                    }
                } catch (_: Throwable) {

                }
            }
            .request()
    }

    /**
     * Returns this for chaining; a null bean leaves the views unchanged but resets selectedSetUri
     * to null.
     */
    fun bind(bean: CollectSuccessBean?, callback: (() -> Unit)?): CollectSuccessDialog {
        this.selectedSetUri = bean?.setUri

        bean?.let { entity ->
            binding.dialogCover.setCoverTitle(entity.setName)

            if (entity.setImageType == 1) {
                binding.dialogCover.setCoverCoin(entity.setImageUrl)
            } else {
                binding.dialogCover.setCoverNote(entity.setImageUrl)
            }

            // coinImageType 1 gives an oval, center-cropped image; any other value gives a
            // rectangular, fit-center image.
            if (entity.coinImageType == 1) {
                binding.dialogCoin.setOval(true)
                binding.dialogCoin.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                binding.dialogCoin.setOval(false)
                binding.dialogCoin.scaleType = ImageView.ScaleType.FIT_CENTER
            }

            binding.dialogCover.setCoverTitleSize(18f)

            // Scene "2" shows the Official_Set label instead of the set's own name.
            if (entity.scene == "2") {
                binding.tvCollectSetName.text = mContext.getString(R.string.Official_Set)
            } else {
                binding.tvCollectSetName.text = entity.setName
            }

            // The loading drawable stays if no bitmap arrives; a loaded bitmap slides 72 dp left
            // over 1000 ms at constant speed.
            binding.dialogCoin.loadBitmapWithFallback(
                entity.coinImageUrl,
                R.drawable.ic_common_loading
            ) {
                if (it != null) {
                    binding.dialogCoin.setImageBitmap(it)
                    binding.dialogCoin.animate()
                        .translationX((-72).dpToPx().toFloat())
                        .setDuration(1000)
                        .setInterpolator(LinearInterpolator())
                        .start()
                }
            }
        }
        return this
    }
}
