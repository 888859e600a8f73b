/*
 * Bottom dialog for changing the nickname, prefilled with name. Two watchers on the edit field
 * manage the clear button and mark submit as selected. Submit sends the trimmed text only while it
 * is selected. submitName calls CommunityService.setNickname in the activity's lifecycleScope. On
 * success, if the dialog is still showing, it closes and then either reports the name back or
 * toasts the server message. show opens the keyboard after a short delay.
 */
package com.meldelor.coin.client.dialog.user

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogUserRenameBinding
import com.meldelor.coin.client.service.CommunityService
import com.meldelor.coin.client.util.ViewStateUtils
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * 修改昵称设置
 */
class UserRenameDialog constructor(
    private val activity: FragmentActivity,
    private val name: String?,
    private val successCallback: (String?) -> Unit
) : BaseDialog(activity) {
    /**
     * The binding is inflated eagerly at construction because the init block uses it immediately.
     */
    private var binding = DialogUserRenameBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1.0f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        bindViews()
    }

    private fun bindViews() {
        binding.editName.setText(name)
        binding.ivClose.setOnSafeClick {
            this.dismiss()
        }
        // Clearing the text fires afterTextChanged, which then hides this clear button.
        binding.evCancel.setOnSafeClick {
            binding.editName.text?.clear()
        }
        binding.editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The clear button is visible only while the field has text.
                binding.evCancel.setVisibleOrGone(p0 != null && p0.isNotEmpty())
            }
        })

        ViewStateUtils.bindViewSelectState(binding.tvSubmit, binding.editName)
        // Submit starts unselected. The prefilled name is set before the selection watcher exists,
        // so a prefilled "Tom" cannot be submitted until the text changes.
        binding.tvSubmit.isSelected = false
        binding.editName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // This watcher only ever sets selected to true and never resets it.
                if (p0 != null && p0.isNotEmpty()) {
                    binding.tvSubmit.isSelected = true
                }
            }
        })
        // The click is registered with a 1500 ms interval, and it sends nothing unless tvSubmit is
        // selected.
        binding.tvSubmit.setOnSafeClickWithInterval(1500L) {
            if (binding.tvSubmit.isSelected) {
                submitName(binding.editName.text?.trim()?.toString())
            }
        }
    }

    private fun submitName(name: String?) {
        // The request uses HttpX.syncRetrofit and the activity's lifecycleScope.
        Service(
            CommunityService::class.java,
            activity.lifecycleScope
        )
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service -> service.setNickname(name) }
            .setOnSuccess {
                // If the dialog was closed before the response arrived, neither the callback nor
                // the toast runs.
                if (this.isShowing) {
                    dismiss()

                    // Success requires data to be non-empty and equal to 1. For example, data 0
                    // shows it.msg as a toast instead.
                    if (ObjectUtils.isNotEmpty(it.data) &&
                        it.data as Int? == 1

                    ) {
                        // The callback receives the trimmed name that was sent, not a value from
                        // the response.
                        successCallback.invoke(name)
                    } else {
                        FancyToast.show(activity, it.msg)
                    }
                }
            }
            .request()
    }

    override fun show() {
        super.show()

        // The 200 ms delay runs after super.show. The block moves the caret to the end and sets
        // the clear button for the prefilled text, which the watcher never saw.
        binding.editName.postDelayedTask(200L) {
            KeyboardUtil.showSoftInput(activity, binding.editName)
            val length = binding.editName.text?.length ?: 0
            binding.editName.setSelection(length)
            binding.evCancel.setVisibleOrGone(length > 0)
        }
    }
}
