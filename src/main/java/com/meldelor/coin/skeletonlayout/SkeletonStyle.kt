package com.meldelor.coin.skeletonlayout

/**
 * 骨架屏样式：遮罩的颜色、圆角和微光效果由 SkeletonConfig 描述，实现者按该配置绘制
 */
interface SkeletonStyle
