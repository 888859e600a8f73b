package com.meldelor.coin.lib.base.annos

import java.lang.annotation.Inherited

/**
 *Title: UnSupportSlidingBack
 *Description:不支持侧滑返回
 */
@Inherited
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class UnSupportSlidingBack
