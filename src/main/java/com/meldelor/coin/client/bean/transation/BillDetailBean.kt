/*
 * Holds the detail of one bill as mutable, nullable fields that all default to null, so a record
 * can be built with only some values set. The nested objects hold the constant values used for
 * balanceType, type and status.
 */
package com.meldelor.coin.client.bean.transation

data class BillDetailBean(
    /**
     * 申请时间
     */
    var applyTime : String? = null,
    /**
     * 余额的类型(支出expense 收入income)
     */
    var balanceType : String? = null,
    /**
     * 交易描述
     */
    var desc : String? = null,
    /**
     * 完成时间
     */
    var finishTime : String? = null,
    /**
     * 商品描述
     */
    var goodsDesc : String? = null,
    // 商品价格
    var goodsPrice : String? = null,
    /**
     * 商品标题
     */
    var goodsTitle : String? = null,
    /**
     * 图片
     */
    var image : String? = null,
    /**
     * 跳转按钮文案
     */
    var jumpButtonDesc:String? = null,
    /**
     * 支付的钱
     */
    var money:String? = null,
    // 线下支付编号
    var offlinePayNo:String? = null,
    var orderUri:String? = null,
    /**
     * 交易的paypal邮箱
     */
    var paypalEmail: String? = null,
    /**
     * 交易的状态
     */
    var status:Int? = null,
    /**
     *交易流水号
     */
    var tradeNo:String? = null,
    /**
     * 交易的类型（商品购买 提现 扣款）
     */
    var type:Int? = null
) {
    /**
     * The two string values that balanceType takes: money spent or money received.
     */
    object BalanceType {
        const val TYPE_EXPENSE = "expense"
        const val TYPE_INCOME = "income"
    }
    /**
     * Int codes for type: goods purchase, withdrawal and deduction.
     */
    object TradeType {
        const val GOODS = 1
        const val WITHDRAW = 2
        const val DEDUCT = 3
    }
    /**
     * Int codes for status; a trade starts as in progress and ends in success or failure.
     */
    object TradeStatus {
        const val PROGRESSING = 1 // 进行中
        const val SUCCESS = 2 // 成功
        const val FAILED = 3 // 失败
    }
}
