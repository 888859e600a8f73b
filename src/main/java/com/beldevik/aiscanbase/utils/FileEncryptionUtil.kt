/*
 * Entry points for copying or decrypting model files with a key. Both close the given stream and
 * return false, decryptFile by delegating to copyWithKey, so callers see the same result from
 * either.
 */
package com.beldevik.aiscanbase.utils

import java.io.File
import java.io.InputStream

/**
 * 模型文件加解密
 *
 * Stand-in: the model files' cipher is not part of this tree and is not rebuilt here, so no model
 * file is decrypted. Each call closes its input and reports failure, and the detectors then stay
 * without a model (they are stand-ins too on this machine).
 */
object FileEncryptionUtil {

    @JvmStatic
    fun copyWithKey(input: InputStream, output: File, key: String): Boolean {
        input.close()
        return false
    }

    @JvmStatic
    fun decryptFile(input: InputStream, output: File, key: String): Boolean {
        return copyWithKey(input, output, key)
    }
}
