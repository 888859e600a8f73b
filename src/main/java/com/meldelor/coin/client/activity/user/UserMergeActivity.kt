/*
 * Runs a user data merge while a looping animation plays, and keeps the screen open until the
 * server reports the merge done. initData attaches both result observers and then calls userMerge.
 * A successful merge response triggers userMergeQuery. The query response fills the tip texts and,
 * when the merge flag reads "0", broadcasts message 10003 and closes the screen.
 */
package com.meldelor.coin.client.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.user.UserMergeQueryBean
import com.meldelor.coin.client.databinding.ActivityUserMergeBinding
import com.meldelor.coin.client.viewmodel.user.UserMergeViewModel
import com.meldelor.coin.imageloader.loadAsGif
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.messenger.Messenger

class UserMergeActivity : BaseActivity<UserMergeViewModel, ActivityUserMergeBinding>() {
    companion object {
        fun start(context: Context?) {
            // Any exception thrown while starting the activity is swallowed, and a null context
            // launches nothing.
            kotlin.runCatching {
                context?.apply {
                    startActivity(Intent(this, UserMergeActivity::class.java))
                }
            }
        }
    }

    /**
     * Back presses are consumed without calling super, so the screen closes only through finish()
     * in the result handlers.
     */
    override fun onBackPressed() {
        // do nothing
    }

    private fun onStatusResult(response: Response<Any?>) {
        if (response.isSuccess) {
            viewModel.userMergeQuery()
        } else {
            // A failed merge request closes the screen without running the query.
            finish()
        }
    }

    private fun onQueryResult(response: Response<UserMergeQueryBean>?) {
        response ?: return
        if (response.isSuccess) {
            val result = response.data
            binding.tvTipsTitle.text = result?.text
            binding.tvTipsSubTitle.text = result?.timeText

            val status = result?.isMergeData
            // Any other flag value, including null when the body is missing, leaves the screen
            // open with the updated texts, and this class issues no further query.
            if (status == "0") {
                Messenger.getInstance().dispatch(10003, Bundle())
                finish()
            }
        }
    }


    override fun initView() {
        setActivityTitle(getString(R.string.app_my_settings_data_merge))
        initLeftIcon(0)

        binding.ivLoading.loadAsGif(R.drawable.ic_gif_user_merge)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        viewModel.mergeResult.observe(this) { onStatusResult(it) }
        viewModel.queryResult.observe(this) { onQueryResult(it) }
        viewModel.userMerge()
    }
}
