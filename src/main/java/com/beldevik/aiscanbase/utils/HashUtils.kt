/*
 * Hashes a file with a MessageDigest supplied by the caller and returns the result as lowercase
 * hex. The file is fed into the digest in 1024-byte reads, and then each digest byte becomes two
 * hex characters.
 */
package com.beldevik.aiscanbase.utils

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.MessageDigest

object HashUtils {

    private val HEX_LOWER = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    )
    private val HEX_UPPER = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    )

    private fun toHex(bytes: ByteArray, toLowerCase: Boolean): CharArray {
        return encodeHex(bytes, if (toLowerCase) HEX_LOWER else HEX_UPPER)
    }

    private fun encodeHex(data: ByteArray, toDigits: CharArray): CharArray {
        val l = data.size
        // Two characters per byte, high nibble first: byte 0xAB reads as int -85, so (0xf0 and it)
        // ushr 4 = 10 gives 'a', and 0x0f and it = 11 gives 'b'.
        val out = CharArray(l shl  1)
        var i = 0
        var j = 0
        while (i < l) {
            out[j++] = toDigits[0xf0 and data[i].toInt() ushr  4]
            out[j++] = toDigits[0x0f and data[i].toInt()]
            i++
        }
        return out
    }

    private fun updateDigest(digest: MessageDigest, data: InputStream): MessageDigest {
        val buffer = ByteArray(1024)
        var read = data.read(buffer, 0, 1024)

        // read returns -1 only at end of stream; a zero-length read just repeats the loop.
        while (read > -1) {
            digest.update(buffer, 0, read)
            read = data.read(buffer, 0, 1024)
        }

        return digest
    }

    /**
     * digest() resets the given MessageDigest, so it can be reused; any exception while opening or
     * reading is printed and gives an empty string.
     */
    fun computeFileDigest(digest: MessageDigest, file: File?): String {
        try {
            val fis = FileInputStream(file)
            val bytes = updateDigest(digest, fis).digest()
            fis.close()
            return String(toHex(bytes, true))
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return ""
    }
}
