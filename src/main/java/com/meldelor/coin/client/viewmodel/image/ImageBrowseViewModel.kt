/*
 * Replaces the front or back image of a collected item. It uploads a local file with the inherited
 * uploadImageToCdn, then sends the returned url with the item's uri and a display mode to
 * CoinService.updateCollectImg. The loading indicator is shown on the caller-supplied
 * BaseViewModel, not on this one, and is hidden again through onReplaceDone. Success data lands in
 * resultData.
 */
package com.meldelor.coin.client.viewmodel.image

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.collect.UpdateCollectImgBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.base.viewmodel.FileUpdateViewModel
import kotlinx.coroutines.async
import retrofit2.Retrofit

class ImageBrowseViewModel:FileUpdateViewModel() {

    val resultData = MutableLiveData<UpdateCollectImgBean?>()

    private fun postImageResult(res: Response<UpdateCollectImgBean>) {
        resultData.postValue(res.data)
    }

    /**
     * This is an extension on BaseViewModel, so hideLoading reaches the vm passed to replaceImage.
     * The response argument is ignored.
     */
    private fun BaseViewModel.onReplaceDone(res: Response<*>) {
        hideLoading()
    }

    private fun initCoinRetrofit(): Retrofit {
        return HttpX.syncRetrofit
    }

    /**
     * 替换图片
     *
     * @param vm                  用于显示和隐藏加载状态的vm
     * @param uriStr              藏品uri
     * @param isFront             是否是正面
     * @param currentCollectId    藏品id
     * @param currentCollectName  要上传的本地文件
     * @param isRound             是否是圆图
     */
    fun replaceImage(
        vm: BaseViewModel,
        uriStr: String?,
        isFront: Boolean,
        currentCollectId: String?,
        currentCollectName: String?,
        isRound: Boolean
    ) {
        // Both checks run before showLoading, so an empty or null id or name returns without
        // showing any loading state. They also make the !! on currentCollectName below hold.
        if (ObjectUtils.isEmpty(currentCollectId)) return
        if (ObjectUtils.isEmpty(currentCollectName)) return

        vm.showLoading()

        val body = HashMap<String, String?>()
        // uriStr is stored even when it is null, which is why the map takes nullable values.
        body["collectUri"] = uriStr

        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { initCoinRetrofit() }
            .request { it, ct ->
                val deferredList = it.async {
                    uploadImageToCdn(ct,
                        path = currentCollectName!!,
                        bizType = "identify",
                        bizCode = "coin"
                    )
                }
                // The upload is started with async and awaited at once, so updateCollectImg only
                // runs after the upload has produced its url.
                val processedUrl = deferredList.await()
                // Only the chosen side is set. For example, isFront=true with isRound=false sends
                // collectUri, frontImg and mode "square".
                if (isFront) {
                    body["frontImg"] = processedUrl.url
                } else {
                    body["backImg"] = processedUrl.url
                }
                if (isRound) {
                    body["mode"] = "round"
                } else {
                    body["mode"] = "square"
                }
                return@request ct.updateCollectImg(body)
            }
            .setOnSuccess {
                postImageResult(it)
            }
            .setOnPrepare {
                // Loading is hidden from the prepare callback, which is registered apart from the
                // success callback that fills resultData.
                vm.onReplaceDone(it)
            }
            .request()
    }

}
