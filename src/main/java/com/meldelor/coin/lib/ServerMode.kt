package com.meldelor.coin.lib

/**
 * Ordinals are persisted by ConfigCenter; add new modes only at the end.
 */
enum class ServerMode {
    TEST,//测试环境
    GRAY,//灰度环境
    ONLINE,//正式环境
}
