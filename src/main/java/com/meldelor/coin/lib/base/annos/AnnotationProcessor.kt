package com.meldelor.coin.lib.base.annos

/**
 * @desc Activity注解处理器
 */
object AnnotationProcessor
