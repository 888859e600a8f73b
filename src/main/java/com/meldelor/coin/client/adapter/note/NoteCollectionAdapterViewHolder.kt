/*
 * Binds one saved-note row from a CoinItemBean: its image, a dated time line, the title, the
 * expiry and collected flags, and a selection tick. The owning adapter calls parseData on each
 * bind and passes the edit-mode flag and two callbacks, so every collect or remove choice is
 * handed back to the caller rather than acted on here. In edit mode the row shows its selection
 * icon and hides the more button. Outside edit mode the more button opens a bottom menu whose
 * entries depend on the bean's collected state.
 */
package com.meldelor.coin.client.adapter.note

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.coin.CoinItemBean
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.widgets.WPTShapeTextView
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog
import com.meldelor.coin.recyclerviewx.ViewHolderX

class NoteCollectionAdapterViewHolder(itemView: View) : ViewHolderX<CoinItemBean>(itemView) {

    /**
     * The nullable views are only touched through safe calls, so a layout without them is skipped,
     * while the non-null views below must be present in the inflated layout or construction fails.
     */
    private val tvTime: TextView? = itemView.findViewById(R.id.tv_time)
    private val tvDes: TextView? = itemView.findViewById(R.id.tv_des)
    private val ivIcon: ImageView? = itemView.findViewById(R.id.iv_image)
    private val ivMore: View? = itemView.findViewById(R.id.iv_more)
    private val line: View = itemView.findViewById(R.id.line)
    private val tvExpiredFlag: TextView = itemView.findViewById(R.id.tv_expired_flag)
    private val tvCollectFlag: WPTShapeTextView = itemView.findViewById(R.id.tv_collect_flag)
    private val iv_select: ImageView = itemView.findViewById(R.id.iv_select)
    private val vLine: View = itemView.findViewById(R.id.vLine)

    fun parseData(position: Int, bean: CoinItemBean?,isEditModel:Boolean,addCollect: () -> Unit,cancelCollection:()->Unit){
        ivIcon?.loadUrl(bean?.imageUrl)
        // The text is the localized Date_ label, a space, then createTime; with a null bean the
        // string template renders the literal "null" after the label.
        tvTime?.text = "${tvTime?.context?.getString(R.string.Date_)} ${bean?.createTime}"
        tvDes?.text = bean?.titleString
        // The expired flag and its divider line use the same condition, so they always show or
        // hide together; a null bean hides both.
        tvExpiredFlag.visibility = if(bean?.showExpireFlag == true) View.VISIBLE else View.GONE
        line.visibility = if(bean?.showExpireFlag == true) View.VISIBLE else View.GONE
        ivMore?.setVisibleOrGone(!isEditModel)
        ivMore?.setOnSafeClick {
            val mActivity = itemView.context as? AppCompatActivity
            mActivity?.let {
                // collected state is captured when the menu is opened
                val isCollect = bean?.isCollect == true
                val items: Array<CharSequence>
                // A collected note gets a one-item menu (remove at index 0); otherwise the menu
                // has add-to-collection at index 0 and remove at index 1.
                if(isCollect){
                    items = arrayOf<CharSequence>(
                        mActivity.getString(R.string.app_identify_wd_remove_from_history),
                    )
                }else{
                    items = arrayOf(
                        mActivity.getString(R.string.Add_to_Collection),
                        mActivity.getString(R.string.app_identify_wd_remove_from_history)
                    )
                }
                BottomItemDialog(itemView.context, items)
                    .setCancelText(mActivity.getString(R.string.Cancel))
                    .setItemTextColor(if(isCollect) 0 else 1,Color.parseColor("#FFCA0E2D"))
                    .setOnItemClickListener (object: BottomItemDialog.OnItemClickListener {
                        override fun onItemClick(index: Int) {
                            // Indices map back to the menu built above: collected and index 0
                            // calls cancelCollection; uncollected index 0 calls addCollect and
                            // index 1 calls cancelCollection.
                            when {
                                isCollect -> {
                                    when (index) {
                                        0 -> cancelCollection()
                                    }
                                }
                                else -> {
                                    when (index) {
                                        0 -> addCollect()
                                        1 -> {
                                            cancelCollection()
                                        }
                                    }
                                }
                            }
                        }
                    })
                    .show()
            }
        }
        tvCollectFlag.setVisibleOrGone(bean?.isCollect == true)
        // The icon is set on every bind from isSelected, so a recycled row never keeps the
        // previous bean's tick; it is visible only in edit mode.
        if(bean?.isSelect == true){
            iv_select.setImageResource(R.drawable.ic_selected_black)
        }else{
            iv_select.setImageResource(R.drawable.ic_subscriber_unselect)
        }
        iv_select.visibility = if(isEditModel) View.VISIBLE else View.GONE
    }
}
