/*
 * Shows a bottom dialog for writing a comment made of text, one optional image, or both. The
 * dialog's state is the text in the input field plus imagePath, and updateSendButton shows the
 * send icon only while at least one of them is present. The image flow runs through a media
 * permission request, then ImageChooser, then updateImagePreview, which shows or hides the preview
 * and moves the text field. A send click either starts Google sign-in when there is no valid
 * token, or passes an InputCommentContentBean to the callback set with setSendCommentCallback and
 * dismisses. The owner can also clear the draft with reset, open the picker with openAlbum, or
 * read the draft with getInputComment.
 */
package com.meldelor.coin.client.dialog.recognition

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.recognize.InputCommentContentBean
import com.meldelor.coin.client.databinding.DialogRecognitionCommentInputBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.helper.fission.FissionUtil
import com.meldelor.coin.client.viewmodel.recognition.RecognitionCommentViewModel
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class RecognitionCommentInputDialog(
    private val activity: AppCompatActivity
) : BaseDialog(activity) {
    private var binding: DialogRecognitionCommentInputBinding
    private var viewModel: RecognitionCommentViewModel
    /**
     * Holds the first string returned by the media chooser, or null when there is no image; only
     * the chooser, the delete button and reset change it.
     */
    private var imagePath: String? = null
    /**
     * Stays null until setSendCommentCallback is called; a send click before then still dismisses
     * the dialog but delivers nothing.
     */
    private var sendCommentCallback: ((InputCommentContentBean) -> Unit)? = null

    init {
        binding = DialogRecognitionCommentInputBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)
        // Places the dialog at the bottom of the screen with a width factor of 1.0, so it spans
        // the full width.
        setGravityAndWidth(Gravity.BOTTOM, 1.0f)
        setCanceledOnTouchOutside(true)

        viewModel = ViewModelProvider(activity)[RecognitionCommentViewModel::class.java]

        // initViews reads binding, so it has to run after binding is assigned above.
        initViews()
    }

    private fun initViews() {
        // On the first call the text is empty and imagePath is null, so the send icon starts
        // hidden.
        updateHeader()
        updateSendButton()

        binding.ivOpenAlbum.setOnSafeClick {
            // isNotEmpty treats both null and an empty string as no image, so the replace
            // confirmation appears only when a previous image exists; choosing Cancel keeps that
            // image.
            if (ObjectUtils.isNotEmpty(imagePath)) {
                val dialog = CommonTextDialog(activity)
                dialog.setTitleText(activity.getString(R.string.Replace_Image))
                dialog.setContentText(activity.getString(R.string.The_selected_image_will_replace_the_previous_one_))
                dialog.centerContent()
                dialog.setLeftButton(context.getString(R.string.Cancel))
                dialog.setRightButton(context.getString(R.string.Replace)) {
                    startSelectImage()
                }
                dialog.show()
            } else {
                startSelectImage()
            }
        }

        binding.ivDeleteCommentImage.setOnSafeClick {
            imagePath = null
            updateImagePreview()
        }

        // Every edit re-checks whether the send icon should be visible.
        binding.etCommentContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSendButton()
            }
        })

        binding.ivSendComment.setOnSafeClick {
            // Without a valid token the click only starts sign-in and returns, so nothing is sent
            // and the draft stays open.
            if (!LoginUtil.isTokenValid()) {
                val helper = GoogleLoginUtil(activity)
                helper.signIn { isSuccess ->

                }
                return@setOnSafeClick
            }
            // Text is trimmed here but not in updateSendButton; for example, input of three spaces
            // shows the send icon and is sent as an empty string.
            val content = binding.etCommentContent.text?.toString()?.trim()
            sendCommentCallback?.invoke(
                InputCommentContentBean(imagePath, content)
            )
            dismiss()
        }
    }

    fun setSendCommentCallback(onSendCommentCallback: (InputCommentContentBean) -> Unit) {
        this.sendCommentCallback = onSendCommentCallback
    }

    /**
     * Public so the owner can refresh the avatar, for example after sign-in; runCatching swallows
     * any exception from loading it.
     */
    fun updateHeader() {
        runCatching {
            if (LoginUtil.isTokenValid()) {
                FissionUtil.setAvatar(binding.ivHeader, R.drawable.ic_common_gray_rotundity)
            } else {
                binding.ivHeader.setHeadImgRes(R.drawable.ic_common_gray_rotundity)
            }
        }
    }

    override fun show() {
        super.show()
        // The keyboard request is scheduled on the activity 200 ms after the dialog is shown, not
        // at once.
        activity.runDelayedUntilDestroy(200L) {
            showKeyboard()
        }
    }

    private fun showKeyboard() {
        KeyboardUtil.showSoftInput(activity, binding.etCommentContent)
    }

    /**
     * The chooser opens only after the media image permission is granted, and it is limited to 1
     * item.
     */
    private fun startSelectImage() {
        WPTPermission.requestMediaImages(
            activity,
            onGranted = {
                val imageChooser = ImageChooser(activity)
                imageChooser.chooseMedia(1, object : ImageChooser.ChooseMediaCallback {
                    override fun onMediaChosen(uriStrings: List<String>) {
                        // If the chooser returns an empty list, the previous image and preview
                        // stay unchanged.
                        val firstPath = uriStrings.getOrNull(0)
                        if (firstPath != null) {
                            this@RecognitionCommentInputDialog.imagePath = firstPath
                            updateImagePreview()
                        }
                    }
                })
            },
            onDenied = {

            }
        )
    }

    /**
     * With an image, the text field's top-to-parent constraint is cleared so its other layout
     * constraints place it beside the preview; without one, it is pinned to the parent top.
     * Because runCatching wraps everything, a failed cast also skips updateSendButton.
     */
    private fun updateImagePreview() {
        runCatching {
            if (ObjectUtils.isNotEmpty(imagePath)) {
                binding.ivCommentImage.visibility = View.VISIBLE
                binding.ivDeleteCommentImage.visibility = View.VISIBLE
                binding.ivCommentImage.loadUrl(imagePath)
                val params =
                    binding.etCommentContent.layoutParams as ConstraintLayout.LayoutParams
                params.topToTop = ConstraintLayout.LayoutParams.UNSET
                binding.etCommentContent.layoutParams = params
            } else {
                binding.ivCommentImage.visibility = View.GONE
                binding.ivDeleteCommentImage.visibility = View.GONE
                val params =
                    binding.etCommentContent.layoutParams as ConstraintLayout.LayoutParams
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                binding.etCommentContent.layoutParams = params
            }
            updateSendButton()
        }
    }

    private fun updateSendButton() {
        // The send icon is visible when the untrimmed text is non-empty or an image is set.
        if (ObjectUtils.isEmpty(binding.etCommentContent.text?.toString()) && imagePath == null) {
            binding.ivSendComment.visibility = View.GONE
        } else {
            binding.ivSendComment.visibility = View.VISIBLE
        }
    }

    fun reset() {
        imagePath = null
        // setText fires the TextWatcher. updateImagePreview then hides the preview, re-pins the
        // text field and refreshes the send icon.
        binding.etCommentContent.setText("")
        updateImagePreview()
    }

    fun openAlbum() {
        // Goes through the click handler, so the replace confirmation and the permission request
        // still apply.
        binding.ivOpenAlbum.performClick()
    }

    /**
     * Unlike a send click, this returns untrimmed text and skips the login check.
     */
    fun getInputComment(): InputCommentContentBean {
        return InputCommentContentBean(
            imagePath,
            binding.etCommentContent.text?.toString()
        )
    }

}
