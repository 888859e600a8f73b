/*
 * Runs the comment section of a coin recognition screen: it loads the header info, pages top-level
 * comments and their replies, and adds, deletes and likes or unlikes comments and replies. Each
 * public method builds a Service for RecognitionCommentService in viewModelScope and uses
 * setInitRetrofit to supply HttpX.syncRetrofit. It fills a parameter map inside request and passes
 * the Response to a private handler, which posts to one of the LiveData fields the screen
 * observes. Caller params are copied into the map first, so fixed keys written afterwards override
 * them. The like handlers change the passed bean in place and post it back with its adapter
 * position.
 */
package com.meldelor.coin.client.viewmodel.recognition

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.recognize.CoinCommentInfoBean
import com.meldelor.coin.client.bean.recognize.CoinCommentLikeBean
import com.meldelor.coin.client.bean.recognize.CustomRecognitionAddCommentBean
import com.meldelor.coin.client.bean.recognize.CustomRecognitionAddReplyBean
import com.meldelor.coin.client.bean.recognize.CustomRecognitionLikeCommentBean
import com.meldelor.coin.client.bean.recognize.CustomRecognitionLikeReplyBean
import com.meldelor.coin.client.bean.recognize.CustomRecognitionReplyCommentListBean
import com.meldelor.coin.client.bean.recognize.InputCommentContentBean
import com.meldelor.coin.client.bean.recognize.RecognitionCommentItemBean
import com.meldelor.coin.client.bean.recognize.RecognitionCommentReplyFootBean
import com.meldelor.coin.client.bean.recognize.RecognitionReplyCommentListBean
import com.meldelor.coin.client.bean.recognize.RecognitionReplyItemBean
import com.meldelor.coin.client.service.RecognitionCommentService
import com.meldelor.coin.client.viewmodel.CommonNotificationViewModel

import java.util.HashMap

import retrofit2.Retrofit

/**
 * Every result goes out through postValue, so these fields can be set from whatever thread the
 * Service callbacks run on. If several values are posted before the main thread runs, an observer
 * sees only the last one.
 */
class RecognitionCommentViewModel : CommonNotificationViewModel() {
    /**
     * Set to true by addComment and addReply before their requests start. It is reset to false
     * only by the handlers given to setOnPrepare in those two methods.
     */
    val loading = MutableLiveData<Boolean>()
    val coinCommentInfo = MutableLiveData<CoinCommentInfoBean>()
    /**
     * Both list fields carry the whole Response rather than unwrapped data, so observers read data
     * and status from it themselves. commentList receives the first page and moreCommentList
     * receives later pages.
     */
    val commentList = MutableLiveData<Response<*>>()
    val moreCommentList = MutableLiveData<Response<*>>()
    /**
     * Both reply fields wrap the page together with the parent comment id, so the observer knows
     * which comment's reply block to fill.
     */
    val replyList = MutableLiveData<CustomRecognitionReplyCommentListBean>()
    val moreReplyList = MutableLiveData<CustomRecognitionReplyCommentListBean>()
    val addCommentResult = MutableLiveData<CustomRecognitionAddCommentBean>()
    val addReplyResult = MutableLiveData<CustomRecognitionAddReplyBean>()
    val likeCommentResult = MutableLiveData<CustomRecognitionLikeCommentBean>()
    val likeReplyResult = MutableLiveData<CustomRecognitionLikeReplyBean>()
    val delCommentResult = MutableLiveData<Int>()   //删除评论的结果
    val delReplyResult = MutableLiveData<String>()  //删除回复的结果
    val commentState = MutableLiveData<Any?>()

    /**
     * 点赞/取消点赞评论
     * @param position：当前点的item
     */
    fun onLikeOrCancelComment(
        position: Int,
        recognitionCommentItemBean: RecognitionCommentItemBean,
        params: HashMap<String, Any?>?,
    ) {
        // Chooses the call from the bean's current state: isLike == true sends unlikeCoinComment,
        // and false or null sends likeCoinComment. The bean is not changed until the response
        // arrives.
        Service(RecognitionCommentService::class.java, viewModelScope)
            .setInitRetrofit { retrofit -> likeCommentRetrofit(retrofit) }
            .request { context, service ->
                val data=HashMap<String,Any?>().apply {
                    // Caller params go in first so the "uri" written next replaces any "uri" the
                    // caller passed.
                    if (params != null) putAll(params)
                    put("uri",recognitionCommentItemBean.uri)
                }
                 if (recognitionCommentItemBean.isLike == true) service.unlikeCoinComment(data)
                else  service.likeCoinComment(data)
            }
            .setOnSuccess { rsp ->
                onLikeCommentResponse(recognitionCommentItemBean, this, position, rsp)
            }
            .request()
    }

    /**
     * 点赞/取消点赞回复
     * @param position：当前点的item
     */
    fun onLikeOrCancelReply(
        position: Int,
        recognitionCommentItemBean: RecognitionReplyItemBean,
        params: HashMap<String, Any?>?,
    ) {
        // Builds the same request as onLikeOrCancelComment, using the same unlike/like service
        // calls, but takes a reply bean and reports through likeReplyResult.
        Service(RecognitionCommentService::class.java, viewModelScope)
            .setInitRetrofit { retrofit -> likeReplyRetrofit(retrofit) }
            .request { context, service ->
                val data=HashMap<String,Any?>().apply {
                    if (params != null) putAll(params)
                    put("uri",recognitionCommentItemBean.uri)
                }
                if (recognitionCommentItemBean.isLike == true) service.unlikeCoinComment(data)
                else  service.likeCoinComment(data)
            }
            .setOnSuccess { rsp ->
                onLikeReplyResponse(recognitionCommentItemBean, this, position, rsp)
            }
            .request()
    }

    /**
     * 获取评论头部数据
     * @param params：附带的参数
     */
    fun reqCoinCommentInfo(params: HashMap<String, Any?>?) {
        // A null params becomes an empty HashMap, so getCoinCommentInfo never receives null. The
        // skip check returns false for every response, and success posts the header bean to
        // coinCommentInfo.
        Service(RecognitionCommentService::class.java, viewModelScope)
            .setInitRetrofit { retrofit -> coinCommentInfoRetrofit(retrofit) }
            .request { _, service ->
                service.getCoinCommentInfo(params?:HashMap())
            }
            .setSkipWhen { rsp ->
                shouldNotRetry(rsp)
            }
            .setOnSuccess { rsp ->
                onCoinCommentInfoResponse( this,rsp)
            }
            .request()
    }

    /**
     * 添加评论
     * 包括文字和图片
     * @param position: 添加的位置
     * @param content: 输入的内容(文字和图片路径)
     * @param params 额外的参数
     */
    fun addComment(
        position: Int,
        content: InputCommentContentBean?,
        params: HashMap<String, Any?>?,
    ) {
        // Posted before the Service is built, so the spinner is already showing while the image
        // upload and the comment request run.
        loading.postValue(true)
        Service(RecognitionCommentService::class.java, viewModelScope)
            .setInitRetrofit {
                retrofit -> addCommentRetrofit(retrofit)
            }
            .request { _, service ->
                //图片上传=====
                val imageUrl=if (ObjectUtils.isNotEmpty(content?.selectImgFilePath)) {
                    uploadImageToCdn(service, content!!.selectImgFilePath!!,"comment","comment").url
                }else{
                     null
                }
                // The upload finishes inside the same request block before this map is built, so
                // "image" holds the uploaded URL and not the local file path.
                val data=HashMap<String,Any?>().apply {
                    if (params != null) putAll(params)
                    put("content",content?.inputCommentTxt)
                    put("image",imageUrl)
                }
                // On success the returned comment bean is paired with the caller's position in
                // addCommentResult. That lets the list insert it at the chosen index.
                service.addCoinComment(data)
            }
            .setOnSuccess { rsp ->
                onAddCommentResponse(this, position, rsp)
            }
            .setOnPrepare { rspData ->
                onAddCommentError(this, rspData)
            }
            .request()
    }

    /**
     * 添加回复
     * 包括文字和图片
     * @param position: 添加的位置
     * @param content: 输入的内容(文字和图片路径)
     * @param params 额外的参数
     * @param rootUri 一级评论ID
     * @param replyUri 二级评论ID
     */
    fun addReply(
        position: Int,
        content: InputCommentContentBean?,
        params: HashMap<String, Any?>?,
        rootUri: String? ,
        replyUri: String?
    ) {
        // Works like addComment, with two extra ids. For example, rootUri names the top-level
        // comment and replyUri names the item being answered, and both are written after params so
        // they override caller keys of the same name.
        loading.postValue(true)
        Service(RecognitionCommentService::class.java, viewModelScope)
            .setInitRetrofit {
                retrofit -> addReplyRetrofit(retrofit)
            }
            .request { _, service ->
                //图片上传=====
                val imageUrl=if (ObjectUtils.isNotEmpty(content?.selectImgFilePath)) {
                    uploadImageToCdn(service, content!!.selectImgFilePath!!,"comment","comment").url
                }else{
                    null
                }
                val data=HashMap<String,Any?>().apply {
                    if (params != null) putAll(params)
                    put("content",content?.inputCommentTxt)
                    put("image",imageUrl)
                    // Null ids are still put into the map as null values rather than being left
                    // out.
                    put("rootUri",rootUri)
                    put("replyUri",replyUri)
                }
                service.addCoinReply(data)
            }
            .setOnSuccess { rsp ->
                onAddReplyResponse(this, position, rsp)
            }
            .setOnPrepare { rspData ->
                onAddReplyError(this, rspData)
            }
            .request()
    }

    /**
     * 删除评论
     */
    fun delComment(
        position: Int,
        uri:String?,
    ) {
        // Only the uri goes to the server. On success, delCommentResult receives the list position
        // so the adapter can remove that row without searching.
        Service(RecognitionCommentService::class.java, viewModelScope)
            .setInitRetrofit {
                retrofit -> delCommentRetrofit(retrofit)
            }
            .request { _, service ->
                service.deleteCoinComment(uri)
            }
            .setOnSuccess { rsp ->
                onDelCommentResponse(this, position, rsp)
            }
            .request()
    }

    /**
     * 删除回复
     */
    fun delReply(
        position: Int,
        uri:String?,
    ) {
        // Uses the same deleteCoinComment call as delComment, but reports the deleted uri instead
        // of a position. A reply is identified by its id because reply rows sit inside a parent
        // comment's block.
        Service(RecognitionCommentService::class.java, viewModelScope)
            .setInitRetrofit {
                retrofit -> delReplyRetrofit(retrofit)
            }
            .request { _, service ->
                service.deleteCoinComment(uri)
            }
            .setOnSuccess { rsp ->
                onDelReplyResponse(this, uri, rsp)
            }
            .request()
    }

    /**
     * 加载评论列表, 分页加载
     * @param isFirstPage 是否是第一页, true添加到 commentList, false添加到 moreCommentList中
     * @param cursorId 游标ID
     * @param sortBy 排序方式
     * @param filterUriList 筛选条件
     */
    fun getCommentList(
        isFirstPage:Boolean,
        cursorId: String?,
        sortBy: Int,
        filterUriList: List<Any?>,
        topRootUriList: String?,
        params: HashMap<String, Any?>?,
    ) {
        // Sends a fixed page of 20 comments that starts after cursorId. The isFirstPage flag never
        // reaches the server; it only chooses which LiveData gets the result.
        Service(RecognitionCommentService::class.java, viewModelScope)
            .setInitRetrofit { retrofit -> loadCommentListRetrofit(retrofit) }
            .request { _, service ->
                val data=HashMap<String,Any?>().apply {
                    if (params != null) putAll(params)
                    // Hard-coded here and written after params, so a caller cannot change the page
                    // size through params.
                    put("pageSize",20)
                    put("filterUriList",filterUriList)
                    put("topRootUriList",topRootUriList)
                    put("cursorId",cursorId)
                    put("sortBy",sortBy)
                    // Writes the same key and value as the earlier put, so the map still holds a
                    // single "cursorId" entry.
                    put("cursorId",cursorId)
                }
                service.getCoinCommentList(data)
            }
            .setOnPrepare { rspData ->
                onCommentListResponse(isFirstPage,this, rspData)
            }
            .request()
    }

    /**
     * 加载回复列表, 分页加载
     */
    fun getReplyCommentList(
        isFirstPage:Boolean,
        cursorId: String?,
        sortBy: Int,
        item: RecognitionCommentReplyFootBean,
        filterUriList: List<Any?>?,
        topReplyUriList: String?,
        params: HashMap<String, Any?>?,
    ) {
        Service(RecognitionCommentService::class.java, viewModelScope)
            .setInitRetrofit { retrofit -> loadReplyListRetrofit(retrofit) }
            .request { _, service ->
                val data=HashMap<String,Any?>().apply {
                    if (params != null) putAll(params)
                    // The parent comment id from the footer bean becomes "rootUri", which ties the
                    // requested page to one top-level comment.
                    put("rootUri",item.parentCommentId)
                    // The first reply page asks for 3 items and each later page asks for 5. For
                    // example, a comment with 11 replies is filled as 3, then 5, then 3.
                    if (isFirstPage){
                        put("pageSize",3)
                    }else{
                        put("pageSize",5)
                    }

                    put("filterUriList",filterUriList)
                    put("topReplyUriList",topReplyUriList)
                    put("cursorId",cursorId)
                    put("sortBy",sortBy)
                }
                service.getCoinReplyCommentList(data)
            }
            .setOnSuccess { rsp ->
                onReplyCommentListResponse(isFirstPage,this,item,rsp)
            }
            .request()
    }

    //=评论点赞================================================================================
    private fun likeCommentRetrofit(retrofit: Retrofit): Retrofit {
        // Each of these retrofit suppliers ignores the Retrofit it receives and returns
        // HttpX.syncRetrofit.
        return HttpX.syncRetrofit
    }

    private fun onLikeCommentResponse(
        item: RecognitionCommentItemBean,
        viewModel: RecognitionCommentViewModel,
        position: Int,
        rsp: Response<*>
    ) {
        // Flips the flag only after a successful response, with null counted as not liked. For
        // example, null becomes true and true becomes false, so the item's state changes only when
        // the server call succeeds.
        item.isLike=if (item.isLike==true) false else true
        // The displayed count is taken from the server response rather than worked out locally. If
        // data is null, likeCountText becomes null.
        item.likeCountText=(rsp.data as CoinCommentLikeBean?)?.likeCountText
        viewModel.likeCommentResult.postValue(
            CustomRecognitionLikeCommentBean(position,item)
        )
    }

    //=回复点赞================================================================================
    private fun likeReplyRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun onLikeReplyResponse(
        item: RecognitionReplyItemBean,
        viewModel: RecognitionCommentViewModel,
        position: Int,
        rsp: Response<*>
    ) {
        item.isLike=if (item.isLike==true) false else true
        item.likeCountText=(rsp.data as CoinCommentLikeBean?)?.likeCountText
        viewModel.likeReplyResult.postValue(
            CustomRecognitionLikeReplyBean(position,item)
        )
    }

    //=头部评论数据===========================================================================
    private fun coinCommentInfoRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    /**
     * Returns false whatever the response holds. It is the predicate passed to setSkipWhen in
     * reqCoinCommentInfo.
     */
    private fun shouldNotRetry(rsp: Response<*>): Boolean {
        return false
    }

    private fun onCoinCommentInfoResponse(
        viewModel: RecognitionCommentViewModel,
        rsp: Response<*>
    ) {
        // A null data is posted as null, so observers of coinCommentInfo must handle a missing
        // header.
        viewModel.coinCommentInfo.postValue(rsp.data as CoinCommentInfoBean?)
    }

    //=添加评论==============================================================================
    private fun addCommentRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun onAddCommentResponse(
        viewModel: RecognitionCommentViewModel,
        position: Int,
        response: Response<*>
    ) {
        // The cast is nullable, so a null body is delivered as a result whose item is null, still
        // paired with the requested position.
        viewModel.addCommentResult.postValue(
            CustomRecognitionAddCommentBean(position, response.data as RecognitionCommentItemBean?)
        )
    }

    private fun onAddCommentError(
        viewModel: RecognitionCommentViewModel,
        rspData: Response<*>
    ) {
        // The response is not read. The only effect is clearing the loading flag that addComment
        // set.
        viewModel.loading.postValue(false)
    }
    //=添加回复==============================================================================
    private fun addReplyRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun onAddReplyResponse(
        viewModel: RecognitionCommentViewModel,
        position: Int,
        response: Response<*>
    ) {
        viewModel.addReplyResult.postValue(
            CustomRecognitionAddReplyBean(position, response.data as RecognitionReplyItemBean?)
        )
    }

    private fun onAddReplyError(
        viewModel: RecognitionCommentViewModel,
        rspData: Response<*>
    ) {
        viewModel.loading.postValue(false)
    }

    //=删除评论==============================================================================
    private fun delCommentRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun onDelCommentResponse(
        viewModel: RecognitionCommentViewModel,
        position: Int,
        response: Response<*>
    ) {
        // Posts the caller's position unchanged; the response body is not read.
        viewModel.delCommentResult.postValue(position)
    }

    //=删除回复==============================================================================
    private fun delReplyRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun onDelReplyResponse(
        viewModel: RecognitionCommentViewModel,
        uri:String?,
        response: Response<*>
    ) {
        // Posts the uri passed to delReply, which may be null.
        viewModel.delReplyResult.postValue(uri)
    }

    //=评论列表==============================================================================
    private fun loadCommentListRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun onCommentListResponse(
        isFirstPage:Boolean,
        viewModel: RecognitionCommentViewModel,
        response: Response<*>
    ) {
        // Keeps the first load and later loads apart, so an observer can replace the list on
        // commentList and append to it on moreCommentList.
        if (isFirstPage){
            viewModel.commentList.postValue(response)
        }else{
            viewModel.moreCommentList.postValue(response)
        }
    }
    //=回复列表==============================================================================
    private fun loadReplyListRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun onReplyCommentListResponse(
        isFirstPage:Boolean,
        viewModel: RecognitionCommentViewModel,
        item: RecognitionCommentReplyFootBean,
        response: Response<*>
    ) {
        // Both branches wrap the same parent id and cast data to RecognitionReplyCommentListBean,
        // which may be null. They differ only in which LiveData receives the result.
        if (isFirstPage){
            viewModel.replyList.postValue(
                CustomRecognitionReplyCommentListBean(
                    item.parentCommentId,
                    response.data as RecognitionReplyCommentListBean?
                )
            )
        }else{
            viewModel.moreReplyList.postValue(
                CustomRecognitionReplyCommentListBean(
                    item.parentCommentId,
                    response.data as RecognitionReplyCommentListBean?
                )
            )
        }
    }
}
