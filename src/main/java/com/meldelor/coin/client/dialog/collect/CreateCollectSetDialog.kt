/*
 * A bottom sheet dialog where the user names a new collection set and creates it. On construction
 * it wires the views, then asks CollectService for a suggested name and prefills the edit field
 * with it. Pressing the add button sends the trimmed name to createSet, which shows the activity's
 * loading state while the request runs. A successful response shows a toast, closes the sheet and
 * passes the result to successCallback. Code 83006 replaces the sheet with an upgrade prompt
 * instead.
 */
package com.meldelor.coin.client.dialog.collect

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.bean.collect.CreateSetSuccessBean
import com.meldelor.coin.client.databinding.DialogCollectCustomSetCreateLayoutBinding
import com.meldelor.coin.client.dialog.base.CommonVerticalBtnDialog
import com.meldelor.coin.client.service.CollectService
import com.meldelor.coin.client.util.ViewStateUtils
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

import retrofit2.Retrofit

class CreateCollectSetDialog(
    val mContext: FragmentActivity,
    private val successCallback: (CreateSetSuccessBean?) -> Unit
) : BaseDialog(mContext) {
    private var binding = DialogCollectCustomSetCreateLayoutBinding.inflate(LayoutInflater.from(mContext))

    /**
     * initViews runs before loadFolderName, so the text watcher is already attached when the
     * suggested name arrives and the clear button's visibility follows it.
     */
    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1.0f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        initViews()
        loadFolderName()
    }

    private fun loadFolderName() {
        Service(CollectService::class.java, mContext.lifecycleScope)
            .setInitRetrofit { provideHttpRetrofit(it) }
            .request { client, service -> service.getNextSetName() }
            .setOnPrepare { response ->
                if (response.isSuccess) {
                    // The response can arrive after the dialog's views are gone, so a failure
                    // while setting the text is swallowed. An unsuccessful response, or one with
                    // no setName, leaves the field unchanged or empty.
                    runCatching {
                        binding.editFolderName.setText(response.data?.setName ?: "")
                    }
                }
            }
            .requestJob()
    }

    private fun provideHttpRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun initViews() {
        binding.ivCancel.setOnSafeClick { dismiss() }
        // This only empties the field. The watcher below then hides this same clear button.
        binding.evCancel.setOnSafeClick {
            binding.editFolderName.text?.clear()
        }
        binding.editFolderName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while the field holds at least one character, so an
                // empty field hides it.
                binding.evCancel.setVisibleOrGone((s?.length ?: 0) > 0)
            }
        })
        ViewStateUtils.bindViewSelectState(binding.tvAddCollect, binding.editFolderName)
        // The 1500 ms interval stops a burst of taps from creating the same set twice. The
        // selected state, which ViewStateUtils manages against the name field, decides whether a
        // click creates anything at all.
        binding.tvAddCollect.setOnSafeClickWithInterval(1500) {
            AnimationUtil.playClickAnimation(binding.tvAddCollect) {
                if (binding.tvAddCollect.isSelected) {
                    createSet(binding.editFolderName.text?.trim()?.toString())
                }
            }
        }
    }

    private fun showLimitDialog(activity: AppCompatActivity?) {
        if (activity == null) return
        val dialog = CommonVerticalBtnDialog(activity)
        dialog.setMsgTextAndColor(activity.getString(R.string.app_my_sc_you_have_reached_the_limit_for_creating_sets_please_upgrade_soon))
        dialog.setCancelButton(activity.getString(R.string.Cancel))
        dialog.setSubmitButton(activity.getString(R.string.Expand_Now)) {
            // This sets the report tag before opening the subscription screen, so the upgrade is
            // attributed to this entry point.
            ReportConfigUtil.config = "43"
            SubscriberOpenVipActivity.start(mContext, 1)
        }
        dialog.setMsgGravity(Gravity.CENTER_HORIZONTAL)
        dialog.show()
    }

    /**
     * The caller has already checked that the add button is selected. The name arrives trimmed, or
     * null if the field has no text.
     */
    private fun createSet(str: String?) {
        (mContext as? BaseActivity<*, *>)?.showLoading()
        Service(CollectService::class.java, mContext.lifecycleScope)
            .setInitRetrofit { provideCreateRetrofit(it) }
            .request { client, service -> service.createSet(str) }
            .setSkipWhen { response ->
                response.code != 83006
            }
            .setOnPrepare { response ->
                runCatching {
                    (mContext as? BaseActivity<*, *>)?.dismissLoading()
                    // 83006: the set limit is reached, offer the upgrade instead
                    if (response.code == 83006 && isShowing) {
                        // The limit dialog is built on the host activity rather than on this
                        // sheet, so it stays visible after the sheet is dismissed on the next
                        // line. The return inside runCatching leaves the whole callback and skips
                        // the success branch.
                        showLimitDialog(mContext as? AppCompatActivity)
                        dismiss()
                        return@setOnPrepare
                    }
                }
                // The isShowing check stops a late response from showing a toast or calling back
                // once the user has closed the sheet. For example, a success arriving after the X
                // was tapped does nothing.
                if (response.isSuccess && isShowing) {
                    runCatching {
                        FancyToast.show(mContext, response.data?.msg)
                        dismiss()
                        successCallback.invoke(response.data)
                    }
                }
            }
            .requestJob()
    }

    private fun provideCreateRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    override fun show() {
        super.show()
        // The 200 ms delay lets the window attach before the keyboard is requested. The caret
        // moves to the end of any prefilled name, and the clear button is shown to match that
        // text.
        binding.editFolderName.postDelayed({
            KeyboardUtil.showSoftInput(mContext, binding.editFolderName)
            val length = binding.editFolderName.text?.length ?: 0
            binding.editFolderName.setSelection(length)
            binding.evCancel.setVisibleOrGone(length > 0)
        }, 200L)
    }
}
