/*
 * Shows a bottom-sheet dialog with the comment thread of the item the host describes, with paging,
 * sorting, replies, likes, deletes and translation. The init block inflates the layout, takes
 * activity-scoped view models, builds the adapter, registers observers and then requests the first
 * page. Each user action goes from an adapter callback or button to a view-model call. The result
 * comes back through a LiveData observer, which edits the shared comments list, notifies the
 * adapter and adjusts the locally kept comment count. The cursor, the URIs added in this session
 * and the one-shot highlight flags are state that several observers and loadComments share.
 */
package com.meldelor.coin.client.dialog.recognition

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.recognition.RecognitionCommentAdapter
import com.meldelor.coin.client.bean.TranslateBean
import com.meldelor.coin.client.bean.recognize.CoinCommentInfoBean
import com.meldelor.coin.client.bean.recognize.InputCommentContentBean
import com.meldelor.coin.client.bean.recognize.RecognitionCommentItemBean
import com.meldelor.coin.client.bean.recognize.RecognitionCommentListBean
import com.meldelor.coin.client.bean.recognize.RecognitionCommentReplyFootBean
import com.meldelor.coin.client.bean.recognize.RecognitionReplyItemBean
import com.meldelor.coin.client.databinding.DialogRecognitionCommentBinding
import com.meldelor.coin.client.helper.fission.FissionUtil
import com.meldelor.coin.client.util.notification.NotificationDialogController
import com.meldelor.coin.client.viewmodel.TranslateViewModel
import com.meldelor.coin.client.viewmodel.recognition.RecognitionCommentViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

/**
 * The host activity is both the view-model scope and the lifecycle owner of every observer, so
 * observers follow the activity's lifecycle rather than the dialog's. The listener supplies
 * request parameters and highlight targets for every request.
 */
class RecognitionCommentDialog(
    mContext: AppCompatActivity,
    val listener: OnRecognitionCommentListener
) : BaseDialog(mContext, R.style.dialog_no_floating_theme) {

    /**
     * mContext is a plain constructor parameter, visible only in initializers and the init block,
     * so it is kept here for use in methods and callbacks.
     */
    private val hostActivity = mContext
    // 分页游标
    private var cursorId: String? = null
    // 评论信息
    private var commentInfo: CoinCommentInfoBean? = null
    // 输入评论弹框
    private var inputDialog: RecognitionCommentInputDialog? = null
    // 弹框显示时间
    private var showStartTime = 0L
    // 评论列表数据适配器
    private var commentAdapter: RecognitionCommentAdapter? = null
    // 评论列表数据
    private val comments = ArrayList<MultiItemEntity>()

    // 评论列表排序方式
    private var sortType = 2
    // 新增评论的uri列表
    private val addedCommentUris = ArrayList<String>()
    // 新增回复的uri列表，按母评论uri分组
    private val replyUrisByRoot = HashMap<String, ArrayList<String>>()
    // 评论高亮是否待处理
    private var commentHighlightPending = true
    // 回复高亮是否待处理
    private var replyHighlightPending = true

    /**
     * Property initializers run before the init block below, so the binding exists when
     * setContentView uses it.
     */
    private val binding = DialogRecognitionCommentBinding.inflate(LayoutInflater.from(mContext))
    private var viewModel: RecognitionCommentViewModel? = null
    private var translateViewModel: TranslateViewModel? = null
    private var notificationController: NotificationDialogController? = null

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.7f)

        setCanceledOnTouchOutside(true)

        // ViewModelProvider scoped to the activity returns the activity's instances, so state and
        // LiveData values are shared with the activity and outlive this dialog.
        viewModel = ViewModelProvider(mContext)[RecognitionCommentViewModel::class.java]
        translateViewModel = ViewModelProvider(mContext)[TranslateViewModel::class.java]
        // 新增消息通知弹框控制器
        viewModel?.let { NotificationDialogController(mContext, mContext, it) }?.also {
            notificationController = it
        }
        // The order matters: observers dereference commentAdapter, so the adapter is built first,
        // and the first request goes out only once observers are registered.
        setupRecyclerView()
        observeViewModels()
        loadComments(true)
    }

    /**
     * A reset clears the cursor and the session's added comment and reply URIs, and re-requests
     * the header info. Without a reset, the current cursorId continues paging from the last loaded
     * page. Both paths pass the added URIs, the comment highlight targets and the host parameters
     * to the view model.
     */
    private fun loadComments(reset: Boolean) {
        if (reset) {
            cursorId = null
            addedCommentUris.clear()
            replyUrisByRoot.clear()
            // 获取评论信息
            viewModel?.reqCoinCommentInfo(listener.getRequestParams())
        }
        // 获取评论列表
        viewModel?.getCommentList(reset, cursorId, sortType, addedCommentUris, listener.getCommentHighlights(), listener.getRequestParams())
    }

    // 输入评论
    private fun submitComment(bean: InputCommentContentBean) {
        // Top-level comments are sent with position 0. The addCommentResult observer ignores
        // results whose position is null.
        viewModel?.addComment(0, bean, listener.getRequestParams())
    }

    private fun openInputAlbum() {
        inputDialog?.openAlbum()
    }

    /**
     * A single input dialog is created lazily and reused. Every call replaces its send callback,
     * so the most recent caller decides whether a send becomes a comment, a reply to a comment or
     * a reply to a reply.
     */
    private fun showInputDialog(onSend: (InputCommentContentBean) -> Unit) {
        if (inputDialog == null) {
            inputDialog = RecognitionCommentInputDialog(hostActivity)
        }
        // After the caller's action runs, the input dialog is reset so the next send starts from
        // an empty draft.
        inputDialog?.setSendCommentCallback {
            onSend(it)
            // 回调后重置输入状态
            inputDialog?.reset()
        }
        // On dismiss, the unsent draft is mirrored into the sheet's input row as a preview. If an
        // image is selected, the image label and a space come before the text, e.g. an image plus
        // "nice" shows the label followed by " nice".
        inputDialog?.setOnDismissListener {
            val content = inputDialog?.getInputComment()
            val preview = buildString {
                if (ObjectUtils.isNotEmpty(content?.selectImgFilePath)) {
                    append(hostActivity.getString(R.string._Image_))
                    append(" ")
                }
                append(content?.inputCommentTxt)
            }
            binding.tvCommentContent.text = preview
        }
        inputDialog?.show()
    }

    /**
     * A null count is treated as 0, which clears the title. Exactly 1 uses the singular string and
     * any other value, negatives included, uses the plural. The listener gets the formatted count
     * in every case, including 0.
     */
    private fun refreshCommentTitle() {
        val count = commentInfo?.commentCount ?: 0
        val countText = RecognitionCommentAdapter.formatCount(count)
        listener.onCountChanged(countText)
        binding.tvCommentTitle.text = when (count) {
            0 -> ""
            1 -> hostActivity.getString(R.string._comment, countText)
            else -> hostActivity.getString(R.string._comments, countText)
        }
    }

    private fun observeViewModels() {
        // Loading is shown only when the host is a BaseActivity, and a null emission is ignored.
        viewModel?.loading?.observe(hostActivity) {
            it?: return@observe
            if (it) {
                (hostActivity as? BaseActivity<*, *>)?.showLoading()
            } else {
                (hostActivity as? BaseActivity<*, *>)?.dismissLoading()
            }
        }
        // 评论信息接口调用
        viewModel?.coinCommentInfo?.observe(hostActivity) { info ->
            info?: return@observe
            // The info is kept so that adds and deletes can adjust commentCount locally without
            // refetching.
            commentInfo = info
            refreshCommentTitle()
            // 显示超链接信息
            binding.ivHyperlink.setVisibleOrGone(ObjectUtils.isNotEmpty(info.resource?.image))
            binding.ivHyperlink.loadUrl(info.resource?.image)

            binding.tvHyperlinkDec.setVisibleOrGone(ObjectUtils.isNotEmpty(info.resource?.title))
            binding.tvHyperlinkDec.text = info.resource?.title

            binding.tvHyperlinkDecSub.setVisibleOrGone(ObjectUtils.isNotEmpty(info.resource?.subTitle))
            binding.tvHyperlinkDecSub.text = info.resource?.subTitle

            // Click handlers are set again on every emission so they capture the latest info. Only
            // a "goodsDetail" resource with a non-empty uri opens the product page, and any other
            // resource does nothing.
            binding.tvHyperlinkDec.setOnSafeClick {
                // 商品详情链接，进入商品详情页
                if (info.resource?.type == "goodsDetail" && ObjectUtils.isNotEmpty(info.resource.uri)) {
                    ProductsDetailActivity.start(hostActivity, info.resource.uri)
                }
            }
            binding.ivHyperlink.setOnSafeClick {
                // 商品详情链接，进入商品详情页
                if (info.resource?.type == "goodsDetail" && ObjectUtils.isNotEmpty(info.resource.uri)) {
                    ProductsDetailActivity.start(hostActivity, info.resource.uri)
                }
            }
        }
        // 评论列表接口调用
        viewModel?.commentList?.observe(hostActivity) {
            // This handles a full (first-page) load. The list is cleared and rebuilt, replacing
            // any rows shown before, and the cursor is stored for the next page. A null page still
            // ends in loadMoreComplete because only an explicit isEnd == true ends paging.
            val page = it.data as? RecognitionCommentListBean
            if (it.isSuccess) {
                cursorId = page?.cursorId
                comments.clear()
                if (ObjectUtils.isNotEmpty(page?.list)) {
                    comments.addAll(RecognitionCommentAdapter.buildCommentList(page?.list))
                }
                commentAdapter?.setNewData(comments)

                if (page?.isEnd == true) {
                    commentAdapter?.loadMoreEnd()
                } else {
                    commentAdapter?.loadMoreComplete()
                }
                // Whenever a full load comes back empty, including after a sort change, the input
                // dialog opens with a send that adds a top-level comment.
                if (ObjectUtils.isEmpty(comments)) {
                    // 空状态时展示写评论的弹出框
                    showInputDialog {
                        viewModel?.addComment(0, it, listener.getRequestParams())
                    }
                }
                // Highlighting runs at most once per dialog instance. The flag is cleared before
                // the null check, so a load without targets also uses up the chance. Targets are
                // comma-separated URIs, e.g. "a,b" becomes ["a","b"], and only top-level comment
                // rows are matched here.
                if (commentHighlightPending) {
                    commentHighlightPending = false
                    val targets = listener.getCommentHighlights() ?: return@observe
                    val targetList = targets.split(",")
                    comments.forEachIndexed { index, entity ->
                        if (entity is RecognitionCommentItemBean && entity.uri in targetList) {
                            entity.isHighlighted = true
                            commentAdapter?.notifyItemChanged(index)
                        }
                    }
                    // 列表第一个元素是目标母评论时，自动加载其二级置顶评论
                    val f = comments.getOrNull(0)
                    // Reply highlighting is started only when the first row is the first target
                    // comment. Its foot row is found by the comment's uri; a null index becomes
                    // -1, and getOrNull then yields null. The foot goes through the same
                    // onShowMore path as a tap, which also reports the click.
                    if (f is RecognitionCommentItemBean && f.uri == targetList.getOrNull(0)) {
                        val replyHighlights = listener.getReplyHighlights()
                        val index = RecognitionCommentAdapter.indexOfFoot(comments, f.uri)
                        val foot = comments.getOrNull(index ?: -1)
                        if (ObjectUtils.isNotEmpty(replyHighlights) && foot is RecognitionCommentReplyFootBean) {
                            WPTLogger.error("tag", "开始自动加载二级置顶评论")
                            commentAdapter?.onCommentListener?.onShowMore(foot)
                        }
                    }
                    // After 2500 ms, highlights are cleared on both comment and reply rows. This
                    // also fades reply rows highlighted by the auto-load, provided they arrived
                    // within that time.
                    hostActivity.runDelayedUntilDestroy(2500) {
                        comments.forEachIndexed { index, entity ->
                            if (entity is RecognitionCommentItemBean && entity.isHighlighted==true) {
                                entity.isHighlighted = false
                                commentAdapter?.notifyItemChanged(index)
                            } else if (entity is RecognitionReplyItemBean && entity.isHighlighted==true) {
                                entity.isHighlighted = false
                                commentAdapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            } else {
                // A failed full load is reported through loadMoreFail, the same as a failed next
                // page.
                commentAdapter?.loadMoreFail()
            }
        }
        // 评论列表加载更多接口调用
        viewModel?.moreCommentList?.observe(hostActivity) {
            // A next page is appended through the adapter, not through comments.clear. The new
            // cursor replaces the old one, and a failed page calls loadMoreFail so paging can be
            // retried.
            val page = it.data as? RecognitionCommentListBean
            if (it.isSuccess) {
                cursorId = page?.cursorId

                if (ObjectUtils.isNotEmpty(page?.list)) {
                    commentAdapter?.addData(RecognitionCommentAdapter.buildCommentList(page?.list))
                }

                if (page?.isEnd == true) {
                    commentAdapter?.loadMoreEnd()
                } else {
                    commentAdapter?.loadMoreComplete()
                }
            } else {
                commentAdapter?.loadMoreFail()
            }
        }
        // 回复列表接口调用
        viewModel?.replyList?.observe(hostActivity) {
            // The first page of replies is merged in (true). Reply highlighting is one-shot in the
            // same way as comment highlighting and matches reply rows by uri anywhere in the list.
            it?: return@observe
            RecognitionCommentAdapter.appendReplyList(true, comments, commentAdapter, it)
            if (replyHighlightPending) {
                replyHighlightPending = false
                val targets = listener.getReplyHighlights() ?: return@observe
                val targetList = targets.split(",")
                comments.forEachIndexed { index, item ->
                    if (item is RecognitionReplyItemBean && item.uri in targetList) {
                        item.isHighlighted = true
                        commentAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
        // 回复列表更多数据接口调用
        viewModel?.moreReplyList?.observe(hostActivity) {
            it?: return@observe
            // Further reply pages are merged with false, meaning not the first page, and they
            // never trigger highlighting.
            RecognitionCommentAdapter.appendReplyList(false, comments, commentAdapter, it)
        }
        // 添加评论接口调用
        viewModel?.addCommentResult?.observe(hostActivity) {
            // A result needs both a position and a comment bean. The new uri is recorded (an empty
            // string when null) so later page requests can take session-added comments into
            // account. The record is cleared on the next reset.
            it?: return@observe
            if (it.position == null) return@observe
            val bean = it.commentItemBean
            bean?: return@observe
            RecognitionCommentAdapter.addCommentData(comments, commentAdapter, it)
            addedCommentUris.add(bean.uri ?: "")
            // 新增消息通知弹框的摆放区域
            notificationController?.setScene("Comments")

            // 评论数 +1
            commentInfo?.let {
                // The count is adjusted locally; a null count is treated as 0, so the first add
                // gives 1.
                it.commentCount = (it.commentCount ?: 0) + 1
            }
            refreshCommentTitle()
            // 自动滚动到头部
            binding.rvCommentList.post {
                scrollToTop()
            }
        }
        // 添加回复接口调用
        viewModel?.addReplyResult?.observe(hostActivity) {
            it?: return@observe
            if (it.position == null) return@observe
            // A result needs both a position and a reply bean. Only replies with a rootUri are
            // grouped; the group is later passed to getReplyCommentList for that root comment.
            val replyBean = it.replyItemBean ?: return@observe
            RecognitionCommentAdapter.addReplyData(comments, commentAdapter, it)
            if (ObjectUtils.isNotEmpty(replyBean.rootUri)) {
                replyUrisByRoot.getOrPut(replyBean.rootUri!!) { ArrayList() }.add(replyBean.uri ?: "")
            }
            // 新增消息通知弹框的摆放区域
            notificationController?.setScene("Comments")
            // 评论数 +1
            commentInfo?.let {
                it.commentCount = (it.commentCount ?: 0) + 1
            }
            refreshCommentTitle()

        }
        // 点赞评论接口调用
        viewModel?.likeCommentResult?.observe(hostActivity) {
            it ?: return@observe
            if (it.position == null) return@observe
            // The change is notified with a payload rather than as a full change, so only the like
            // state needs rebinding. Results without a position are dropped.
            commentAdapter?.notifyItemChanged(it.position!!, "更新点赞状态")
        }
        // 点赞回复接口调用
        viewModel?.likeReplyResult?.observe(hostActivity) {
            it?: return@observe
            if (it.position == null) return@observe
            commentAdapter?.notifyItemChanged(it.position!!, "更新点赞状态")
        }
        // 删除评论接口调用
        viewModel?.delCommentResult?.observe(hostActivity) {
            it?: return@observe
            // The emitted value is an adapter position. The removal range runs from the comment's
            // first row to the last row tied to it, its foot row matched by parentCommentId being
            // the usual end. Every row in between, replies included, falls inside the range.
            val item = commentAdapter?.getItem(it) as? RecognitionCommentItemBean ?: return@observe
            // 查找评论的起始索引
            val startIndex = comments.indexOfFirst { it is RecognitionCommentItemBean && it.uri == item.uri }
            // 查找最后一个匹配的索引
            val removeCount = comments.indexOfLast {
                (it is RecognitionCommentItemBean && it.uri == item.uri) ||
                (it is RecognitionReplyItemBean && it.uri == item.uri) ||
                (it is RecognitionCommentReplyFootBean && it.parentCommentId == item.uri)
            }
            // 找到评论及其回复的范围后删除
            if (startIndex != -1 && removeCount != -1) {
                // 逐个删除评论及其回复、展开项
                val removeNum = removeCount - startIndex + 1
                // Each removal is made at startIndex because later rows shift up; e.g. a comment
                // at 3 with rows up to 6 gives 4 removals at index 3. runCatching absorbs any
                // removal that runs past the end.
                if (removeNum > 0) {
                    repeat(removeNum) {
                        runCatching {
                            commentAdapter?.remove(startIndex)
                        }
                    }
                }
                runCatching {
                    addedCommentUris.remove(item.uri)
                    // 评论数减去该评论及其回复数
                    commentInfo?.let {
                        // The count drops by the comment plus its loaded replies, e.g. 10 with two
                        // entries in replyList becomes 7.
                        it.commentCount = (it.commentCount ?: 0) - (1 + item.replyList.size)
                    }
                    refreshCommentTitle()
                }
            }
        }
        // 删除回复接口调用
        viewModel?.delReplyResult?.observe(hostActivity) {
            it?: return@observe
            // The trailing block runs after the adapter helper has removed the reply row. It drops
            // the reply's uri from its root's group of added replies and decrements the count by
            // one.
            RecognitionCommentAdapter.removeReply(comments, commentAdapter, it) {
                runCatching {
                    replyUrisByRoot[it.rootUri]?.remove(it.uri)
                    // 评论数 -1
                    commentInfo?.let {
                        it.commentCount = (it.commentCount ?: 0) - 1
                    }
                    refreshCommentTitle()
                }
            }
        }

        // The cast checks only the Response type because generics are erased. The target row is
        // found by commentId among comment rows, or else by replyId among reply rows.
        viewModel?.commentState?.observe(hostActivity) { state ->
            // commentState is untyped; it carries the translation response of a comment or reply.
            @Suppress("UNCHECKED_CAST")
            val it = state as? Response<TranslateBean?> ?: return@observe
            // -1 means no id, or no row with that id, and the emission is ignored.
            val index = when {
                ObjectUtils.isNotEmpty(it.data?.commentId) -> comments.indexOfFirst { entity ->
                    (entity as? RecognitionCommentItemBean)?.uri == it.data?.commentId
                }
                ObjectUtils.isNotEmpty(it.data?.replyId) -> comments.indexOfFirst { entity ->
                    (entity as? RecognitionReplyItemBean)?.uri == it.data?.replyId
                }
                else -> -1
            }
            if (index < 0) return@observe
            val item = comments.getOrNull(index)

            // Both success branches return early, so code after this point runs only on failure or
            // an empty translation, with translating always false.
            val translating = if (it.isSuccess) {
                if(ObjectUtils.isNotEmpty(it.data?.translatedContent)) {
                    if (item is RecognitionCommentItemBean) {
                        item.translateState = 2
                        item.translatedContent = it.data?.translatedContent
                        commentAdapter?.let { a ->
                            a.notifyItemChanged(index + a.headerLayoutCount, "更新翻译状态")
                        }
                        return@observe
                    } else if (item is RecognitionReplyItemBean) {
                        item.translateState = 2
                        item.translatedContent = it.data?.translatedContent
                        commentAdapter?.let { a ->
                            a.notifyItemChanged(index + a.headerLayoutCount, "更新翻译状态")
                        }
                    }
                    // A success whose row is neither a comment nor a reply changes nothing.
                    return@observe
                } else {
                    false
                }
            } else {
                false
            }

            // On failure or an empty translation, the state resets to null. The translate tap
            // handlers treat null as "not translated", so the user can request it again.
            if (!translating) {
                if (item is RecognitionCommentItemBean) {
                    item.translateState = null
                    commentAdapter?.let { a ->
                        a.notifyItemChanged(index + a.headerLayoutCount, "更新翻译状态")
                    }
                } else if (item is RecognitionReplyItemBean) {
                    item.translateState = null
                    commentAdapter?.let { a ->
                        a.notifyItemChanged(index + a.headerLayoutCount, "更新翻译状态")
                    }
                }
            }
        }

        translateViewModel?.typeFiveResult?.observe(hostActivity) {
            it?: return@observe
            // This observer matches a single coinCommentUri against both comment and reply rows,
            // unlike commentState, which keeps separate ids.
            val index = if (ObjectUtils.isNotEmpty(it.data?.coinCommentUri)) {
                comments.indexOfFirst { entity ->
                    (entity as? RecognitionCommentItemBean)?.uri == it.data?.coinCommentUri ||
                        (entity as? RecognitionReplyItemBean)?.uri == it.data?.coinCommentUri
                }
            } else {
                -1
            }
            if (index < 0) return@observe
            val item = comments.getOrNull(index)

            val translating = if (it.isSuccess) {
                if(ObjectUtils.isNotEmpty(it.data?.translatedContent)) {
                    if (item is RecognitionCommentItemBean) {
                        // isGenAiTranslatedType 0 leaves the row in state 1, which the translate
                        // tap handlers ignore. Any other value, null included, gives state 2,
                        // which a tap toggles back to the original text.
                        if(it.data?.isGenAiTranslatedType == 0) {
                            item.translateState = 1
                        } else {
                            item.translateState = 2
                        }
                        item.translatedContent = it.data?.translatedContent
                        commentAdapter?.let { a ->
                            a.notifyItemChanged(index + a.headerLayoutCount, "更新翻译状态")
                        }
                        return@observe
                    } else if (item is RecognitionReplyItemBean) {
                        if(it.data?.isGenAiTranslatedType == 0) {
                            item.translateState = 1
                        } else {
                            item.translateState = 2
                        }
                        item.translatedContent = it.data?.translatedContent
                        commentAdapter?.let { a ->
                            a.notifyItemChanged(index + a.headerLayoutCount, "更新翻译状态")
                        }
                    }
                    return@observe
                } else {
                    false
                }
            } else {
                false
            }
            // This uses the same failure path as commentState: reached only when translating is
            // false, it clears the state so the row can be translated again.
            if (!translating) {
                if (item is RecognitionCommentItemBean) {
                    item.translateState = null
                    commentAdapter?.let { a ->
                        a.notifyItemChanged(index + a.headerLayoutCount, "更新翻译状态")
                    }
                } else if (item is RecognitionReplyItemBean) {
                    item.translateState = null
                    commentAdapter?.let { a ->
                        a.notifyItemChanged(index + a.headerLayoutCount, "更新翻译状态")
                    }
                }
            }
        }
        // 根据登录状态设置头像
        if (LoginUtil.isTokenValid()) {
            FissionUtil.setAvatar(binding.ivHeader, R.drawable.ic_common_gray_rotundity)
        } else {
            binding.ivHeader.setHeadImgRes(R.drawable.ic_common_gray_rotundity)
        }
        // 监听登录成功更新UI
        Messenger.getInstance().observe(hostActivity, 10003, object : Observer() {
            // On this event the sheet's avatar is refreshed, and so is the input dialog's header
            // if that dialog has already been created.
            override fun onReceive(bundle: Bundle) {
                // 用户头像
                FissionUtil.setAvatar(binding.ivHeader, R.drawable.ic_common_gray_rotundity)

                inputDialog?.updateHeader()
            }
        })
    }

    private fun scrollToTop() {
        val topPosition = 0
        // Scrolling happens only when the layout manager is a LinearLayoutManager; offset 0 aligns
        // the first row with the list's top edge.
        val layoutManager = binding.rvCommentList.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(topPosition, 0)
    }

    /**
     * The adapter receives the same comments list that the observers and the static adapter
     * helpers edit. Its callbacks forward each user action to the view model with the host's
     * request parameters.
     */
    private fun setupRecyclerView() {
        binding.rvCommentList.setLinearLayoutManager(hostActivity)
        commentAdapter = RecognitionCommentAdapter(hostActivity, comments, object : RecognitionCommentAdapter.OnCommentListener {
            // 展开二级评论
            override fun onShowMore(item: RecognitionCommentReplyFootBean) {
                AppReportManager.appReportClick("460003")
                // Only an explicit false expands rows already held locally. True or null fetches
                // replies from the server, and an empty foot cursor means the first reply page.
                if (item.isExpanded == false) {
                    RecognitionCommentAdapter.expandReplies(comments, commentAdapter, item)
                } else {
                    val info = replyUrisByRoot[item.parentCommentId]
                    // The session-added reply URIs for this root and the reply highlight targets
                    // go with the request.
                    viewModel?.getReplyCommentList(ObjectUtils.isEmpty(item.cursorId), item.cursorId, sortType, item, info, listener.getReplyHighlights(), listener.getRequestParams())
                }
            }
            // 收起二级评论
            override fun onHideReplies(item: RecognitionCommentReplyFootBean) {
                RecognitionCommentAdapter.collapseReplies(comments, commentAdapter, item)
                AppReportManager.appReportClick("460003")
            }
            // 点赞评论
            override fun onCommentLike(index: Int, item: RecognitionCommentItemBean) {
                viewModel?.onLikeOrCancelComment(index, item, listener.getRequestParams())
            }
            // 点赞回复
            override fun onReplyLike(index: Int, item: RecognitionReplyItemBean) {
                viewModel?.onLikeOrCancelReply(index, item, listener.getRequestParams())
            }
            // 1级评论 - 回复按钮
            override fun onCommentReply(index: Int, item: RecognitionCommentItemBean) {
                showInputDialog {
                    submitCommentReply(index, item, it)
                }
            }
            // 二级回复 - 回复按钮
            override fun onReplyClick(index: Int, item: RecognitionReplyItemBean) {
                showInputDialog {
                    submitReplyReply(index, item, it)
                }
            }
            // 删除评论
            override fun onCommentDelete(index: Int, item: RecognitionCommentItemBean) {
                viewModel?.delComment(index, item.uri)
            }
            // 删除回复
            override fun onReplyDelete(index: Int, item: RecognitionReplyItemBean) {
                viewModel?.delReply(index, item.uri)
            }
            // 翻译评论
            override fun onCommentTranslate(index: Int, item: RecognitionCommentItemBean) {
                // State 1 ignores taps, and state 2 switches back to the original text without a
                // request. Any other state, null included, marks the row as 1 and requests a
                // translation. The result observers find the row again by uri, not by this index.
                when(item.translateState) {
                    1 -> {
                        return
                    }
                    2 -> {
                        item.translateState = null
                        commentAdapter?.notifyItemChanged(index, "更新翻译状态")
                    }
                    else -> {
                        item.translateState = 1
                        commentAdapter?.notifyItemChanged(index, "更新翻译状态")
                        translateViewModel?.translate("5", item.uri, item.content, item.contentLanguage)
                    }
                }
            }
            // 翻译回复
            override fun onReplyTranslate(index: Int, item: RecognitionReplyItemBean) {
                // This follows the same three-way translation state cycle as comments, keyed on
                // the reply's own uri.
                when(item.translateState) {
                    1 -> {
                        return
                    }
                    2 -> {
                        item.translateState = null
                        commentAdapter?.notifyItemChanged(index, "更新翻译状态")
                    }
                    else -> {
                        item.translateState = 1
                        commentAdapter?.notifyItemChanged(index, "更新翻译状态")
                        translateViewModel?.translate("5", item.uri, item.content, item.contentLanguage)
                    }
                }
            }

            // 提交评论回复内容
            private fun submitCommentReply(index: Int, item: RecognitionCommentItemBean, content: InputCommentContentBean) {
                // A reply to a top-level comment uses the comment's uri as root and has no target
                // reply.
                viewModel?.addReply(index, content, listener.getRequestParams(), item.uri, null)
            }

            // 提交回复回复内容
            private fun submitReplyReply(index: Int, item: RecognitionReplyItemBean, content: InputCommentContentBean) {
                // A reply to a reply keeps the thread's root and names the tapped reply as its
                // target, so both stay under the same top-level comment.
                viewModel?.addReply(index, content, listener.getRequestParams(), item.rootUri, item.uri)
            }
        }).apply {
            // The empty view is attached to the list so that an empty data set shows the
            // empty-comment layout.
            setEmptyView(R.layout.empty_comment_recognition, binding.rvCommentList)
        }
        binding.rvCommentList.adapter = commentAdapter
        // 加载更多
        commentAdapter?.enableLoadMore(binding.rvCommentList) { loadComments(false) }
        // 设置预加载数量：当还有5个item未显示时，提前加载下一页
        commentAdapter?.setPreLoadNumber(5)
        // 输入框 写评论
        binding.llCommentFrame.setOnSafeClick {
            showInputDialog {
                submitComment(it)
            }
        }
        // 打开相册 写评论
        binding.ivOpenAlbum.setOnSafeClick {
            // The input dialog is shown first; after 500 ms it is asked to open the album, if the
            // activity has not been destroyed by then.
            showInputDialog {
                submitComment(it)
            }
            hostActivity.runDelayedUntilDestroy(500) {
                openInputAlbum()
            }
        }
        // 排序
        binding.ivSortComment.setOnSafeClick {
            RecognitionCommentSortPupWindow(hostActivity)
                .bindSortOptions(sortType) {
                    // Picking the current order does nothing. A new order triggers a full reset,
                    // which clears the cursor and the session's added URIs.
                    if (it != sortType) {
                        sortType = it
                        loadComments(true)
                    }
                }
                .showAsDropDown(
                    binding.ivSortComment,
                    - 70.dpToPx(),
                    - 10.dpToPx()
                )
        }
        binding.ivClose.setOnSafeClick { dismiss() }
    }

    /**
     * Stay time is reported after super.dismiss. It is in whole seconds by integer division, e.g.
     * 12,345 ms becomes 12. uniqUri and currencyNumber come from the host parameters and are null
     * when those parameters are null.
     */
    override fun dismiss() {
        super.dismiss()

        val params = listener.getRequestParams()
        val uniqUri = params?.get("uniqUri")?.toString()
        val currencyNumber = params?.get("currencyNumber")?.toString()
        val stayDuration = (System.currentTimeMillis() - showStartTime) / 1000
        WPTLogger.error("tag", "停留时长 = ${System.currentTimeMillis() - showStartTime}, uniqUri = $uniqUri, currencyNumber = $currencyNumber")
        val extras = mutableMapOf<String, Any?>(
            "duration" to stayDuration.toString(),
            "uniqUri" to uniqUri,
            "currencyNumber" to currencyNumber,
        )
        AppReportManager.appReportResidence("460002", extendParams = extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is applied in onCreate, once the dialog's window exists.
        EdgeToEdgeUtil.setLightStatusBarAppearance(window)
        EdgeToEdgeUtil.applyEdgeToEdge(binding.clCommentRootView, false)
    }

    override fun show() {
        super.show()
        // The start time is taken after super.show, and each show restarts the timer measured by
        // dismiss.
        showStartTime = System.currentTimeMillis()
    }

    /**
     * The host contract: every request receives the request parameters, highlight getters return
     * comma-separated URIs or null, and each title refresh passes on the formatted count.
     */
    interface OnRecognitionCommentListener {
        fun onCountChanged(countText: String)
        fun getReplyHighlights(): String?
        fun getRequestParams(): HashMap<String, Any?>?
        fun getCommentHighlights(): String?
    }
}
