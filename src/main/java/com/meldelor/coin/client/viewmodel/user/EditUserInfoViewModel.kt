/*
 * Uploads an image file and then sets its returned URL as the user's head image, which is
 * published through avatarUrl. uploadImage shows loading and sends the upload. onImageUploaded
 * passes a non-empty URL to submit. submit's result handler, onSubmitResult, posts the URL only
 * when the server answers 1.
 */
package com.meldelor.coin.client.viewmodel.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.service.CommunityService
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

import retrofit2.Retrofit

class EditUserInfoViewModel : BaseViewModel() {

    val avatarUrl = MutableLiveData<String>()

    fun uploadImage(filePath: String) {
        showLoading()
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit(::coinRetrofit)
            .request { api -> getUploadImgBody(filePath).let { api.uploadSingleImg(it) } }
            .setOnPrepare(::onImageUploaded)
            .request()
    }

    /**
     * Ignores the Retrofit it is given and returns the shared HttpX.syncRetrofit instead.
     */
    private fun coinRetrofit(retrofit: Retrofit): Retrofit = HttpX.syncRetrofit

    private fun onImageUploaded(response: Response<FileUploadBean?>) {
        if (response.isSuccess) {
            val data = response.data
            if (ObjectUtils.isNotEmpty(data?.url)) {
                // The double bang cannot throw here, because the check above has already confirmed
                // that the url is non-empty.
                submit(response.data?.url!!)
            }
        }
        // This runs after submit has only started, so loading is hidden before the head image
        // request returns. It is also hidden when the upload fails or no URL comes back.
        hideLoading()
    }

    private fun submit(url: String) {
        Service(CommunityService::class.java, viewModelScope)
            .setInitRetrofit(::communityRetrofit)
            .request { api -> api.setHeadImg(url) }
            .setOnPrepare { response -> onSubmitResult(url, response) }
            .setSkipWhen { true }
            .request()
    }

    private fun communityRetrofit(retrofit: Retrofit): Retrofit = HttpX.syncRetrofit

    private fun onSubmitResult(url: String, response: Response<Int>) {
        if (response.isSuccess && ObjectUtils.isNotEmpty(response.data)) {
            // Only a data value of exactly 1 updates avatarUrl. Any other value leaves the old
            // avatar in place.
            if((response.data as? Int) == 1){
                avatarUrl.postValue(url)
            }
        }
    }
}
