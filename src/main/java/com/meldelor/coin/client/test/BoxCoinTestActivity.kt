/*
 * A manual test screen that classifies a single picked image. Tapping the album button requests
 * media-image permission, opens a chooser for one item and loads it into a Bitmap with Glide.
 * DetectManager.detectClasses then classifies that Bitmap, and its result is shown as a text
 * label.
 */
package com.meldelor.coin.client.test

import android.graphics.Bitmap
import com.beldevik.aiscanbase.tflite.DetectManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.meldelor.coin.client.databinding.ActivityBoxCoinTestBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.permission.WPTPermission

class BoxCoinTestActivity : BaseActivity<BaseViewModel,ActivityBoxCoinTestBinding>() {
    override fun initView() {
        binding.tvAlbum.setOnSafeClick {
            // The trailing lambda passed after onGranted is empty, so that path does nothing on
            // this screen.
            WPTPermission.requestMediaImages(this, withCamera = false, onGranted = {
                ImageChooser(context2).chooseMedia(1,object :ImageChooser.ChooseMediaCallback{
                    override fun onMediaChosen(list: List<String>) {
                        // getOrNull(0) gives null instead of throwing when the returned list is
                        // empty. Only the first chosen path is loaded.
                        Glide.with(this@BoxCoinTestActivity).asBitmap().load(list.getOrNull(0)).into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // The callback result may be null. `it?.type` then evaluates to
                                // null and falls to the "else" label.
                                DetectManager.detectClasses(resource){
                                    // Maps the numeric type to a fixed label, for example type 2 →
                                    // "评级盒子币_古钱币". Any value outside 0–3 shows "else".
                                    binding.tvZXD.text=when(it?.type){
                                        0 -> "裸币_古钱币"
                                        1 -> "裸币_机制币"
                                        2 -> "评级盒子币_古钱币"
                                        3 -> "评级盒子币_机制币"
                                        else -> "else"
                                    }
                                }
                            }
                        })
                    }
                })
            }) {

            }
        }
    }

    override fun initData() {
    }

}
