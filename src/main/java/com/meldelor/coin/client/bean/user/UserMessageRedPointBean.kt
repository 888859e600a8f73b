/*
 * Holds a user's unread-marker counts per message section, plus pending order counts and unsettled
 * balance; every field starts as null.
 */
package com.meldelor.coin.client.bean.user

class UserMessageRedPointBean {
    var messageRedPoint:Int? =null  //系统消息
    var billRedPoint:Int? =null//账单
    var postedRedPoint:Int? =null
    var purchasesRedPoint:Int? =null//购买
    var soldRedPoint:Int? =null //出售
    var contributionRedPoint:Int? =null//贡献值
    /**
     * Kept as text, unlike the integer counts around it.
     */
    var waitSettleBalance:String? =null  //待结算余额
    var purchasesPendingOrderCount:Int? =null   //购买待支付
    var soldPendingOrderCount:Int? =null        //出售待支付
    var myThread:Int? =null        //0无小红点，1有
}
