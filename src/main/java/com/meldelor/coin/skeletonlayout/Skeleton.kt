package com.meldelor.coin.skeletonlayout

/**
 * 骨架屏接口
 */
interface Skeleton : SkeletonStyle, SkeletonAction
