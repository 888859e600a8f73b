/*
 * Publishes translation results into one of five LiveData streams, chosen by a type string from
 * "1" to "5". translate first tries on-device generation through GenAiPromptUtil when it reports
 * the model ready, collecting a stream of TranslateBean items. An item whose isGenAiTranslatedType
 * is 1, or a model that is not ready, sends a TranslateService request over HttpX.syncRetrofit
 * instead. Both paths attach the caller's uri to type-5 results, and onCleared releases the
 * generator.
 */
package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.TranslateBean
import com.meldelor.coin.client.service.TranslateService
import com.meldelor.coin.client.util.gemininano.GeminiNanoDownloadTipsDialog
import com.meldelor.coin.client.util.gemininano.GenAiPromptUtil
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class TranslateViewModel : BaseViewModel() {

    /**
     * Receives viewModelScope; every read goes through ?., so while this is null isModelReady
     * never returns true and translate goes straight to the HTTP path.
     */
    private var genAiPromptUtil: GenAiPromptUtil? = GenAiPromptUtil(viewModelScope)

    /** 返回已经翻译过的内容  */
    val typeOneResult: MutableLiveData<Response<TranslateBean?>> = MutableLiveData()
    /**
     * Each of these fields receives results only for its matching type string; a type outside
     * "1".."5", or a null type, updates none of them.
     */
    val typeFourResult: MutableLiveData<Response<TranslateBean?>> = MutableLiveData()
    val typeThreeResult: MutableLiveData<Response<TranslateBean?>> = MutableLiveData()
    val typeTwoResult: MutableLiveData<Response<TranslateBean?>> = MutableLiveData()
    val typeFiveResult: MutableLiveData<Response<TranslateBean?>> = MutableLiveData()

    /**
     *
     * @param sourceText 原始文本
     * @param targetLang 把文本翻译成目标语言
     * @param type 类型 1~5，决定结果发布到哪个 LiveData
     * @param uri 当 type 为 5 时设置给 TranslateBean 的 coinCommentUri 属性
     */
    fun translate(type: String?, uri: String?, sourceText: String? = null, targetLang: String? = null) {
        // Showing the download hint does not block, and the ready check below still picks local or
        // HTTP translation within this same call.
        if (genAiPromptUtil?.isModelDownloadable() == true) {
            GeminiNanoDownloadTipsDialog.showIfNeeded()
        }

        if (genAiPromptUtil?.isModelReady() == true) {
            // 模型已下载，直接调用本地AI
            viewModelScope.launch {
                // A null sourceText or targetLang becomes an empty string in the prompt. collect
                // runs once per emitted item, so each successful item overwrites the chosen
                // LiveData, and each item flagged 1 starts its own HTTP request.
                genAiPromptUtil!!.streamingInference(genAiPromptUtil!!.buildTranslationPrompt(sourceText.orEmpty(), targetLang.orEmpty()))
                    .collect { __translateBean ->

                        if (__translateBean.isGenAiTranslatedType != 1) {
                            // 翻译成功
                            when (type) {
                                "1" -> typeOneResult.value = Response.success(
                                    TranslateBean(
                                        __translateBean.resultTxt,
                                        __translateBean.isGenAiTranslatedType
                                    ), 0
                                )
                                "2" -> typeTwoResult.value = Response.success(
                                    TranslateBean(
                                        __translateBean.resultTxt,
                                        __translateBean.isGenAiTranslatedType
                                    ), 0
                                )
                                "3" -> typeThreeResult.value = Response.success(
                                    TranslateBean(
                                        __translateBean.resultTxt,
                                        __translateBean.isGenAiTranslatedType
                                    ), 0
                                )
                                "4" -> typeFourResult.value = Response.success(
                                    TranslateBean(
                                        __translateBean.resultTxt,
                                        __translateBean.isGenAiTranslatedType
                                    ), 0
                                )
                                "5" -> {
                                    // The new TranslateBean carries only the text and flag, so the
                                    // uri must be set before posting; with type "5" and uri "u",
                                    // observers get a result whose coinCommentUri is "u".
                                    val translateBean = TranslateBean(
                                        __translateBean.resultTxt,
                                        __translateBean.isGenAiTranslatedType
                                    )
                                    translateBean.coinCommentUri = uri
                                    typeFiveResult.value = Response.success(translateBean, 0)
                                }
                                else -> {
                                }
                            }
                        } else {
                            // Localized Ai translation failure
                            // 翻译失败
                            requestTranslationHttp(type, uri)
                        }
                    }
            }
        } else {
            // Fallback taken when genAiPromptUtil is null or the model is not ready.
            requestTranslationHttp(type, uri)
        }


    }

    override fun onCleared() {
        super.onCleared()
        // Frees the local generator when the ViewModel is destroyed; ?. makes this a no-op if the
        // holder is null.
        genAiPromptUtil?.releaseGenerator()
    }

    /**
     * Sets up a Service for TranslateService and routes its Response by type in the setOnPrepare
     * callback; the final no-argument request() comes after every setter in the chain.
     */
    private fun requestTranslationHttp(type: String?, uri: String?) {
        Service(TranslateService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                service.translate(
                    type,
                    uri
                )
            }
            .setOnPrepare { response ->
                when (type) {
                    "1" -> typeOneResult.value = response
                    "2" -> typeTwoResult.value = response
                    "3" -> typeThreeResult.value = response
                    "4" -> typeFourResult.value = response
                    "5" -> {
                        // Type 5 writes uri into the response data before publishing; when data is
                        // null the uri is dropped and the response is still posted.
                        val data = response.data
                        data?.coinCommentUri = uri
                        typeFiveResult.value = response
                    }
                }
            }
            .request()
    }

    companion object

}
