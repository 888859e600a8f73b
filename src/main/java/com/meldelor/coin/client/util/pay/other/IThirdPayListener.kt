package com.meldelor.coin.client.util.pay.other

/**
 * 此接口用来返回第三方支付管理类
 */
interface IThirdPayListener {
    
    /**
     * 返回管理类
     */
    fun getPayManager(): ThirdPayManager
}
