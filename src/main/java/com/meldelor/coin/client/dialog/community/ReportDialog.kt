/*
 * Bottom dialog that gathers a report description and posts it for the target that the chained
 * setters identified. Typing keeps the submit button selected only while the trimmed description
 * is non-empty. Submit builds the request body and calls CommunityService.reportUser through
 * HttpX.syncRetrofit in the activity's lifecycleScope. On success the dialog shows the server
 * message when there is one, dismisses itself if still showing, and always invokes callback.
 */
package com.meldelor.coin.client.dialog.community

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogReportBinding
import com.meldelor.coin.client.service.CommunityService
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.uikit.dialog.FancyTextCenterDialog
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class ReportDialog(
    private val activity: FragmentActivity,
    private val callback: () -> Unit,
) : BaseDialog(activity) {

    private val binding = DialogReportBinding.inflate(LayoutInflater.from(activity))

    /**
     * Each of these stays null unless its setter is called. The body reads them only when the
     * request lambda runs.
     */
    private var commentId: String? = null
    private var replyId: String? = null
    private var threadUri: String? = null
    private var uri: String? = null

    /**
     * The setters return this so ids can be chained before show(). Whatever values are set when
     * the request is built are the ones that get sent.
     */
    fun setCommentId(commentId: String?): ReportDialog {
        this.commentId = commentId
        return this
    }

    fun setReplyId(replyId: String?): ReportDialog {
        this.replyId = replyId
        return this
    }

    fun setThreadUri(threadUri: String?): ReportDialog {
        this.threadUri = threadUri
        return this
    }

    fun setUri(uri: String?): ReportDialog {
        this.uri = uri
        return this
    }

    init {

        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1F)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        setupViews()
    }

    private fun setupViews() {

        binding.ivClose.setOnSafeClick(::onCloseClicked)

        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Recomputes from the whole field on every edit, so whitespace-only text leaves submit
            // unselected.
            override fun afterTextChanged(s: Editable?) {
                val input = binding.etDescription.text?.toString()?.trim()
                binding.tvSubmit.isSelected = ObjectUtils.isNotEmpty(input)
            }
        })
        binding.tvSubmit.setOnSafeClick(::onSubmitClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        // The selected flag doubles as the enabled check, so a tap with no description does
        // nothing.
        if (!binding.tvSubmit.isSelected) {
            return
        }
        val input = binding.etDescription.text?.toString()?.trim()
        submitReport(input)
    }

    private fun submitReport(description: String?) {
        Service(CommunityService::class.java, activity.lifecycleScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, service ->
                val body = hashMapOf<String, String?>(
                    "reportDesc" to description,
                    "commentId" to commentId,
                    "replyId" to replyId,
                )
                // Unlike commentId and replyId, which are always present as keys, threadUri and
                // uri are added only when non-empty.
                if (ObjectUtils.isNotEmpty(threadUri)) {
                    body["threadUri"] = threadUri
                }
                if (ObjectUtils.isNotEmpty(uri)) {
                    body["uri"] = uri
                }
                // Null values stay in the map; the JSON body leaves them out.
                @Suppress("UNCHECKED_CAST")
                service.reportUser(body as HashMap<String, String>)
            }
            .setOnSuccess(::onReportResponse)
            .request()
    }

    private fun onReportResponse(it: Response<*>) {

        // The response can arrive after the user has closed the dialog. In that case no message
        // dialog is shown and dismiss is not repeated.
        if (isShowing) {

            // The message dialog appears only when the payload is a ServerMessage with a non-empty
            // msg.
            if (ObjectUtils.isNotEmpty((it.data as ServerMessage?)?.msg)) {
                val messageDialog = FancyTextCenterDialog(activity)
                messageDialog.setText((it.data as ServerMessage?)?.msg)
                messageDialog.setRightButton(activity.getString(R.string.Confirm))
                messageDialog.setTitleColor(activity.resources.getColor(R.color.black))
                messageDialog.setLeftButtonColor(activity.resources.getColor(R.color.color_ca0e2d))
                messageDialog.setCancelable(true)
                messageDialog.commitAllowStateLoss()
            }

            dismiss()
        }

        // Runs on every successful response, whether or not the dialog was still showing.
        callback()
    }
}
