/*
 * View model for the camera screen, holding one private LiveData of any type on top of
 * BaseViewModel.
 */
package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

/**
 * 相机界面
 */
class CoinRecognitionCameraViewModel : BaseViewModel() {

    private val cameraResultLiveData = MutableLiveData<Any>()

}
