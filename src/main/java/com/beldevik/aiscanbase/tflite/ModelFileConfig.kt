/*
 * Keeps three model pairs on the device in step with a remote config: a target (coin) detector, a
 * box detector and a blur detector, each made of a .bin and a .param file. downloadModels starts
 * one IO coroutine per model. Each coroutine hashes its local pair and returns early unless the
 * config gives both URLs and sets upgrade to "1". It also skips when both local MD5s already equal
 * the config. Otherwise it downloads both files into temp names at the same time, checks their
 * MD5, renames them over the live names and stores the version. The getters report file hashes or
 * stored versions, with fixed fallbacks, and box and blur only run after enableBoxModelDownload
 * has set a stored flag.
 */
package com.beldevik.aiscanbase.tflite

import android.content.Context
import android.util.Log

import com.beldevik.aiscanbase.bean.ModelItemBean
import com.beldevik.aiscanbase.bean.RemoteModelResult
import com.beldevik.aiscanbase.download.BeldeVikDownloader
import com.beldevik.aiscanbase.interfaces.OnModelDownloadListener
import com.beldevik.aiscanbase.localstore.BeldeVikLocalStore
import com.beldevik.aiscanbase.utils.AiFileUtil
import com.beldevik.aiscanbase.utils.AiLogger
import com.beldevik.aiscanbase.utils.HashUtils
import com.beldevik.aiscanbase.utils.ObjectUtils

import java.io.File
import java.security.MessageDigest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Holds no state of its own apart from the shared scope and the local-store keys. File names are
 * fixed per model directory, so the check, has and get methods for one model must all use the same
 * names.
 */
object ModelFileConfig {

    /**
     * MainScope combines a SupervisorJob with the main dispatcher, and every launch here switches
     * to Dispatchers.IO. Nothing in this object cancels the scope, so the checks keep running
     * after the caller returns.
     */
    private val scope: CoroutineScope = MainScope()

    /**
     * Checks a downloaded file against the config's hash. A null file, or a null or empty expected
     * value, is always a mismatch, so a config without md5 entries can never install a download.
     * The comparison ignores case, so "AB12" matches "ab12".
     */
    private fun matchesMd5(file: File?, expected: String?): Boolean {
        if (file == null || expected.isNullOrEmpty()) {
            return false
        }
        val actual = HashUtils.computeFileDigest(MessageDigest.getInstance("MD5"), file)
        return actual.equals(expected, ignoreCase = true)
    }

    /**
     * The three save helpers write a version under a per-model key, which the matching get*Version
     * method reads. A null version leaves the previous stored value in place.
     */
    private fun saveBlurVersion(version: String?) {
        if (version == null) {
            return
        }
        BeldeVikLocalStore.getDefaultStore().putString("AI_SAVE_BLUR_VERSION", version)
    }

    private fun saveBoxVersion(version: String?) {
        if (version == null) {
            return
        }
        BeldeVikLocalStore.getDefaultStore().putString("AI_SAVE_BOX_VERSION", version)
    }

    private fun saveTargetVersion(version: String?) {
        if (version == null) {
            return
        }
        BeldeVikLocalStore.getDefaultStore().putString("AI_SAVE_TARGET_VERSION", version)
    }


    /**
     * Returns at once, and any listener calls arrive later on an IO thread. onBlurDownloadStart
     * fires only when a download actually begins. onBlurDownloadEnd fires only after both files
     * pass the MD5 check and are renamed, so a failed attempt produces a start with no end.
     */
    private fun checkBlurDetectModel(
        context: Context,
        modelInfo: ModelItemBean?,
        listener: OnModelDownloadListener?
    ) {
        scope.launch(Dispatchers.IO) {

            val assetsDir = AiFileUtil.getBlurDir(context)
            val blurBinFile = File(assetsDir, "Original_blur-fp16.bin")
            val blurParamFile = File(assetsDir, "Original_blur-fp16.param")
            val tempBinFile = File(assetsDir, "Original_Temp_blur-fp16.bin")
            val tempParamFile = File(assetsDir, "Original_Temp_blur-fp16.param")
            // The local hashes are taken and logged before the config is examined, even when the
            // config turns out to need no work.
            val blurBinMd5 = HashUtils.computeFileDigest(MessageDigest.getInstance("MD5"), blurBinFile)
            val blurParamMd5 = HashUtils.computeFileDigest(MessageDigest.getInstance("MD5"), blurParamFile)
            AiLogger.logDownload("blur加密过的原文件：bin文件MD5 = $blurBinMd5 param文件MD5 = $blurParamMd5")

            // Nothing is fetched when there is no download entry or when either URL is null.
            if (modelInfo?.download == null) {
                return@launch
            }
            val bin = modelInfo.download?.bin ?: return@launch
            val param = modelInfo.download?.param ?: return@launch
            val isUpgrade = modelInfo.upgrade
            // Any upgrade value other than "1", including null, leaves the local files untouched.
            if (isUpgrade == "1") {
                // The skip test needs both files to match, and it compares case-sensitively,
                // unlike matchesMd5. For example, if bin matches but param differs, both files are
                // downloaded again.
                if (!ObjectUtils.isEmpty(blurBinMd5)
                    && modelInfo.md5?.bin == blurBinMd5
                    && !ObjectUtils.isEmpty(blurParamMd5)
                    && modelInfo.md5?.param == blurParamMd5
                ) {
                    AiLogger.logDownload("blur模型 直接用，不需要更新")
                    return@launch
                }
                listener?.onBlurDownloadStart()
                // Both files download at the same time as child coroutines into temp names, so a
                // half-written download never replaces the live files.
                val binDeferred = async {
                    BeldeVikDownloader.downloadModelSuspend(
                        context,
                        bin,
                        tempBinFile,
                        "blur 下载bin"
                    )
                }
                val paramDeferred = async {
                    BeldeVikDownloader.downloadModelSuspend(
                        context,
                        param,
                        tempParamFile,
                        "blur 下载param"
                    )
                }
                // Both results are collected before any check, so the pair is judged together. The
                // order of the awaits does not matter, because both downloads are already running.
                val binResult = binDeferred.await()
                val paramResult = paramDeferred.await()
                Log.e("download", "blur 下载完成 bin = $binResult param = $paramResult")
                if (binResult.isSuccess && paramResult.isSuccess) {
                    // The files are installed only when both downloads succeed and both hashes
                    // match. The bin file is renamed first, and the param file only if the bin
                    // rename returned true, because && short-circuits.
                    if (!matchesMd5(binResult.file, modelInfo.md5?.bin)
                        || !matchesMd5(paramResult.file, modelInfo.md5?.param)
                    ) {
                        binResult.file?.delete()
                        paramResult.file?.delete()
                        AiLogger.logDownload("blur模型文件MD5校验失败了")
                    } else if (binResult.file?.renameTo(blurBinFile) == true &&
                        paramResult.file?.renameTo(blurParamFile) == true
                    ) {
                        AiLogger.logDownload("blur文件下载成功了，可以解密使用了")
                        // The version is saved only after both renames succeed, so getBlurVersion
                        // keeps its old value after any failed step.
                        saveBlurVersion(modelInfo.version)
                        listener?.onBlurDownloadEnd()
                    }
                } else {
                    AiLogger.logDownload("blur模型文件下载失败了")
                }
            }
        }

    }

    /**
     * Follows the same flow as the blur check, but over the box directory and the best-fp16 file
     * names, and it reports through the box listener callbacks.
     */
    private fun checkBoxDetectModel(
        context: Context,
        modelInfo: ModelItemBean?,
        listener: OnModelDownloadListener?
    ) {
        scope.launch(Dispatchers.IO) {
            val assetsDir = AiFileUtil.getBoxDir(context)
            val boxBinFile = File(assetsDir, "Original_best-fp16.bin")
            val boxParamFile = File(assetsDir, "Original_best-fp16.param")
            val tempBinFile = File(assetsDir, "Original_Temp_best-fp16.bin")
            val tempParamFile = File(assetsDir, "Original_Temp_best-fp16.param")
            val boxBinMd5 = HashUtils.computeFileDigest(MessageDigest.getInstance("MD5"), boxBinFile)
            val boxParamMd5 = HashUtils.computeFileDigest(MessageDigest.getInstance("MD5"), boxParamFile)
            AiLogger.logDownload("box加密过的原文件：bin文件MD5 = $boxBinMd5 param文件MD5 = $boxParamMd5")

            if (modelInfo?.download == null) {
                return@launch
            }
            val bin = modelInfo.download?.bin ?: return@launch
            val param = modelInfo.download?.param ?: return@launch

            val isUpgrade = modelInfo.upgrade
            if (isUpgrade == "1") {
                if (!ObjectUtils.isEmpty(boxBinMd5)
                    && modelInfo.md5?.bin == boxBinMd5
                    && !ObjectUtils.isEmpty(boxParamMd5)
                    && modelInfo.md5?.param == boxParamMd5
                ) {
                    AiLogger.logDownload("box模型 直接用，不需要更新")
                    return@launch
                }
                // This is the first listener call; none is made when the upgrade gate or the skip
                // test returns early.
                listener?.onBoxDownloadStart()
                val binDeferred = async {
                    BeldeVikDownloader.downloadModelSuspend(
                        context,
                        bin,
                        tempBinFile,
                        "box 下载bin"
                    )
                }
                val paramDeferred = async {
                    BeldeVikDownloader.downloadModelSuspend(
                        context,
                        param,
                        tempParamFile,
                        "box 下载param"
                    )
                }
                val binResult = binDeferred.await()
                val paramResult = paramDeferred.await()
                Log.e("download", "box 下载完成 bin = $binResult param = $paramResult")
                if (binResult.isSuccess && paramResult.isSuccess) {
                    if (!matchesMd5(binResult.file, modelInfo.md5?.bin)
                        || !matchesMd5(paramResult.file, modelInfo.md5?.param)
                    ) {
                        binResult.file?.delete()
                        paramResult.file?.delete()
                        AiLogger.logDownload("box模型文件MD5校验失败了")
                    } else if (binResult.file?.renameTo(boxBinFile) == true &&
                        paramResult.file?.renameTo(boxParamFile) == true
                    ) {
                        AiLogger.logDownload("box文件下载成功了，可以解密使用了")
                        saveBoxVersion(modelInfo.version)
                        listener?.onBoxDownloadEnd()
                    }
                } else {
                    AiLogger.logDownload("box模型文件下载失败了")
                }
            }

        }
    }

    /**
     * Follows the same flow as the other two checks, over the object-detect directory and the coin
     * file names, but it has no listener callbacks. The whole body sits inside a catch-all, so any
     * Throwable from the directory lookup, hashing or downloading is printed instead of leaving
     * the coroutine.
     */
    private fun checkObjectDetectModel(
        context: Context,
        modelInfo: ModelItemBean?
    ) {
        scope.launch(Dispatchers.IO) {
            try {
                val assetsDir = AiFileUtil.getObjectDetectDir(context)
                val coinBinFile = File(assetsDir, "Original_coin.bin")
                val coinParamFile = File(assetsDir, "Original_coin.param")
                val tempBinFile = File(assetsDir, "Original_Temp_coin.bin")
                val tempParamFile = File(assetsDir, "Original_Temp_coin.param")
                val coinBinMd5 = HashUtils.computeFileDigest(MessageDigest.getInstance("MD5"), coinBinFile)
                val coinParamMd5 = HashUtils.computeFileDigest(MessageDigest.getInstance("MD5"), coinParamFile)
                AiLogger.logDownload("target加密过的原文件：bin文件MD5 = $coinBinMd5 param文件MD5 = $coinParamMd5")

                if (modelInfo?.download == null) {
                    return@launch
                }
                val bin = modelInfo.download?.bin ?: return@launch
                val param = modelInfo.download?.param ?: return@launch

                val isUpgrade = modelInfo.upgrade
                // The same upgrade gate as in the other checks, written as an early return.
                if (isUpgrade != "1") {
                    return@launch
                }

                if (!ObjectUtils.isEmpty(coinBinMd5)
                    && modelInfo.md5?.bin == coinBinMd5
                    && !ObjectUtils.isEmpty(coinParamMd5)
                    && modelInfo.md5?.param == coinParamMd5
                ) {
                    AiLogger.logDownload("目标检测 直接用，不需要更新")
                    return@launch
                }

                // 开始下载
                val binDeferred = async {
                    BeldeVikDownloader.downloadModelSuspend(
                        context,
                        bin,
                        tempBinFile,
                        "target 下载bin"
                    )
                }
                val paramDeferred = async {
                    BeldeVikDownloader.downloadModelSuspend(
                        context,
                        param,
                        tempParamFile,
                        "target 下载param"
                    )
                }
                val binResult = binDeferred.await()
                val paramResult = paramDeferred.await()
                Log.e("download", "目标检测 下载完成 bin = $binResult param = $paramResult")
                if (binResult.isSuccess && paramResult.isSuccess) {
                    if (!matchesMd5(binResult.file, modelInfo.md5?.bin)
                        || !matchesMd5(paramResult.file, modelInfo.md5?.param)
                    ) {
                        binResult.file?.delete()
                        paramResult.file?.delete()
                        AiLogger.logDownload("target模型文件MD5校验失败了")
                    } else if (binResult.file?.renameTo(coinBinFile) == true
                        && paramResult.file?.renameTo(coinParamFile) == true
                    ) {
                        AiLogger.logDownload("target文件下载成功了，可以解密使用了")
                        saveTargetVersion(modelInfo.version)
                    }
                } else {
                    AiLogger.logDownload("target模型文件下载失败了")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Reads the flag that enableBoxModelDownload sets. The flag defaults to false, and any
     * exception from the store also gives false, so box and blur stay off until they are enabled.
     */
    private fun isBoxModelDownloadEnabled(): Boolean {
        return try {
            BeldeVikLocalStore.getDefaultStore().getBoolean("AI_IS_ENABLE_BOX_MODEL_FILE_DOWNLOAD", false)
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 检查blur模型文件是否存在
     */
    fun hasBlurModelFiles(context: Context): Boolean {
        // Only checks that both files exist; it does not check their hash or size.
        val assetsDir = AiFileUtil.getBlurDir(context)
        val blurBinFile = File(assetsDir, "Original_blur-fp16.bin")
        val blurParamFile = File(assetsDir, "Original_blur-fp16.param")
        return blurBinFile.exists() && blurParamFile.exists()
    }

    /**
     * 检查box模型文件是否存在
     */
    fun hasBoxModelFiles(context: Context): Boolean {
        val assetsDir = AiFileUtil.getBoxDir(context)
        val boxBinFile = File(assetsDir, "Original_best-fp16.bin")
        val boxParamFile = File(assetsDir, "Original_best-fp16.param")
        return boxBinFile.exists() && boxParamFile.exists()
    }

    /**
     * 下载目标检测模型，开启后再下载 box、blur 模型
     * 本地文件的md5跟从服务器获取的md5不一致才下载
     * 下载成功后把临时文件重命名后放入目录
     */
    fun downloadModels(
        context: Context, remoteModel: RemoteModelResult,
        listener: OnModelDownloadListener?
    ) {

        // 目标对象检测模型
        checkObjectDetectModel(context, remoteModel.target)

        // box、blur模型
        if (isBoxModelDownloadEnabled()) {
            // The two checks launch independently, so the box and blur downloads can overlap with
            // each other and with the target download. downloadModels itself returns before any of
            // them finishes.
            checkBoxDetectModel(context, remoteModel.box, listener)
            checkBlurDetectModel(context, remoteModel.blur, listener)
        }

    }

    /**
     * 获取blur模型的bin文件md5
     */
    fun getBlurBinMd5(context: Context): String {
        val assetsDir = AiFileUtil.getBlurDir(context)
        val file = File(assetsDir, "Original_blur-fp16.bin")
        val str = HashUtils.computeFileDigest(MessageDigest.getInstance("MD5"), file)
        // When the digest is empty as ObjectUtils judges it, the placeholder "1" is returned, so
        // callers always receive a non-empty string.
        return if (ObjectUtils.isNotEmpty(str)) str else "1"
    }

    /**
     * 获取blur模型的param文件md5
     */
    fun getBlurParamMd5(context: Context): String {
        val assetsDir = AiFileUtil.getBlurDir(context)
        val file = File(assetsDir, "Original_blur-fp16.param")
        val str = HashUtils.computeFileDigest(MessageDigest.getInstance("MD5"), file)
        return if (ObjectUtils.isNotEmpty(str)) str else "1"
    }

    /**
     * 获取blur模型的版本
     */
    fun getBlurVersion(): String {
        // Returns "1" until a blur download has completed and saved its version.
        return BeldeVikLocalStore.getDefaultStore().getString("AI_SAVE_BLUR_VERSION", "1")
    }

    /**
     * 获取box模型的bin文件md5
     */
    fun getBoxBinMd5(context: Context): String {
        val assetsDir = AiFileUtil.getBoxDir(context)
        val file = File(assetsDir, "Original_best-fp16.bin")
        val str = HashUtils.computeFileDigest(MessageDigest.getInstance("MD5"), file)
        return if (ObjectUtils.isNotEmpty(str)) str else "1"
    }

    /**
     * 获取box模型的param文件md5
     */
    fun getBoxParamMd5(context: Context): String {
        val assetsDir = AiFileUtil.getBoxDir(context)
        val file = File(assetsDir, "Original_best-fp16.param")
        val str = HashUtils.computeFileDigest(MessageDigest.getInstance("MD5"), file)
        return if (ObjectUtils.isNotEmpty(str)) str else "1"
    }

    /**
     * 获取box模型的版本
     */
    fun getBoxVersion(): String {
        // Returns "1" until saveBoxVersion has stored a value after a successful install.
        return BeldeVikLocalStore.getDefaultStore().getString("AI_SAVE_BOX_VERSION", "1")
    }


    /**
     * 获取目标对象检测模型的bin文件md5
     */
    fun getTargetBinMd5(context: Context): String {
        val assetsDir = AiFileUtil.getObjectDetectDir(context)
        val file = File(assetsDir, "Original_coin.bin")
        val str = HashUtils.computeFileDigest(MessageDigest.getInstance("MD5"), file)
        // Unlike the box and blur getters, the target getters fall back to a fixed hex string
        // instead of "1", so an absent target file still reports a value shaped like a hash.
        return if (ObjectUtils.isNotEmpty(str)) str else "08b7927cc8d2977c3da4f983d1d9a670"
    }

    /**
     * 获取目标对象检测模型的param文件md5
     */
    fun getTargetParamMd5(context: Context): String {
        val assetsDir = AiFileUtil.getObjectDetectDir(context)
        val file = File(assetsDir, "Original_coin.param")
        val str = HashUtils.computeFileDigest(MessageDigest.getInstance("MD5"), file)
        return if (ObjectUtils.isNotEmpty(str)) str else "af2ead497e53ecb174baca449b063aed"
    }

    /**
     * 获取目标对象检测模型的版本
     */
    fun getTargetVersion(): String {
        // Falls back to a fixed version string when saveTargetVersion has never stored one.
        return BeldeVikLocalStore.getDefaultStore().getString("AI_SAVE_TARGET_VERSION", "2025090801")
    }


    /**
     * Stores the flag with no code here to clear it, so every later downloadModels call also
     * checks box and blur.
     */
    fun enableBoxModelDownload() {
        BeldeVikLocalStore.getDefaultStore().putBoolean("AI_IS_ENABLE_BOX_MODEL_FILE_DOWNLOAD", true)
    }

    /**
     * 检查目标对象检测模型文件是否存在
     */
    fun hasTargetModelFiles(context: Context): Boolean {
        // Like the other has* methods, only checks that both files exist, using the same names
        // that checkObjectDetectModel renames into.
        val assetsDir = AiFileUtil.getObjectDetectDir(context)
        val coinBinFile = File(assetsDir, "Original_coin.bin")
        val coinParamFile = File(assetsDir, "Original_coin.param")
        return coinBinFile.exists() && coinParamFile.exists()
    }

}
