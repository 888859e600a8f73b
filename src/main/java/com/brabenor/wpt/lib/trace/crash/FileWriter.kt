/*
 * Writes UTF-8 text to a file through a buffer and replaces its previous contents; the text may
 * reach the file only when close flushes it, so use it inside use.
 */
package com.brabenor.wpt.lib.trace.crash

import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

internal class FileWriter(file: File) : Closeable {

    private val writer: BufferedWriter

    init {
        writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), StandardCharsets.UTF_8))
    }

    fun write(str: String) {
        writer.write(str)
    }

    override fun close() {
        writer.close()
    }
}
