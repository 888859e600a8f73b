/*
 * Builds an id from a fixed prefix, the current millisecond timestamp and random lowercase letters
 * or digits.
 */
package com.meldelor.coin.lib.util

import java.util.Random

object RandomUtils {
    /**
     * 生成32位随机字符串
     * @return String
     */
    fun generateRandomId(): String {
        // 获取当前时间戳
        val timeStamp = System.currentTimeMillis()

        // 计算需要生成的随机字符数量
        val randomLength = 29 - timeStamp.toString().length

        // 生成随机字符
        val random = Random()
        // With a 13-digit timestamp this makes 16 characters, so the id is 3 + 13 + 16 = 32
        // characters long.
        val chars = (1..randomLength).map {
            if (random.nextInt(2) == 0) {
                ('a'..'z').random() // 生成小写字母，使用范围运算符范围，
            } else {
                ('0'..'9').random() // 生成数字
            }
        }.joinToString("")

        // 返回最终生成的随机字符串
        return "and$timeStamp$chars"
    }
}
