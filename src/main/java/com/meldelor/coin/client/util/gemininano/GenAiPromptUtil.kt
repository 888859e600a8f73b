/*
 * Wraps an ML Kit GenAI prompt client for on-device Gemini Nano and uses it to translate user
 * comments. The constructor builds the client and starts a background status check. That check
 * sets the readiness and downloadability flags and, once the model is present, shows a dialog on
 * the main thread. Callers build a prompt with buildTranslationPrompt and pass it to
 * streamingInference, which returns a cold Flow of growing partial texts closed by one final
 * result. releaseGenerator closes the client when the owner is done with it.
 */
package com.meldelor.coin.client.util.gemininano

import com.google.mlkit.genai.common.GenAiException
import com.google.mlkit.genai.prompt.Generation
import com.google.mlkit.genai.prompt.Generator
import com.google.mlkit.genai.prompt.GeneratorOptions
import com.google.mlkit.genai.prompt.content
import com.google.mlkit.genai.prompt.generationRequest
import com.google.mlkit.genai.prompt.generatorOptions
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.language.LanguageUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

/**
 * The passed scope runs the status-check coroutine, so cancelling that scope also cancels a check
 * still in progress.
 */
class GenAiPromptUtil(viewModelScope: CoroutineScope) {
    private val scope = viewModelScope

    /**
     * Stays null if construction fails in init; every later call then does nothing, and
     * streamingInference emits nothing at all.
     */
    private var generator: Generator? = null

    //当前模型是否可用于推理
    private var modelReady = false
    fun isModelReady() = modelReady

    //当前模型是否可下载
    private var modelDownloadable = false
    fun isModelDownloadable() = modelDownloadable

    /**
     * Any exception from building the options or the client is printed and swallowed, leaving
     * generator null and both flags false.
     */
    init {
        runCatching {
            val options =
                generatorOptions { this@GenAiPromptUtil.configureGeneratorOptions(this) }
            generator = Generation.getClient(options)
            checkGeminiNanoState()
        }.onFailure { it.printStackTrace() }
    }


    /**
     * Runs on Dispatchers.Default; status values other than 0 to 3 match no branch and change
     * nothing.
     */
    private fun checkGeminiNanoState() {
        scope.launch(Dispatchers.Default) {
            runCatching {
                // 模型可用性状态检查
                val status = generator?.getFeatureStatus()
                val name = generator?.getBaseModelName()
                WPTLogger.error("tag", "Gemini Nano status = $status generator = $name")
                when (status) {
                    0 -> {
                        // 此设备不支持Gemini Nano
                        WPTLogger.error("tag", "此设备不支持Gemini Nano")
                    }

                    1 -> {
                        // Gemini Nano可以在此设备上下载，但目前尚未下载
                        WPTLogger.error("tag", "Gemini Nano可以在此设备上下载，但目前尚未下载")
                        modelDownloadable = true
                    }

                    2 -> {
                        //Gemini Nano目前正在下载中
                        WPTLogger.error("tag", "Gemini Nano目前正在下载中")
                    }

                    3 -> {
                        //Gemini Nano当前已下载并可在此设备上使用
                        WPTLogger.error("tag", "Gemini Nano当前已下载并可在此设备上使用")
                        // Set before switching to Main, so the flag stays true even if showing the
                        // dialog fails.
                        modelReady = true
                        //展示Gemini Nano的下载
                        withContext(Dispatchers.Main) {
                            delay(400)
                            GeminiNanoDownloadSuccessDialog.showIfNeeded()
                        }
                    }
                }
            }.onFailure {
                // Failures only get logged, so the flags keep their previous (false) values.
                WPTLogger.error("tag", "Gemini Nano GenAi 异常 ${it.message}")
                if (it is GenAiException) {
                    WPTLogger.error("tag", "Gemini Nano GenAi 异常 ${it.errorCode}")
                    it.errorCode
                }
            }.getOrNull()
        }
    }

    /**
     * Asks for a single candidate, so each streamed chunk belongs to one answer.
     */
    private fun configureGeneratorOptions(builder: GeneratorOptions.Builder) {
        builder.setContext(ContextHolder.getApplication())
        builder.setCandidateCount(1)
    }

    /**
     * Closes the client but leaves the field and both flags as they were.
     */
    fun releaseGenerator() {
        generator?.close()
    }


    /**
     * The target language is read from LanguageUtil at each call, and the text goes in verbatim at
     * the end; trimIndent only drops the leading and trailing blank lines here.
     */
    fun buildTranslationPrompt(text: String, fromLanguage: String): String {
        val stringBuilder = """
You are a professional translator for user-generated product comments in a global marketplace.

Translate the text from $fromLanguage to ${LanguageUtil.getLanguage()}.

Rules:
- Always produce a natural, idiomatic, and conversational translation that a native speaker would actually say. Do not translate word-for-word.

- Preserve the emotional tone, humor, sarcasm, or intensity of the original.
- When multiple translations are possible, prefer the most common phrasing used in real-life conversation.
- Keep emojis, hashtags, @mentions, URLs, product/brand names, numbers, and currency symbols exactly as they are.
- If the text is meaningless, untranslatable, or already in the target language, output it unchanged.
- Do not output any extra symbols, brackets, or quotation marks. Output only the translated text.

Text: $text
        """.trimIndent()
        WPTLogger.error("tag", "stringBuilder = $stringBuilder")
        return stringBuilder

    }

    /**
     * isGenAiTranslatedType 0 正在返回数据
     * isGenAiTranslatedType 1 返回数据异常
     * isGenAiTranslatedType 2 返回数据全部结束 • 如果是大模型翻译结果 • 返回正常数据
     */
    data class GenerationRequestResult(
        var isGenAiTranslatedType: Int?,
        val resultTxt: String?,
    )

    /**
     * Each chunk is appended and re-emitted as type 0 with the whole text so far. Chunks "Hel" and
     * "lo" emit "Hel" and then "Hello", followed by type 2 with "Hello". On an error the final
     * result is instead type 1 with null text.
     */
    fun streamingInference(prompt: String): Flow<GenerationRequestResult> = flow {
        /**
         * Declared inside the flow builder, so each new collection starts again from empty text.
         */
        var stringBuilder: String = ""
        val request = generationRequest {
            addContent(content {
                addText(prompt)
            })
        }
        /**
         * onCompletion sits before catch, so the type-1 result is emitted first and catch then
         * stops the upstream exception from reaching the collector.
         */
        generator?.generateContentStream(request)?.onCompletion {
            val isError = (it != null)
            val type = if (isError) 1 else 2
            emit(
                GenerationRequestResult(
                    isGenAiTranslatedType = type,
                    resultTxt = if (isError) null else stringBuilder
                )
            )
            if (it is GenAiException) {
                WPTLogger.error("tag", "流式推理异常：${it.errorCode}")
                it.errorCode
            }
            WPTLogger.error("tag", "流式推理结束 是否异常：${it?.message} ${stringBuilder}")
        }?.catch { it.printStackTrace() }?.collect { result ->
            val text = result.text
            WPTLogger.error("tag", text.toString())
            stringBuilder += text

            emit(GenerationRequestResult(isGenAiTranslatedType = 0, resultTxt = stringBuilder))
        }
    }
}
