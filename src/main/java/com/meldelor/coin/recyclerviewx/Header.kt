package com.meldelor.coin.recyclerviewx

import androidx.annotation.Keep

/**
 * HeaderView的占位类，用于区分数据中的HeaderView与正常的数据
 */
@Keep
class Header {
}
