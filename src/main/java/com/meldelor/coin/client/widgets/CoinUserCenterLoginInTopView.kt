/*
 * Header for a logged-in user, showing an avatar and a nickname. The edit icon opens
 * UserRenameDialog, and its callback puts the new name in the label and writes it into
 * UserInfoStore's user info. Tapping the avatar starts EditUserInfoActivity. setLoginUser fills
 * the name and avatar and shows the edit-header flag only when UserInfoStore has no avatar frame.
 */
package com.meldelor.coin.client.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.user.EditUserInfoActivity
import com.meldelor.coin.client.databinding.ViewCoinRecognitionUserCenterTopLoginInLayoutBinding
import com.meldelor.coin.client.dialog.user.UserRenameDialog
import com.meldelor.coin.client.helper.fission.FissionUtil
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.lib.util.store.user.bean.UserInfoBean

class CoinUserCenterLoginInTopView : FrameLayout {

    private var binding: ViewCoinRecognitionUserCenterTopLoginInLayoutBinding? = null
    private var editListener: (() -> Unit)? = null
    private var activity: AppCompatActivity? = null
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        // A safe cast; if the context is not an AppCompatActivity, activity stays null and the
        // rename click does nothing.
        activity = context as? AppCompatActivity
        binding = ViewCoinRecognitionUserCenterTopLoginInLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        ).apply {
            ivEdit?.setOnSafeClick {
                activity?.let {
                    UserRenameDialog(it, tvName?.text?.toString()){
                        tvName?.setText(it)
                        // Sets the nickname on the stored user info and then saves it; this runs
                        // only from the dialog's callback.
                        UserInfoStore.apply {
                            this.getUserInfo()?.nickname = it
                            this.saveUserInfo(this.getUserInfo())
                        }
                    }.show()
                }
            }

            ivUserHead?.setOnSafeClick {
                EditUserInfoActivity.start(activity)
            }
        }
    }

    fun setEditListener(editListener: (() -> Unit)?) {
        this.editListener = editListener
    }

    fun setLoginUser(userInfo: UserInfoBean?) {
        // The head image is set through FissionUtil with the default head drawable each time;
        // userInfo is not passed to it.
        FissionUtil.setAvatarWithPendant(binding?.ivUserHead,R.drawable.ic_coin_default_head)
        // A null user or nickname leaves the name blank.
        binding?.tvName?.setText(userInfo?.nickname?:"")
        // The flag is hidden when an avatar frame is stored and shown when none is.
        if(ObjectUtils.isNotEmpty(UserInfoStore.getAvatarFrame())){
            binding?.ivEditHeaderFlag?.setVisibility(GONE)
        }else{
            binding?.ivEditHeaderFlag?.setVisibility(VISIBLE)
        }
    }
}
