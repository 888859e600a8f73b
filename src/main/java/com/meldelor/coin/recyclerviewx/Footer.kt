package com.meldelor.coin.recyclerviewx

import androidx.annotation.Keep

/**
 * FooterView的占位类，用于区分数据中的FooterView与正常的数据
 */
@Keep
class Footer {
}
