/*
 * Declares the Retrofit endpoints for the share-and-earn activity and its withdrawals: activity
 * info, reward records, a first-share reward, withdrawal info, submitting a withdrawal, and
 * withdrawal records. Every call is a suspend function, so callers must run it from a coroutine.
 * Each call returns the parsed response body directly, except the first-share reward, which is
 * typed only as Any.
 */
package com.meldelor.coin.client.service

import com.meldelor.coin.client.bean.withdraw.RewardListBean
import com.meldelor.coin.client.bean.withdraw.ShareEarnBean
import com.meldelor.coin.client.bean.withdraw.WithdrawInfoBean
import com.meldelor.coin.client.bean.withdraw.WithdrawListBean
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WithdrawService {

    /**
     * Sent as a POST with no body or parameters. The activity info comes back as a ShareEarnBean.
     */
    @POST("app/v1/activity/info")
    suspend fun getActivityInfo(): ShareEarnBean

    /**
     * 我的提现 - 收益记录 GET /app/v1/activity/reward-list?page=&pageSize=
     */
    @GET("app/v1/activity/reward-list")
    suspend fun rewardList(
        @Query("page") page: String?,
        @Query("pageSize") pageSize: String = "20"
    ): RewardListBean

    /**
     * 我的提现 - 首次分享奖励 GET /app/v1/activity/first-share-reward?activityUri=
     */
    @GET("app/v1/activity/first-share-reward")
    suspend fun getFirstShareReward(
        @Query("activityUri") activityUri: String?
    ): Any

    /**
     * 我的提现 - 提现信息 GET /app/v1/activity/withdraw-info
     */
    @GET("app/v1/activity/withdraw-info")
    suspend fun getWithdrawInfo(): WithdrawInfoBean

    /**
     * 我的提现 - 发起提现 GET /app/v1/activity/withdraw?type=&money=&email=&name=
     */
    @GET("app/v1/activity/withdraw")
    suspend fun submitWithdraw(
        @Query("type") type: String?,
        @Query("money") money: String?,
        @Query("email") email: String?,
        @Query("name") name: String?
    ): ServerMessage

    /**
     * 我的提现 - 提现记录 GET /app/v1/activity/withdraw-list?page=&pageSize=
     */
    @GET("app/v1/activity/withdraw-list")
    suspend fun withdrawList(
        @Query("page") page: String?,
        @Query("pageSize") pageSize: String = "20"
    ): WithdrawListBean

}
