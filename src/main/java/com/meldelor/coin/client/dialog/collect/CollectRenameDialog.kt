/*
 * Shows a bottom dialog for renaming a collection set, prefilled with the current folderName. One
 * text watcher shows the clear button only while there is text, and another marks tvSubmit
 * selected once the text is non-empty. Submitting while selected sends the trimmed name through
 * updateSet. On success the dialog shows the server message, dismisses itself and runs
 * successCallback. The overridden show opens the keyboard and puts the cursor at the end.
 */
package com.meldelor.coin.client.dialog.collect

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogCollectRenameBinding
import com.meldelor.coin.client.service.CollectService
import com.meldelor.coin.client.util.ViewStateUtils
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class CollectRenameDialog(
    mContext: FragmentActivity,
    private val setUri: String?,
    private val folderName: String?,
    private val successCallback: () -> Unit
) : BaseDialog(mContext) {

    /**
     * Unlike the other fields this one is public; it supplies the lifecycleScope and context for
     * the request and the keyboard.
     */
    val activity: FragmentActivity = mContext

    private val binding = DialogCollectRenameBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)

        setGravityAndWidth(Gravity.BOTTOM, 1f)

        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)

        setCanceledOnTouchOutside(true)

        setupViews()
    }

    private fun setupViews() {
        // The text is set before any watcher is added, so the prefill triggers neither the
        // clear-button nor the submit watcher.
        binding.editFolderName.setText(folderName)

        binding.ivClose.setOnSafeClick {
            onCloseClick(it)
        }

        binding.evCancel.setOnSafeClick {
            onClearClick(it)
        }


        binding.editFolderName.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The clear button is visible only while the field holds at least one character.
                binding.evCancel.setVisibleOrGone(editable != null && editable.isNotEmpty())
            }
        })

        // After binding, the button is forced unselected, so the unchanged prefilled name cannot
        // be submitted until the user edits the field.
        ViewStateUtils.bindViewSelectState(binding.tvSubmit, binding.editFolderName).also {
            binding.tvSubmit.isSelected = false
        }

        binding.editFolderName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // This watcher only ever sets selected to true, for any non-empty edit.
                if ( editable != null && editable.isNotEmpty()) {
                    binding.tvSubmit.isSelected = true
                }
            }
        })

        // Submit taps are passed with a 1500 ms interval to setOnSafeClickWithInterval.
        binding.tvSubmit.setOnSafeClickWithInterval(1_500L) {
            onSubmitClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onClearClick(view: View) {
        binding.editFolderName.text?.clear()
    }

    private fun onSubmitClick(view: View) {
        if (binding.tvSubmit.isSelected) {
            // Leading and trailing spaces are trimmed before the name is sent.
            val newName = binding.editFolderName.text?.trim()?.toString()
            updateSet(setUri, newName)
        }
    }

    private fun updateSet(setUri: String?, folderName: String?) {
        Service(CollectService::class.java, activity.lifecycleScope)
            .setInitRetrofit { retrofit ->
                HttpX.syncRetrofit
            }
            .request { s ->
                s.updateSet(setUri, folderName)
            }
            .setOnSuccess { response ->
                if (!isShowing) return@setOnSuccess
                // The isShowing check above discards a response that arrives after the dialog is
                // closed, so successCallback does not run then.
                val data = response.data

                FancyToast.show(activity, data?.msg)
                dismiss()
                successCallback()

            }
            .request()
    }


    override fun show() {
        super.show()

        // The block is posted on the edit field and runs 200 ms after the dialog is shown.
        binding.editFolderName.postDelayed({
            KeyboardUtil.showSoftInput(activity, binding.editFolderName)
            val length = binding.editFolderName.text?.length ?: 0
            binding.editFolderName.setSelection(length)
            // The clear button's state is set here because the prefilled text never reached the
            // watcher.
            binding.evCancel.setVisibleOrGone(length > 0)
        }, 200)
    }
}
