/*
 * Lets the user replace their avatar from the camera or the album and rename themselves.
 * appraisalFile starts with the logged-in user's remote image URL, and each picker calls clear on
 * it and then sets filePath to the chosen local image. The submit button is visible only while
 * filePath is non-empty, and tapping it hands that path to the view model for upload. initData
 * watches the view model's avatarUrl: a non-empty result is written to the stored user info and
 * broadcast, and the screen closes. Renaming goes through a dialog and is saved to the stored user
 * info right away.
 */
package com.meldelor.coin.client.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.databinding.ActivityEditUserInfoBinding
import com.meldelor.coin.client.dialog.user.UserRenameDialog
import com.meldelor.coin.client.viewmodel.user.EditUserInfoViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.messenger.Messenger

class EditUserInfoActivity : BaseActivity<EditUserInfoViewModel, ActivityEditUserInfoBinding>() {

    companion object {
        fun start(context: Context?) {
            context?.let {
                context.startActivity(Intent(context, EditUserInfoActivity::class.java))
            }
        }
    }

    /**
     * Holds the current avatar, either the remote fileUrl or a newly picked local filePath.
     */
    private val appraisalFile = AppraisalFileBean()

    /**
     * Uses filePath, not fileUrl, so the button appears only after an image has been picked on
     * this screen.
     */
    private fun updateSubmitButton() {
        binding.tvSubmit.setVisibleOrGone(ObjectUtils.isNotEmpty(appraisalFile.filePath))
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }


    override fun initView() {
        appraisalFile.fileUrl = LoginUtil.getUserInfo()?.headimgurl
        setActivityTitle(getString(R.string.Change_Photo))
        setRightTitleOperation(getString(R.string.Cancel)) {
            finish()
        }
        binding.ivHeader.loadUrl(appraisalFile.fileUrl)

        binding.ivHeader.setOnSafeClick {
            // Prefers the remote URL when it is non-empty and otherwise falls back to the local
            // path; a null result is passed to the browser as an empty string.
            val path = if (ObjectUtils.isNotEmpty(appraisalFile.fileUrl)) {
                appraisalFile.fileUrl
            } else {
                appraisalFile.filePath
            }
            JumpPageUtil.openImageBrowser(this, arrayListOf(path ?: ""), 0)
        }

        binding.flCamera.setOnSafeClick {
            WPTPermission.requestCameraPermission(this,
                onGranted = {
                    val chooser = ImageChooser(context2)
                    chooser.openCamera2(object : ImageChooser.ChooseMediaCallback {
                        override fun onMediaChosen(paths: MutableList<String>) {
                            // Only the first returned path is used, and an empty list leaves the
                            // avatar unchanged.
                            val filePath = paths.getOrNull(0)
                            filePath?.let {
                                appraisalFile.clear()
                                appraisalFile.filePath = it
                                binding.ivHeader.loadUrl(it)
                                updateSubmitButton()
                            }
                        }
                    })
                },
                onDenied = { denied, doNotAskAgain ->
                    if (doNotAskAgain) {
                        WPTPermission.requestPermissions(context2, denied)
                    }
                }
            )
        }

        binding.flAlbum.setOnSafeClick {
            WPTPermission.requestMediaImages(
                this,
                false,
                onGranted = {
                    val chooser = ImageChooser(context2)
                    chooser.chooseMedia(1, object : ImageChooser.ChooseMediaCallback {
                        override fun onMediaChosen(imagePaths: MutableList<String>) {
                            imagePaths.getOrNull(0)?.let { filePath ->
                                appraisalFile.clear()
                                appraisalFile.filePath = filePath
                                binding.ivHeader.loadUrl(filePath)
                                updateSubmitButton()
                            }
                        }
                    })
                },
                onDenied = {}
            )
        }

        binding.tvSubmit.setOnSafeClick {
            // This check guarantees filePath is non-null, so the !! below cannot throw.
            if (ObjectUtils.isNotEmpty(appraisalFile.filePath)) {
                viewModel.uploadImage(appraisalFile.filePath!!)
            }
        }
        binding.tvName.text = UserInfoStore.getUserInfo()?.nickname?:""
        binding.ivEdit.setOnSafeClick {
            // The dialog starts with the current label text, and its callback updates the label
            // and then saves the stored user info with the new nickname.
            UserRenameDialog(this,binding.tvName.text?.toString()){
                binding.tvName.text = it
                UserInfoStore.getUserInfo()?.nickname = it
                UserInfoStore.saveUserInfo(UserInfoStore.getUserInfo())
            }.show()
        }
    }

    override fun initData() {
        // Sets the button's initial visibility from whatever filePath holds before any picking.
        updateSubmitButton()
        viewModel.avatarUrl.observe(this){
            // Empty upload results are ignored, so the screen stays open.
            if (ObjectUtils.isNotEmpty(it)){
                UserInfoStore.getUserInfo()?.headimgurl = it
                UserInfoStore.saveUserInfo(UserInfoStore.getUserInfo())
                // let other screens know the user info changed
                Messenger.getInstance().dispatch(10003, Bundle())
                finish()
            }
        }
    }
}
