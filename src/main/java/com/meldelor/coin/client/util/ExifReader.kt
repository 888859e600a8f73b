package com.meldelor.coin.client.util

import androidx.exifinterface.media.ExifInterface
import java.lang.reflect.Modifier

object ExifReader {

    /**
     * Every tag name that ExifInterface knows (its TAG_* constants), read once.
     */
    private val tagNames: List<String> by lazy {
        ExifInterface::class.java.fields
            .filter {
                it.name.startsWith("TAG_") && it.type == String::class.java &&
                        Modifier.isStatic(it.modifiers)
            }
            .mapNotNull { it.get(null) as? String }
            .distinct()
    }

    /**
     * The EXIF tags present in the image file, tag name to value; tags the file lacks are left
     * out.
     */
    fun readExif(path: String): Map<String, String> {
        val exif = ExifInterface(path)
        val result = LinkedHashMap<String, String>()
        for (tag in tagNames) {
            val value = exif.getAttribute(tag)
            if (value != null) {
                result[tag] = value
            }
        }
        return result
    }
}
