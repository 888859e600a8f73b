/*
 * Renders a comment thread as one flat list: each top-level comment row, then the reply rows shown
 * under it, then one footer row with that comment's counts and expand state. The companion
 * functions edit this list in place and then send the matching adapter notifications. They find a
 * comment and its footer by uri and treat the rows between them as the replies on screen. Each
 * top-level comment also holds a cached replyList. Expand reads from that cache, collapse only
 * removes rows, and add and remove update both the cache and the footer counters. Row taps, likes,
 * translation and the long-press menu are all passed to OnCommentListener.
 */
package com.meldelor.coin.client.adapter.recognition

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.community.UserOtherCenterContributionActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.recognize.CustomRecognitionAddCommentBean
import com.meldelor.coin.client.bean.recognize.CustomRecognitionAddReplyBean
import com.meldelor.coin.client.bean.recognize.CustomRecognitionReplyCommentListBean
import com.meldelor.coin.client.bean.recognize.RecognitionCommentItemBean
import com.meldelor.coin.client.bean.recognize.RecognitionCommentReplyFootBean
import com.meldelor.coin.client.bean.recognize.RecognitionReplyItemBean
import com.meldelor.coin.client.dialog.recognition.CoinCommentReportDialog
import com.meldelor.coin.client.helper.fission.FissionUtil
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadRounded
import com.meldelor.coin.lib.base.util.AddWaterSaveImgUtil
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.StringUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.lib.widgets.alt.FSAltClickAbleSpan
import com.meldelor.coin.lib.widgets.alt.ImageVerticalCenterSpan
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog
import java.util.Locale

/**
 * 适用模块/场景
 * 识币评论区评论、回复与更多操作列表
 *
 * 主要功能
 * 1.渲染一级评论与二级回复、二级回复底栏
 * 2.统一处理点赞、回复、翻译、保存图片、复制、举报与删除
 * 3.提供评论与回复数据追加、折叠与移除的辅助方法
 *
 * 业务功能
 * 1.识币评论区评论互动与回复管理
 * 2.评论内容翻译与图片保存
 * 3.评论点赞、删除与举报操作联动
 */
class RecognitionCommentAdapter(
    mActivity: AppCompatActivity,
    private val commentList: ArrayList<MultiItemEntity>,
    val onCommentListener: OnCommentListener
) : BaseSimpleAdapter<MultiItemEntity, BaseViewHolder>(
    mActivity,
    0,
    commentList
) {

    /**
     * The layout id 0 given to the super constructor is not used for rows: each row's layout comes
     * from the delegate registered here, keyed by the entity's item type.
     */
    init {
        // A null entity is treated as type 100, so it gets the top-level comment layout.
        multiTypeDelegate = object : MultiTypeDelegate<MultiItemEntity>() {
            override fun getItemType(entity: MultiItemEntity?): Int {
                return entity?.getItemType() ?: 100
            }
        }

        // 100 is a top-level comment, 200 is a reply and 300 is the reply footer. convertItem and
        // onConvertPayloads switch on these same three values.
        multiTypeDelegate
            .registerItemType(
                100,
                R.layout.item_recognition_comment_l1
            )
            .registerItemType(
                200,
                R.layout.item_recognition_comment_l2
            )
            .registerItemType(
                300,
                R.layout.item_recognition_comment_l2_foot
            )
    }

    /**
     * Every helper here takes the list and the adapter as parameters. The adapter may be null: the
     * list is still changed but no notification is sent. Rows positions are shifted by
     * headerLayoutCount before notifying, because the list holds no header rows.
     */
    companion object {
/**
 * 插入回复数据并同步父评论回复列表与底栏状态
 */
        fun addReplyData(
            commentList: ArrayList<MultiItemEntity>,
            adapter: RecognitionCommentAdapter?,
            customRecognitionAddReplyBean: CustomRecognitionAddReplyBean
        ) {
            // Any missing field stops the whole update before the list is touched.
            val bean = customRecognitionAddReplyBean.replyItemBean ?: return
            val addPosition = customRecognitionAddReplyBean.position ?: return
            val rootId = bean.rootUri ?: return

            // The reply's rootUri names the top-level comment it belongs to, whichever row the
            // user actually replied to.
            val rootPos = indexOfComment(commentList, rootId) ?: return
            val rootBean = commentList.getOrNull(rootPos) as? RecognitionCommentItemBean ?: return

            val operateItem = commentList.getOrNull(addPosition)
            val parentCommentBean = operateItem as? RecognitionCommentItemBean
            // If the tapped row is the root comment itself, the new reply goes straight after the
            // comment and at the head of the cache. Otherwise it goes straight after the tapped
            // reply, both on screen and in the cache.
            val isRevertParent = parentCommentBean?.uri == rootId

            // Example: comment at 3, replies at 4 and 5, footer at 6. Tapping the reply at 5
            // inserts at 6, and the footer moves to 7. Tapping the comment at 3 inserts at 4.
            val insertIndex = if (!isRevertParent) {
                addPosition + 1
            } else {
                rootPos + 1
            }

            adapter?.addData(insertIndex, bean)

            val replyList = rootBean.replyList

            if (!isRevertParent) {
                val currentReplyUri = (operateItem as? RecognitionReplyItemBean)?.uri
                // The tapped reply is matched in the cache by uri. If it is not cached, the new
                // row is shown but left out of the cache.
                val currentReplyPos = replyList.indexOfFirst { it.uri == currentReplyUri }
                if (currentReplyPos != -1) {
                    val insertIndex = currentReplyPos + 1
                    if (insertIndex <= replyList.size) {
                        replyList.add(insertIndex, bean)
                    }
                }
            } else {
                replyList.add(0, bean)
            }

            // The footer is looked up after the insert, so it is found at its shifted index when
            // commentList is the adapter's own data list.
            val footPos = indexOfFoot(commentList, rootId) ?: return
            val footBean = commentList.getOrNull(footPos) as? RecognitionCommentReplyFootBean
            footBean?.also {
                // Both the total and the loaded count grow by one, so the number of unloaded
                // replies shown on the footer does not change.
                it.replyLoadedCount = (it.replyLoadedCount ?: 0) + 1

                it.replyCount = (it.replyCount ?: 0) + 1

                // This holds only for a comment's first reply: 0 becomes 1 for both counters. The
                // footer is then marked expanded and at the end, so bindReplyFoot hides the
                // show-all link and shows only the hide link.
                if (it.replyCount == 1 && it.replyLoadedCount == 1) {
                    it.isExpanded = true
                    it.isEnd = true
                }
            }

            adapter?.notifyItemChanged(footPos + adapter.headerLayoutCount)

            WPTLogger.error("tag", "isReplyToParent = $isRevertParent, insertPosition = $insertIndex")
            WPTLogger.error("tag", "更新尾部数据的消息总条数 footBean = $footBean")
        }

/**
 * 将回复列表追加到指定父评论下并更新底栏信息
 */
        fun appendReplyList(
            reset: Boolean,
            commentList: ArrayList<MultiItemEntity>,
            adapter: RecognitionCommentAdapter?,
            customRecognitionReplyCommentListBean: CustomRecognitionReplyCommentListBean
        ) {
            // Handles one page of replies for a comment. It does nothing unless both the comment
            // and its footer are in the list.
            val parentPos = indexOfComment(commentList, customRecognitionReplyCommentListBean.fromParentCommentId) ?: return

            val parentCommentBean = commentList.getOrNull(parentPos) as? RecognitionCommentItemBean ?: return

            val footPos = indexOfFoot(commentList, customRecognitionReplyCommentListBean.fromParentCommentId) ?: return
            val footBean = commentList.getOrNull(footPos) as? RecognitionCommentReplyFootBean
            footBean?.also {
                it.cursorId = customRecognitionReplyCommentListBean.replyCommentListBean?.cursorId
            }

            if (ObjectUtils.isNotEmpty(customRecognitionReplyCommentListBean.replyCommentListBean?.list)) {
                // The page is inserted at the footer's index, so it goes after the replies already
                // shown and pushes the footer down by the page size. The same page is also added
                // to the comment's cache.
                adapter?.addData(footPos, customRecognitionReplyCommentListBean.replyCommentListBean?.list!!)
                parentCommentBean.addReplyList(customRecognitionReplyCommentListBean.replyCommentListBean?.list!!)
            }

            footBean?.also {
                // isEnd and cursorId come from this page, so the next load-more request starts
                // from this cursor.
                it.isEnd = customRecognitionReplyCommentListBean.replyCommentListBean?.isEnd
            }

            footBean?.also {
                it.cursorId = customRecognitionReplyCommentListBean.replyCommentListBean?.cursorId
            }

            val count = customRecognitionReplyCommentListBean.replyCommentListBean?.list?.size ?: 0

            // With reset, the loaded count is replaced by the page size. Otherwise it is added to
            // it. Example: 3 loaded plus a page of 10 gives 13, but with reset it gives 10. Rows
            // already shown are not removed in either case.
            if (reset) {
                footBean?.replyLoadedCount = count
            } else {
                footBean?.also {
                    it.replyLoadedCount = (it.replyLoadedCount ?: 0) + count
                }
            }

            // An empty page leaves isExpanded unchanged.
            if (count > 0) {
                footBean?.isExpanded = true
            }

            // The footer now sits count rows below footPos because of the insert above. With an
            // empty page it has not moved.
            adapter?.notifyItemChanged(footPos + count + adapter.headerLayoutCount)
        }

        // 一级评论在列表中的位置，未找到返回 null
        fun indexOfComment(commentList: ArrayList<MultiItemEntity>, uri: String?): Int? =
            commentList.indexOfFirst {
                (it as? RecognitionCommentItemBean)?.uri == uri
            }.takeIf { it != -1 }

        // 一级评论对应回复底栏在列表中的位置，未找到返回 null
        fun indexOfFoot(commentList: ArrayList<MultiItemEntity>, uri: String?): Int? =
            commentList.indexOfFirst {
                (it as? RecognitionCommentReplyFootBean)?.parentCommentId == uri
            }.takeIf { it != -1 }

        /**
         * Example: comments [A, B] become [A, footA, B, footB]. No reply rows are added yet, and
         * each footer starts with its comment's replyCount. A null list gives an empty result.
         */
        fun buildCommentList(list: List<RecognitionCommentItemBean>?): ArrayList<MultiItemEntity> {
            val newList = ArrayList<MultiItemEntity>()
            list?.forEach {
                newList.add(it)
                newList.add(
                    RecognitionCommentReplyFootBean(
                        it.uri,
                        it.replyCount
                    )
                )
            }
            return newList
        }

        /**
         * position and commentItemBean are required: the !! operator throws if either is null. The
         * new comment is inserted at position, and a fresh footer for it goes at position + 1.
         */
        fun addCommentData(
            commentList: ArrayList<MultiItemEntity>,
            adapter: RecognitionCommentAdapter?,
            customRecognitionAddCommentBean: CustomRecognitionAddCommentBean
        ) {
            // Checked before the inserts, so this says whether the list was empty before this
            // comment was added.
            val isFirstLevel = ObjectUtils.isEmpty(commentList)
            adapter?.addData(customRecognitionAddCommentBean.position!!, customRecognitionAddCommentBean.commentItemBean!!)
            adapter?.addData(
                customRecognitionAddCommentBean.position!! + 1,
                RecognitionCommentReplyFootBean(
                    customRecognitionAddCommentBean.commentItemBean?.uri,
                    customRecognitionAddCommentBean.commentItemBean?.replyCount,
                    null,
                    null,
                    true
                )
            )
            if (isFirstLevel) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.notifyItemChanged((adapter.headerLayoutCount + 1) + 1)
            }
        }

        /**
         * Removes a reply row by uri, drops it from the parent's cache and updates that parent's
         * footer. deleteCallback runs only if every lookup succeeds, including the footer lookup,
         * which happens after the row has already been removed.
         */
        fun removeReply(
            commentList: ArrayList<MultiItemEntity>,
            adapter: RecognitionCommentAdapter?,
            uri: String,
            deleteCallback: (replyBean: RecognitionReplyItemBean) -> Unit,
        ) {
            // Only reply rows are searched. A top-level comment with the same uri is never
            // matched.
            val div = commentList.indexOfFirst {
                (it as? RecognitionReplyItemBean)?.uri == uri
            }
            if (div == -1) {
                return
            }

            val replyEntity = commentList.getOrNull(div) as? RecognitionReplyItemBean ?: return
            val commentUri = replyEntity.rootUri ?: return

            val commentPos = indexOfComment(commentList, commentUri) ?: return
            val commentBean = commentList.getOrNull(commentPos) as? RecognitionCommentItemBean ?: return

            // A mismatch here is only logged. The row is still removed from the screen.
            if (!commentBean.replyList.removeIf { it.uri == uri }) {
                WPTLogger.error("tag", "replyList 与 UI 数据不同步：未在缓存中找到 uri=$uri")
            }

            // The row is removed from commentList directly rather than through the adapter, so
            // only a remove notification is sent.
            commentList.removeAt(div)
            adapter?.notifyItemRemoved(div + adapter.headerLayoutCount)

            val footPos = indexOfFoot(commentList, commentUri) ?: return
            val footEntity = commentList.getOrNull(footPos) as? RecognitionCommentReplyFootBean ?: return
            footEntity.also {
                // A null counter counts as 1, so it becomes 0 here instead of throwing.
                it.replyCount = ((it.replyCount ?: 1) - 1)
                it.replyLoadedCount = ((it.replyLoadedCount ?: 1) - 1)
            }
            adapter?.notifyItemChanged(footPos + adapter.headerLayoutCount)

            // When the last loaded reply is gone, the footer drops out of expanded mode. Without
            // this, it would still show the hide link with no replies under it.
            if (footEntity.replyLoadedCount == 0 &&
                footEntity.isExpanded == true
            ) {
                footEntity.isExpanded = false
                adapter?.notifyItemChanged(footPos + adapter.headerLayoutCount)
            }

            deleteCallback(replyEntity)
        }

        /**
         * Shows cached replies again, for example after a collapse. It inserts only the cached
         * replies that are not already on screen, and it does nothing if the cache is empty.
         */
        fun expandReplies(
            commentList: ArrayList<MultiItemEntity>,
            adapter: RecognitionCommentAdapter?,
            recognitionCommentReplyFootBean: RecognitionCommentReplyFootBean,
        ) {
            val commentUri = recognitionCommentReplyFootBean.parentCommentId ?: return
            val commentPos = indexOfComment(commentList, commentUri) ?: return
            if (commentPos == -1) return
            val commentBean = commentList.getOrNull(commentPos) as? RecognitionCommentItemBean ?: return
            val replyList = commentBean.replyList
            if (replyList.isEmpty()) return

            val footPos = indexOfFoot(commentList, commentUri) ?: return

            // This is the number of reply rows now between the comment and its footer. Example:
            // comment at 2 and footer at 5 means 2 replies are shown.
            val existingReplyCount = footPos - commentPos - 1

            // If the cache has no more than what is shown, nothing is inserted. The footer is only
            // switched to expanded.
            if (replyList.size <= existingReplyCount) {
                recognitionCommentReplyFootBean.isExpanded = true
                adapter?.notifyItemChanged(footPos + adapter.headerLayoutCount)
                return
            }

            // 只补充尚未展示在列表中的缓存回复
            val replySublist = replyList.subList(existingReplyCount, replyList.size)

            // Continuing the example: a cache of 6 gives sublist entries 2 to 5, so 4 rows are
            // inserted at index 5, and the footer moves to 9.
            adapter?.addData(footPos, replySublist)

            recognitionCommentReplyFootBean.isExpanded = true

            // The footer is found again because the insert has moved it.
            val finalIndex = indexOfFoot(commentList, commentUri) ?: return
            adapter?.notifyItemChanged(finalIndex + adapter.headerLayoutCount)
        }

        /**
         * Removes every reply row between the comment and its footer but leaves the comment's
         * replyList as it is, so expandReplies can show them again without a new request.
         */
        fun collapseReplies(
            commentList: ArrayList<MultiItemEntity>,
            adapter: RecognitionCommentAdapter?,
            recognitionCommentReplyFootBean: RecognitionCommentReplyFootBean
        ) {
            val commentUri = recognitionCommentReplyFootBean.parentCommentId ?: return
            val commentPos = indexOfComment(commentList, commentUri) ?: return
            if (commentPos == -1) return

            val footPos = indexOfFoot(commentList, commentUri) ?: return

            // A footer before the comment, or right after it, means there is nothing to remove.
            if (footPos <= commentPos) return
            if (footPos - commentPos - 1 <= 0) return

            // 移除一级评论与底栏之间的全部回复
            val removeCount = footPos - commentPos - 1
            // Each removal at the same index pulls the next reply up into it. Example: comment at
            // 2 and footer at 6 gives 3 removals at index 3, and the footer ends at 3.
            repeat(removeCount) {
                commentList.removeAt(commentPos + 1)
            }

            val newFootPosition = indexOfFoot(commentList, commentUri) ?: return
            (commentList.getOrNull(newFootPosition) as? RecognitionCommentReplyFootBean)
                ?.also { it.isExpanded = false }

            // The rows are removed before this notification, so the range starts at the first old
            // reply row and the footer's new index is the one refreshed.
            adapter?.notifyItemRangeRemoved(commentPos + 1 + adapter.headerLayoutCount, removeCount)
            adapter?.notifyItemChanged(newFootPosition + adapter.headerLayoutCount)
        }

        // 数量展示：千以内原样，万以内千位分隔，其余以 k 为单位保留一位小数
        fun formatCount(count: Int): String {
            // Negative counts show as "0".
            if (count < 0) return "0"
            return when {
                // Examples: 999 gives "999", 9999 gives "9,999", 12345 gives "12.3k", and 20000
                // gives "20.0", which is trimmed to "20k". Locale.US fixes the comma and dot
                // whatever the device locale is.
                count < 1000 -> count.toString()

                count < 10000 -> String.format(Locale.US, "%,d", count)

                else -> {
                    val formatted = String.format(Locale.US, "%.1f", count / 1000.0)
                    if (formatted.endsWith(".0")) formatted.dropLast(2) + "k"
                    else "${formatted}k"
                }
            }
        }
    }

    /**
     * Background for rows whose isHighlighted is true.
     */
    private val highlightColor = Color.parseColor("#F7F9FB")
    
    /**
     * Both binders set a background in each branch. Because holders are recycled, a row that was
     * highlighted would otherwise keep that background when it is reused.
     */
    private val transparentColor = Color.parseColor("#00000000")

    /**
     * The cast follows the item type, so a bean must report the type that matches its class. Types
     * other than 100, 200 and 300 are left unbound.
     */
    override fun convertItem(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.getItemType()) {
            100 -> bindCommentItem(
                helper,
                item as RecognitionCommentItemBean
            )
            200 -> bindReplyItem(
                helper,
                item as RecognitionReplyItemBean
            )
            300 -> bindReplyFoot(
                helper,
                item as RecognitionCommentReplyFootBean
            )
        }
    }

    /**
     * Partial updates look for these literal payload strings. Translation is checked first, so if
     * both are in the payload list only translation is rebound. Footer rows ignore payloads here.
     */
    override fun onConvertPayloads(
        holder: BaseViewHolder,
        item: MultiItemEntity,
        payloads: MutableList<Any>
    ) {
        super.onConvertPayloads(holder, item, payloads)
        if (payloads.contains("更新翻译状态")) {
            when (item.getItemType()) {
                100 -> {
                    bindCommentTranslate(
                        holder,
                        item as RecognitionCommentItemBean
                    )
                }
                200 -> {
                    bindReplyTranslate(
                        holder,
                        item as RecognitionReplyItemBean
                    )
                }
            }
        } else if (payloads.contains("更新点赞状态")) {
            when (item.getItemType()) {
                100 -> {
                    bindCommentLike(
                        holder,
                        item as RecognitionCommentItemBean
                    )
                }
                200 -> {
                    bindReplyLike(
                        holder,
                        item as RecognitionReplyItemBean
                    )
                }
            }
        }
    }

    /**
     * Binds a reply row. Tapping the row, its text or the reply button calls onReplyClick with the
     * index in the data list (layoutPosition minus headerLayoutCount). Long-press, like and
     * translate pass the raw layoutPosition instead.
     */
    private fun bindReplyItem(helper: BaseViewHolder, bean: RecognitionReplyItemBean) {
        FissionUtil.setAvatarUrls(helper.getView(R.id.ivHeader), bean.headImgUrl, null)
        helper.getView<View>(R.id.ivHeader)?.setOnSafeClick {
            // The avatar opens the user page only when userUri is not empty.
            if (ObjectUtils.isNotEmpty(bean.userUri)) {
                UserOtherCenterContributionActivity.start(mActivity, bean.userUri)
            }
        }

        // Resized to 12dp so the flag span fits the name line.
        val flag =
            ContextCompat.getDrawable(mContext, R.drawable.ic_comment_reply_flag)?.apply {
                setBounds(
                    0,
                    0,
                    12.dpToPx(),
                    12.dpToPx()
                )
            }

        // The name is shown as "nickname", or, when the reply targets another user, as nickname,
        // then the flag span placed over the literal "回复" text, then the target's nickname.
        val name = SpannableStringBuilder().apply {
            append(bean.nickname)
            if (ObjectUtils.isNotEmpty(bean.replyNickname)) {
                append(
                    applySpans(
                        "回复",
                        ImageVerticalCenterSpan(flag!!)
                    )
                )
                append(bean.replyNickname)
            }
        }
        helper.getView<TextView>(R.id.tvName)?.text = name

        helper.setText(R.id.tvCommentTime, bean.createTime)
        bindReplyLike(helper, bean)

        val tvContent = helper.getView<TextView>(R.id.tvContent)
        val ivCommentImg = helper.getView<ImageView>(R.id.ivCommentImg)
        // The text view and the image are each hidden when their field is empty, so a reply can
        // show text, an image, or both.
        tvContent.setVisibleOrGone(ObjectUtils.isNotEmpty(bean.content))
        ivCommentImg.setVisibleOrGone(ObjectUtils.isNotEmpty(bean.image))

        ivCommentImg.loadRounded(
            model = bean.image,
            radius = 2.dpToPx(),
            placeholder = R.drawable.ic_common_loading
        )
        // Content text is set here and not in this method, so a translation payload can update
        // just that text.
        bindReplyTranslate(helper, bean)

        ivCommentImg?.setOnSafeClick {
            JumpPageUtil.openImageBrowser(mContext as AppCompatActivity, arrayListOf(bean.image.orEmpty()))
        }
        helper.getView<View>(R.id.tvReply)?.setOnSafeClick {
            onCommentListener.onReplyClick(helper.layoutPosition - headerLayoutCount, bean)
        }
        val commentRootView = helper.getView<View>(R.id.clCommentRootView)
        // The background is set in both branches so a recycled holder does not keep an old
        // highlight.
        if (bean.isHighlighted == true) {
            commentRootView?.setBackgroundColor(highlightColor)
        } else {
            commentRootView?.setBackgroundColor(transparentColor)
        }
        commentRootView?.setOnSafeClick {
            onCommentListener.onReplyClick(helper.layoutPosition - headerLayoutCount, bean)
        }
        helper.getView<View>(R.id.tvContent).setOnSafeClick {
            onCommentListener.onReplyClick(helper.layoutPosition - headerLayoutCount, bean)
        }
        // Three views open the same menu on long-press. Returning true consumes the long-press so
        // the tap listener set above does not fire too.
        commentRootView?.setOnLongClickListener {
            showReplyMoreDialog(helper.layoutPosition, bean)
            true
        }
        helper.getView<View>(R.id.tvContent).setOnLongClickListener {
            showReplyMoreDialog(helper.layoutPosition, bean)
            true
        }
        helper.getView<View>(R.id.ivCommentImg)?.setOnLongClickListener {
            showReplyMoreDialog(helper.layoutPosition, bean)
            true
        }
    }

    /**
     * Binds a top-level comment row. It follows the same steps as bindReplyItem, but taps go to
     * onCommentReply and long-press opens the comment menu.
     */
    private fun bindCommentItem(
        helper: BaseViewHolder,
        bean: RecognitionCommentItemBean
    ) {
        // The row right after the headers is the first comment, so its top divider is hidden.
        // Every other comment row shows the divider.
        if (helper.layoutPosition == headerLayoutCount) {
            helper.getView<View>(R.id.dividesLine)?.setVisibility(View.GONE)
        } else {
            helper.getView<View>(R.id.dividesLine)?.setVisibility(View.VISIBLE)
        }
        FissionUtil.setAvatarUrls(helper.getView(R.id.ivHeader), bean.headImgUrl, null)
        helper.getView<View>(R.id.ivHeader)?.setOnSafeClick {
            if (ObjectUtils.isNotEmpty(bean.userUri)) {
                UserOtherCenterContributionActivity.start(mActivity, bean.userUri)
            }
        }

        // A non-empty versionName is added after the nickname in brackets and in a separate color.
        val nickname = SpannableStringBuilder(bean.nickname).apply {
            if (ObjectUtils.isNotEmpty(bean.versionName)) {
                append(
                    applySpans(
                        " [${bean.versionName}]",
                        ForegroundColorSpan(Color.parseColor("#ABAFB9"))
                    )
                )
            }
        }
        helper.getView<TextView>(R.id.tvName)?.text = nickname

        helper.setText(R.id.tvCommentTime, bean.createTime)
        bindCommentLike(helper, bean)

        val tvContent = helper.getView<TextView>(R.id.tvContent)
        val ivCommentImg = helper.getView<ImageView>(R.id.ivCommentImg)
        tvContent.setVisibleOrGone(ObjectUtils.isNotEmpty(bean.content))
        ivCommentImg.setVisibleOrGone(ObjectUtils.isNotEmpty(bean.image))

        ivCommentImg.loadRounded(
            model = bean.image,
            radius = 2.dpToPx(),
            placeholder = R.drawable.ic_common_loading
        )
        bindCommentTranslate(helper, bean)

        ivCommentImg?.setOnSafeClick {
            JumpPageUtil.openImageBrowser(mContext as AppCompatActivity, arrayListOf(bean.image.orEmpty()))
        }
        helper.getView<View>(R.id.tvReply)?.setOnSafeClick {
            onCommentListener.onCommentReply(helper.layoutPosition - headerLayoutCount, bean)
        }
        val commentRootView = helper.getView<View>(R.id.clCommentRootView)
        if (bean.isHighlighted == true) {
            commentRootView?.setBackgroundColor(highlightColor)
        } else {
            commentRootView?.setBackgroundColor(transparentColor)
        }
        commentRootView?.setOnSafeClick {
            onCommentListener.onCommentReply(helper.layoutPosition - headerLayoutCount, bean)
        }
        helper.getView<View>(R.id.tvContent).setOnSafeClick {
            onCommentListener.onCommentReply(helper.layoutPosition - headerLayoutCount, bean)
        }
        commentRootView?.setOnLongClickListener {
            showCommentMoreDialog(helper.layoutPosition, bean)
            true
        }
        helper.getView<View>(R.id.tvContent).setOnLongClickListener {
            showCommentMoreDialog(helper.layoutPosition, bean)
            true
        }
        helper.getView<View>(R.id.ivCommentImg)?.setOnLongClickListener {
            showCommentMoreDialog(helper.layoutPosition, bean)
            true
        }
    }

    /**
     * Footer text depends on how many replies are still unseen. The show-all link calls onShowMore
     * and the hide link calls onHideReplies. Whoever handles them decides whether to load a page,
     * re-expand or collapse.
     */
    private fun bindReplyFoot(
        helper: BaseViewHolder,
        bean: RecognitionCommentReplyFootBean
    ) {
        val tvShowAll = helper.getView<TextView>(R.id.tvShowAll)
        val tvHideCommend = helper.getView<TextView>(R.id.tvHideComment)

        val totalReply = bean.replyCount ?: 0
        val loadedReply = bean.replyLoadedCount ?: 0

        // 折叠状态下，未展示数 = 总数 - 列表中仍保留的回复数
        val unLoadedCount = if (bean.isExpanded != false) {
            (totalReply - loadedReply)
        } else {
            (totalReply - countHiddenReplies(
                commentList,
                bean.parentCommentId
            )).coerceAtLeast(0)
        }

        val isEnd = bean.isEnd == true

        // When expanded, show-all is hidden once the server reports the end or the total is 0.
        // When collapsed, it shows whenever there are any replies.
        if (bean.isExpanded == true) {
            if (unLoadedCount > 0) {
                tvShowAll.text = mActivity.getString(R.string.View__replies, formatCount(unLoadedCount))
            } else {
                tvShowAll.text = mActivity.getString(R.string.View_more_data)
            }

            tvShowAll.setVisibleOrGone(!isEnd && totalReply > 0)
        } else {
            if (unLoadedCount > 0L) {
                tvShowAll.text = mActivity.getString(R.string.View__replies, formatCount(unLoadedCount))
            } else {
                tvShowAll.text = mActivity.getString(R.string.View_more_data)
            }
            tvShowAll.setVisibleOrGone(totalReply > 0)
        }

        // The hide link appears only when isExpanded is exactly true.
        tvHideCommend.setVisibleOrGone(bean.isExpanded == true)

        tvShowAll.setOnSafeClick {
            onCommentListener.onShowMore(bean)
        }
        tvHideCommend.setOnSafeClick {
            onCommentListener.onHideReplies(bean)
        }
    }

    // 一级评论与其底栏之间当前展示的回复条数
    private fun countHiddenReplies(
        index: ArrayList<MultiItemEntity>,
        id: String?
    ): Int {
        // Returns the number of reply rows now between the comment and its footer. It returns 0
        // for a blank id, a missing comment or footer, or a footer that comes before the comment.
        if (id.isNullOrEmpty()) {
            return 0
        }
        val parentIdx = indexOfComment(index, id) ?: return 0
        val footIdx = indexOfFoot(index, id) ?: return 0
        val renderedCount = footIdx - parentIdx - 1
        return renderedCount.coerceAtLeast(0)
    }

    /**
     * Shows the translated text when translateState is 2 and the original otherwise. When
     * showTranslate is true it also adds a trailing clickable label: the in-progress text for
     * state 1, the original label for state 2, and the translate label for anything else.
     */
    private fun bindCommentTranslate(
        helper: BaseViewHolder,
        bean: RecognitionCommentItemBean
    ) {
        val tvContent = helper.getView<TextView>(R.id.tvContent)

        val bindString = SpannableStringBuilder()

        if (bean.translateState == 2) {
            bindString.append(bean.translatedContent)
        } else {
            bindString.append(bean.content)
        }

        val spacingWord =
            if (bean.showTranslate == true) {
                if (bean.translateState == 1) {
                    " " + mContext.getString(R.string.Translating_)
                } else if (bean.translateState == 2) {
                    " " + mContext.getString(R.string.Original)
                } else {
                    " " + mContext.getString(R.string.Translate)
                }
            } else {
                ""
            }

        if (ObjectUtils.isNotEmpty(spacingWord)) {
            bindString.append(
                applySpans(
                    spacingWord,
                    object : FSAltClickAbleSpan(Color.parseColor("#9AA0B1")) {
                        override fun onClicked(widget: View) {
                            // Passes the raw layoutPosition, not adjusted for headers.
                            onCommentListener.onCommentTranslate(helper.layoutPosition, bean)
                        }
                    }
                )
            )
        }

        // The label span is the only clickable part, and the text view is made clickable for it on
        // each bind.
        tvContent?.isClickable = true
        tvContent?.text = bindString
    }

    /**
     * Unlike comments, replies get an inline label only while translateState is 1. Turning a
     * reply's translation on or off is done from the long-press menu.
     */
    private fun bindReplyTranslate(
        helper: BaseViewHolder,
        bean: RecognitionReplyItemBean
    ) {
        val tvContent = helper.getView<TextView>(R.id.tvContent)

        val bindString = SpannableStringBuilder()

        if (bean.translateState == 2) {
            bindString.append(bean.translatedContent)
        } else {
            bindString.append(bean.content)
        }

        tvContent?.text = bindString

        val spacingWord =
            if (bean.showTranslate == true)
                if (bean.translateState == 1) {
                    " " + mContext.getString(R.string.Translating_)
                } else if (bean.translateState == 2) {
                    ""
                } else {
                    ""
                }
            else {
                ""
            }

        if (ObjectUtils.isNotEmpty(spacingWord)) {
            bindString.append(
                applySpans(
                    spacingWord,
                    object : FSAltClickAbleSpan(Color.parseColor("#9AA0B1")) {
                        override fun onClicked(widget: View) {
                            onCommentListener.onReplyTranslate(helper.layoutPosition, bean)
                        }
                    }
                )
            )
        }
        tvContent?.isClickable = true
        tvContent?.text = bindString
    }

    /**
     * Sets the like icon and count text from the bean. The tap starts the click animation, and
     * onCommentLike is passed to it as its callback, with the raw layoutPosition.
     */
    private fun bindCommentLike(helper: BaseViewHolder, bean: RecognitionCommentItemBean) {
        val ivLike = helper.getView<ImageView>(R.id.ivCommentLike)
        val likeText = helper.getView<TextView>(R.id.tvCommentLikeNum)

        if (bean.isLike == true) {
            ivLike.setImageResource(R.drawable.ic_collect_select)
        } else {
            ivLike.setImageResource(R.drawable.ic_collect_not_select_gray)
        }
        likeText?.text = bean.likeCountText

        helper.getView<View>(R.id.llCommentLikeNum)?.setOnSafeClick {
            val view = helper.getView<View>(R.id.ivCommentLike)
            AnimationUtil.playClickAnimation(view) {
                onCommentListener.onCommentLike(helper.layoutPosition, bean)
            }
        }
    }

    /**
     * Does the same for replies and calls onReplyLike. It is also called on its own for the
     * like-state payload.
     */
    private fun bindReplyLike(helper: BaseViewHolder, bean: RecognitionReplyItemBean) {
        val ivLike = helper.getView<ImageView>(R.id.ivCommentLike)
        val likeText = helper.getView<TextView>(R.id.tvCommentLikeNum)

        if (bean.isLike == true) {
            ivLike.setImageResource(R.drawable.ic_collect_select)
        } else {
            ivLike.setImageResource(R.drawable.ic_collect_not_select_gray)
        }

        likeText?.text = bean.likeCountText

        helper.getView<View>(R.id.llCommentLikeNum)?.setOnSafeClick {
            val view = helper.getView<View>(R.id.ivCommentLike)
            AnimationUtil.playClickAnimation(view) {
                onCommentListener.onReplyLike(helper.layoutPosition, bean)
            }
        }
    }

    /**
     * Builds the menu in this order: Delete if the comment is the user's own, then Original or
     * Translate, then Save Image if there is an image, then Copy if there is text, and always
     * Report. No dialog opens if the context is not an AppCompatActivity.
     */
    private fun showCommentMoreDialog(position: Int, commentBean: RecognitionCommentItemBean) {
        val act = mContext as? AppCompatActivity ?: return
        val selectList = mutableListOf<String>()
        if (commentBean.isMine == true) {
            selectList.add(mContext.getString(R.string.Delete))
        }

        if (commentBean.showTranslate == true) {
            // While a translation is running, no translate entry is added, so the menu cannot
            // start a second one.
            if (commentBean.translateState == 1) {
                mContext.getString(R.string.Translating_)
            } else if (commentBean.translateState == 2) {
                selectList.add(mContext.getString(R.string.Original))
            } else {
                selectList.add(mContext.getString(R.string.Translate))
            }
        }
        if (ObjectUtils.isNotEmpty(commentBean.image)) {
            selectList.add(mContext.getString(R.string.Save_Image))
        }

        if (ObjectUtils.isNotEmpty(commentBean.content)) {
            selectList.add(mContext.getString(R.string.Copy))
        }
        selectList.add(mContext.getString(R.string.Report))

        val option = selectList.toTypedArray() as Array<CharSequence>
        BottomItemDialog(mContext, option)
            .setCancelText(mContext.getString(R.string.Cancel))
            .setOnItemClickListener(object : BottomItemDialog.OnItemClickListener {
                override fun onItemClick(which: Int) {
                    // Which entries appear changes, so the tapped entry is identified by comparing
                    // its text with the string resources, not by its index.
                    val txt = selectList[which]
                    // Original and Translate both call onCommentTranslate. The listener decides
                    // which way to switch from the bean's translateState.
                    if (txt == mContext.getString(R.string.Original)) {
                        onCommentListener.onCommentTranslate(position, commentBean)
                    } else if (txt == mContext.getString(R.string.Translate)) {
                        onCommentListener.onCommentTranslate(position, commentBean)
                    } else if (txt == mContext.getString(R.string.Save_Image)) {
                        AddWaterSaveImgUtil.saveOriginImg(mActivity, listOfNotNull(commentBean.image))
                    } else if (txt == mContext.getString(R.string.Copy)) {
                        StringUtil.copyToClipboard(mContext, commentBean.content)
                        FancyToast.show(mContext, mContext.getString(R.string.copied_to_the_clipboard))
                    } else if (txt == mContext.getString(R.string.Report)) {
                        // The report dialog gets the comment's uri and an empty callback, so
                        // nothing in this list changes after a report.
                        val reportDialog = CoinCommentReportDialog(
                            mContext = act,
                            uri = commentBean.uri,
                            callback = { }
                        )
                        reportDialog.show()
                    }  else if (txt == mContext.getString(R.string.Delete)) {
                        onCommentListener.onCommentDelete(position, commentBean)
                    }
                }
            }).show()
    }

    /**
     * Builds the same menu for a reply: delete, translation toggle, save, copy and report. Each
     * action goes to the reply callbacks on the listener.
     */
    private fun showReplyMoreDialog(position: Int, replyBean: RecognitionReplyItemBean) {
        val act = mContext as? AppCompatActivity ?: return
        val selectList = mutableListOf<String>()
        if (replyBean.isMine == true) {
            selectList.add(mContext.getString(R.string.Delete))
        }

        if (replyBean.showTranslate == true) {
            if (replyBean.translateState == 1) {
                mContext.getString(R.string.Translating_)
            } else if (replyBean.translateState == 2) {
                selectList.add(mContext.getString(R.string.Original))
            } else {
                selectList.add(mContext.getString(R.string.Translate))
            }
        }
        if (ObjectUtils.isNotEmpty(replyBean.image)) {
            selectList.add(mContext.getString(R.string.Save_Image))
        }

        if (ObjectUtils.isNotEmpty(replyBean.content)) {
            selectList.add(mContext.getString(R.string.Copy))
        }
        selectList.add(mContext.getString(R.string.Report))

        val option = selectList.toTypedArray() as Array<CharSequence>
        BottomItemDialog(mContext, option)
            .setCancelText(mContext.getString(R.string.Cancel))
            .setOnItemClickListener(object : BottomItemDialog.OnItemClickListener {
                override fun onItemClick(which: Int) {
                    val txt = selectList[which]

                    // As with comments, both translation entries call the same callback. The
                    // listener switches based on translateState.
                    if (txt == mContext.getString(R.string.Original)) {
                        onCommentListener.onReplyTranslate(position, replyBean)
                    } else if (txt == mContext.getString(R.string.Translate)) {
                        onCommentListener.onReplyTranslate(position, replyBean)
                    } else if (txt == mContext.getString(R.string.Save_Image)) {
                        AddWaterSaveImgUtil.saveOriginImg(mActivity, listOfNotNull(replyBean.image))
                    } else if (txt == mContext.getString(R.string.Copy)) {
                        StringUtil.copyToClipboard(mContext, replyBean.content)
                        FancyToast.show(mContext, mContext.getString(R.string.copied_to_the_clipboard))
                    } else if (txt == mContext.getString(R.string.Report)) {
                        val reportDialog = CoinCommentReportDialog(
                            mContext = act,
                            uri = replyBean.uri,
                            callback = { }
                        )
                        reportDialog.show()
                    } else if (txt == mContext.getString(R.string.Delete)) {
                        onCommentListener.onReplyDelete(position, replyBean)
                    }
                }
            }).show()
    }

    /**
     * Receives every user action from the list. onCommentReply and onReplyClick get a data-list
     * index adjusted for headers. Like, translate and delete get the raw layout position. Footer
     * actions get only the footer bean.
     */
    interface OnCommentListener {
        fun onCommentReply(position: Int, bean: RecognitionCommentItemBean)
        fun onReplyClick(position: Int, bean: RecognitionReplyItemBean)
        fun onShowMore(bean: RecognitionCommentReplyFootBean)
        fun onCommentLike(position: Int, bean: RecognitionCommentItemBean)
        fun onReplyLike(position: Int, bean: RecognitionReplyItemBean)

        fun onHideReplies(bean: RecognitionCommentReplyFootBean)

        fun onReplyTranslate(position: Int, bean: RecognitionReplyItemBean)
        fun onCommentTranslate(position: Int, bean: RecognitionCommentItemBean)
        fun onCommentDelete(position: Int, bean: RecognitionCommentItemBean)

        fun onReplyDelete(position: Int, bean: RecognitionReplyItemBean)
    }
}
