/*
 * Full-screen viewer for one image whose URL arrives in the "img_url" extra set by start. Glide
 * loads the image as a bitmap at its original size into binding.image and caches it on disk under
 * DiskCacheStrategy.ALL.
 */
package com.meldelor.coin.client.activity.guide

import android.content.Context
import android.content.Intent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.meldelor.coin.client.databinding.ActivityShippingGuideBinding
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil

class GuideShippingActivity : BaseActivity<BaseViewModel, ActivityShippingGuideBinding>() {

    override fun initView() {
        setActivityTitle("")
        showLoading()

        Glide.with(this)
            .asBitmap()
            // load the image at its original size
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(intent?.getStringExtra("img_url"))
            .into(binding.image)
        // Glide's into() only queues the request, so this runs straight away and not after the
        // image has arrived.
        dismissLoading()
    }

    override fun isBindEnglish(): Boolean {
        return true
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {

    }

    companion object {
        /**
         * The URL is stored as given, and initView reads it back with getStringExtra under the
         * same key.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, GuideShippingActivity::class.java)
            intent.putExtra("img_url", url)
            context.startActivity(intent)
        }
    }

}
