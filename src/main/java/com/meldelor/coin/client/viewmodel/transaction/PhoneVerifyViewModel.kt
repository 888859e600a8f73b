/*
 * Drives a phone-binding flow: request a verification code, fetch the bind-phone info, then submit
 * the code for checking. Each call builds its own Service in viewModelScope with
 * HttpX.syncRetrofit. On success it unwraps response.data into a LiveData, so observers get the
 * payload rather than the Response wrapper. Only the final check shows loading, which its
 * setOnPrepare callback hides.
 */
package com.meldelor.coin.client.viewmodel.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.transation.VerifyCodeBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class PhoneVerifyViewModel : BaseViewModel() {

    /** 获取验证码结果 */
    val verifyCode = MutableLiveData<Any?>()

    /** 获取绑定手机号信息结果 */
    val bindPhoneResult = MutableLiveData<Any?>()

    /** 验证码校验结果 */
    val checkResult = MutableLiveData<VerifyCodeBean>()

    /**
     * 获取验证码
     */
    fun getVerifyCode(phone: String? ,regionCode :String? ) {

        // Nothing here checks phone or regionCode, so null values reach the service as they are.
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service: TransactionService ->
                service.getVerifyCode(
                    phoneNumber = phone,
                    phoneCountryCode = regionCode
                )
            }
            .setOnSuccess { response ->
                verifyCode.value = response.data
            }
            .requestJob()
    }

    /**
     * 获取绑定手机号信息
     */
    fun bindPhoneInfo(phoneNumber: String?) {

        // The phone number is passed to the service as its uri argument.
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service: TransactionService ->
                service.getBindPhoneInfo(
                    uri = phoneNumber
                )
            }
            .setOnSuccess { response ->
                bindPhoneResult.value = response.data
            }
            .requestJob()
    }

    /**
     * 验证码校验
     */
    fun checkVerifyCode(phone: String?,code : String?,region: String?,signature: String?) {

        // Loading starts here, before the Service is built, and is paired with the hideLoading
        // call in setOnPrepare below.
        showLoading()

        // Only the success callback assigns checkResult, so a check that does not succeed leaves
        // the previous value in place.
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service: TransactionService ->
                service.bindPhone(
                    phoneNumber = phone,
                    code = code,
                    phoneCountryCode = region,
                    uri = signature
                )
            }
            .setOnSuccess { response ->
                checkResult.value = response.data
            }
            .setOnPrepare {
                // This class clears the loading state nowhere else, so this callback must stay
                // registered or the loading shown above is never hidden by this code.
                hideLoading()
            }
            .requestJob()
    }
}
