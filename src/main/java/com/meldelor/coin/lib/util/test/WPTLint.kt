/*
 * Checks each given class for public fields that share a value and throws a RuntimeException
 * naming both fields on the first repeat; the map is cleared for every class, so only repeats
 * within one class count.
 */
package com.meldelor.coin.lib.util.test

import android.util.ArrayMap
import java.lang.reflect.Field

object WPTLint {

    /**
     * 检查[clz]类中字段的值是否有重复
     */
    fun checkDuplicateFieldValues(vararg clz: Class<*>) {
        val cache: ArrayMap<Any?, String?> = ArrayMap()
        for (c in clz) {
            cache.clear()
            val declaredFields: Array<Field> = c.fields
            for (field in declaredFields) {
                val repeatValue = cache.put(field.get(field), field.name)
                if (repeatValue != null) {
                    throw RuntimeException("${c.name}类中, $repeatValue 与 ${field.name} 值重复,值是:${field[field]}")
                }
            }
        }
    }
}
