package com.meldelor.coin.client.init

/**
 * 当前Activity不会触发懒加载初始化
 */
interface INoAppInitListener {
}
