/*
 * Backs a post's comment section: it adds comments and replies, loads comment and reply pages,
 * deletes items, and translates text. Each network action builds a Service around CommentService
 * on viewModelScope with HttpX.syncRetrofit, then pushes the outcome into a dedicated LiveData.
 * The caller's list position or parent comment id is carried into that outcome so observers can
 * find the affected row. Translation first tries the on-device generator and falls back to the
 * server endpoint. onCleared releases the generator.
 */
package com.meldelor.coin.client.viewmodel.community

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.TranslateBean
import com.meldelor.coin.client.bean.community.CommentListBean
import com.meldelor.coin.client.bean.community.CommentReplyFootBean
import com.meldelor.coin.client.bean.community.ResAddCommentBean
import com.meldelor.coin.client.bean.community.ResAddReplyBean
import com.meldelor.coin.client.bean.community.ResReplyCommentListBean
import com.meldelor.coin.client.service.CommentService
import com.meldelor.coin.client.util.gemininano.GeminiNanoDownloadTipsDialog
import com.meldelor.coin.client.util.gemininano.GenAiPromptUtil
import com.meldelor.coin.client.viewmodel.CommonNotificationViewModel
import kotlinx.coroutines.launch

/**
 * 社区帖子详情
 */
open class CommentViewModelV2 : CommonNotificationViewModel() {
    /**
     * On-device generator tied to viewModelScope; translation checks it before calling the server,
     * and onCleared releases it.
     */
    private var genAiPromptUtil: GenAiPromptUtil? = GenAiPromptUtil(viewModelScope)
    //region 评论列表
    private val commentList =
        MutableLiveData<Response<CommentListBean>>()
    /**
     * Returns the same MutableLiveData instance as commentList, so observers of either name see
     * identical updates.
     */
    val commentListLiveData: MutableLiveData<Response<CommentListBean>>
        get() = commentList
    /**
     * Receives non-refresh pages from getCommentList, so a refresh and a later page reach
     * different observers.
     */
    val commentListMore = MutableLiveData<Response<CommentListBean>>()
    //endregion
    //region 获取回复评论列表
    val replyCommentList =
        MutableLiveData<ResReplyCommentListBean?>()
    /**
     * Non-refresh reply pages land here instead of replyCommentList.
     */
    val replyCommentListMore = MutableLiveData<ResReplyCommentListBean?>()
    //endregion
    //region 添加评论
    val addCommentResult =
        MutableLiveData<ResAddCommentBean?>()
    val addReplyResult =
        MutableLiveData<ResAddReplyBean?>()
    //endregion
    //region 删除评论回复
    val delCommentResult = MutableLiveData<Int?>()
    val delReplyResult = MutableLiveData<Int?>()
    //endregion
    //region 评论翻译
    val translateResult =
        MutableLiveData<Response<TranslateBean>>()
    //endregion

    //region 添加评论
    /**
     * @param position 列表中的位置
     * @param postId 帖子id
     * @param content 评论内容
     */
    fun addComment(
        position: Int,
        postId: String?,
        content: String?
    ) {
        // Every request here follows the same chain: choose the Retrofit instance, give the
        // service call, attach a result handler, then start it with request().
        Service(CommentService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { service ->
                service.addComment(postId, content)
            }.setOnSuccess { result ->
                addCommentResult.value = ResAddCommentBean(position, result.data)
            }.request()
    }

    /**
     * @param position 列表中的位置
     * @param postId 帖子id
     * @param commentId 评论id
     * @param content 回复内容
     */
    fun addReply(
        position: Int,
        postId: String?,
        commentId: String?,
        content: String?,
        toUserId: String?
    ) {
        Service(
            CommentService::class.java,
            viewModelScope
        )
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { service ->
                service.addReply(postId, commentId, content, toUserId)
            }.setOnSuccess { result ->
                addReplyResult.value = ResAddReplyBean(position, result.data)
            }.request()
    }
    //endregion

    //region 评论列表
    /**
     * @param isRefresh 是否是刷新
     * @param postId 帖子id
     * @param sortType 排序类型
     * @param lastId 最近的评论id
     * @param pageSize 每页数据大小
     */
    fun getCommentList(
        isRefresh: Boolean, postId: String?,
        sortType: String?, lastId: String?, pageSize: String?
    ) {
        // setOnPrepare hands over the whole Response wrapper rather than just its data, which is
        // what the Response-typed LiveData expects.
        Service(CommentService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { service ->
                service.getCommentList(postId, sortType, lastId, pageSize)
            }.setOnPrepare { result ->
                if (isRefresh) {
                    // With isRefresh true the result goes to commentList; with false it goes to
                    // commentListMore.
                    commentList.setValue(result)
                } else {
                    commentListMore.setValue(result)
                }
            }.request()
    }
    //endregion

    //region 获取回复评论列表
    /**
     * @param isRefresh 是否刷新
     * @param item 帖子回复底部查看更多实体
     * @param userId 用户id
     */
    fun getReplyCommentList(
        isRefresh: Boolean,
        item: CommentReplyFootBean,
        userId: String?
    ) {
        // Paging is keyed by item.lastId from the footer bean, and the reply thread is chosen by
        // item.parentCommentId.
        Service(CommentService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { service ->
                service.getReplyCommentList(
                    item.parentCommentId, userId,
                    item.lastId
                )
            }
            .setOnSuccess { result ->
                if (isRefresh) {
                    // Pairs the data with parentCommentId so the observer knows which comment's
                    // thread to fill.
                    replyCommentList.value = ResReplyCommentListBean(
                        item.parentCommentId,
                        result.data
                    )
                } else {
                    replyCommentListMore.value = ResReplyCommentListBean(
                        item.parentCommentId,
                        result.data
                    )
                }
            }.request()
    }
    //endregion

    //region 删除评论回复
    /**
     * @param position 列表中的位置
     * @param postId 帖子id
     * @param commentId 评论id
     */
    fun delComment(
        position: Int,
        postId: String? = null,
        commentId: String? = null
    ) {
        // Shares the deleteCommentReply endpoint with delReply, passing postId and commentId.
        Service(CommentService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { service ->
                service.deleteCommentReply(postId, commentId)
            }
            .setOnSuccess { result ->
                delCommentResult.value = position
            }.request()
    }

    /**
     * @param position 列表中的位置
     * @param commentId 评论id
     * @param replyId 回复id
     */
    fun delReply(
        position: Int,
        commentId: String?,
        replyId: String?
    ) {
        // Passes commentId and replyId as the two arguments of the same endpoint delComment uses.
        Service(CommentService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { service ->
                service.deleteCommentReply(commentId, replyId)
            }
            .setOnSuccess { result ->
                delReplyResult.value = position
            }.request()
    }
    //endregion

    //region 评论翻译
    /**
     * @param commentId 评论id
     * @param replyId 回复id
     * @param text 内容
     * @param language 翻译成的语言
     */
    fun translateCommentOrReply(
        commentId: String? = null, replyId: String? = null,
        text: String?, language: String?
    ) {
        // When the model can be downloaded, a tips dialog may be shown; translation still
        // continues through the checks below.
        if (genAiPromptUtil?.isModelDownloadable() == true) {
            GeminiNanoDownloadTipsDialog.showIfNeeded()
        }
        // Only a ready model is used; otherwise the server path runs directly.
        if (genAiPromptUtil?.isModelReady() == true) {
            // Null text or language becomes an empty string before the prompt is built. The stream
            // is collected in viewModelScope, so collection stops when the ViewModel is cleared.
            viewModelScope.launch {
                genAiPromptUtil?.streamingInference(genAiPromptUtil!!.buildTranslationPrompt(text.orEmpty(), language.orEmpty()))!!
                    .collect { result ->
                        if (result.isGenAiTranslatedType != 1) { // 1-genAi翻译失败
                            // Each emission of type other than 1 overwrites translateResult with a
                            // success Response of code 0, so observers may receive several updates
                            // for one translation.
                            translateResult.value = Response.success(TranslateBean().apply {
                                this.commentId = commentId
                                this.replyId = replyId
                                this.translatedContent =
                                    result.resultTxt
                                this.isGenAiTranslatedType=result.isGenAiTranslatedType
                            }, 0)
                        } else {
                            // Any emission of type 1 starts a server translation for the same ids.
                            translateFromHttp(commentId, replyId)
                        }
                    }
            }
        } else {
            // Server path used whenever the model is not ready.
            translateFromHttp(commentId, replyId)
        }
    }

    /**
     * 调用服务器翻译接口
     * @param commentId 评论id
     * @param replyId 回复id
     */
    private fun translateFromHttp(commentId: String?, replyId: String?) {
        Service(CommentService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { service ->
                service.translateComment(commentId, replyId)
            }.setOnPrepare { result ->
                result.data?.commentId = commentId
                // The ids are written back onto the response data so the observer can match the
                // translation to its comment or reply. If data is null nothing is stamped, but the
                // Response is still posted.
                result.data?.replyId = replyId
                translateResult.value = result
            }.request()
    }

    //endregion

    override fun onCleared() {
        super.onCleared()
        // Frees the generator after the base class has finished its own cleanup.
        genAiPromptUtil?.releaseGenerator()
    }
}
