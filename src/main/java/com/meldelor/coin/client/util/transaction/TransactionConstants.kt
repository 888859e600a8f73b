/*
 * Holds three empty namespace objects for detail sources, detail states and sale types.
 */
package com.meldelor.coin.client.util.transaction

object TransactionConstants {

    /**
     * 当前详情来源界面
     */
    object FromSource


    /**
     * 详情的状态
     */
    object OrderDetailStatus

    /**
     * 出售详情类型
     */
    object PurchasedStateType
}
