/*
 * Binds address rows in a list: each row shows a name and phone line, a street line and a
 * city/state/country/postal line, plus apply, edit, delete and set-default controls. Callers
 * register callbacks through the chainable setters, then drive the row state with setSelectedId
 * and setEditable, which both redraw every row. For each row, convertItem runs bindAddressInfo
 * first and then sets selection visibility, which depends on sourceFrom, and the default badge,
 * which depends on item.state.
 */
package com.meldelor.coin.client.adapter.transaction

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.transation.AddressBean
import com.meldelor.coin.client.util.transaction.formatWithSeparators
import com.meldelor.coin.extensions.setOnSafeClick

class SelectedListAdapter(
    mContext: AppCompatActivity, layoutResId: Int, private val sourceFrom: String,
) : BaseSimpleAdapter<AddressBean, BaseViewHolder>(
    mContext, layoutResId
) {

  companion object

  /**
   * Gets the holder's layoutPosition as it is when the apply button is clicked, not when the row
   * was bound.
   */
  private var onItemSelected: ((position: Int, AddressBean) -> Unit)? = null
  private var onDefault: ((AddressBean) -> Unit)? = null
  private var onDelete: ((AddressBean) -> Unit)? = null
  private var onEdit: ((AddressBean) -> Unit)? = null
  /**
   * Compared with each item.id in convertItem to decide which row shows the selected badge.
   */
  private var selectedId: String? = null

  fun setOnItemSelectedListener(callback: (position: Int, AddressBean) -> Unit): SelectedListAdapter {
    onItemSelected = callback
    return this
  }

  fun setOnDefaultListener(callback: (AddressBean) -> Unit): SelectedListAdapter {
    onDefault = callback
    return this
  }

  fun setOnDeleteListener(callback: (AddressBean) -> Unit): SelectedListAdapter {
    onDelete = callback
    return this
  }

  fun setOnEditListener(callback: (AddressBean) -> Unit): SelectedListAdapter {
    onEdit = callback
    return this
  }

  /**
   * Redraws every row, so the row that was selected before loses its badge in the same pass.
   */
  fun setSelectedId(id: String?) {
    selectedId = id
    notifyDataSetChanged()
  }

  private var editable: Boolean = true

  /**
   * Shows or hides the delete button and the default-radio container on every row.
   */
  fun setEditable(editable: Boolean) {
    this.editable = editable
    notifyDataSetChanged()
  }

  /**
   * In string templates, null fields print as the text "null". The phone number is split with
   * spaces after positions 3 and 7 by formatWithSeparators. The extra address info is left out of
   * the street line only when it is blank.
   */
  fun bindAddressInfo(holder: BaseViewHolder, item: AddressBean) {
    holder
        .setText(R.id.item_dialog_user_info,
            "${item.fullName} (${item.phoneCountryCode}) ${item.phoneNumber?.formatWithSeparators(" ", arrayOf(3, 7))}")
        .setText(
            R.id.item_dialog_street_info,
            if (item.additionalAddressInfo?.isBlank() == true) {
              "${item.streetAddress}"
            } else {
              "${item.streetAddress} ${item.additionalAddressInfo}"
            },
        )
        .setText(
            R.id.item_dialog_province_info,
            "${item.city} ${item.addressState} ${item.countryName} ${
                item.postalCode
            }",
        )
    // Reports the position first, then marks this row as selected and redraws the list, so the
    // listener runs before the badge moves.
    holder.getView<View>(R.id.item_dialog_apply).setOnSafeClick {
      onItemSelected?.invoke(holder.layoutPosition, item)
      setSelectedId(item.id)
    }
    holder.getView<View>(R.id.item_dialog_delete).setOnSafeClick {
      onDelete?.invoke(item)
    }
    holder.getView<View>(R.id.item_dialog_edit).setOnSafeClick {
      onEdit?.invoke(item)

    }
    holder.getView<View>(R.id.item_dialog_radio_container).setOnSafeClick {
      onDefault?.invoke(item)
    }
    // Both views follow editable together, so read-only lists show neither delete nor set-default.
    holder
        .setGone(R.id.item_dialog_delete, editable)
        .setGone(R.id.item_dialog_radio_container, editable)
  }


  override fun convertItem(helper: BaseViewHolder, item: AddressBean) {
    bindAddressInfo(helper, item)

    // Outside "from_activity", the selected row shows the global radio badge and hides its apply
    // button, and every other row does the reverse. In "from_activity" mode, the whole manager
    // area is hidden whether or not the row is selected.
    if (selectedId == item.id) {
      if ("from_activity" == sourceFrom) {
        helper.getView<View>(R.id.item_dialog_manager).visibility = View.GONE
      } else {
        helper.getView<View>(R.id.item_dialog_manager).visibility = View.VISIBLE
        helper.getView<ImageView>(R.id.item_dialog_radio_global).visibility = View.VISIBLE
        helper.getView<View>(R.id.item_dialog_apply).visibility = View.GONE
      }
    } else {
      if ("from_activity" == sourceFrom) {
        helper.getView<View>(R.id.item_dialog_manager).visibility = View.GONE
      } else {
        helper.getView<View>(R.id.item_dialog_manager).visibility = View.VISIBLE
        helper.getView<ImageView>(R.id.item_dialog_radio_global).visibility = View.GONE
        helper.getView<View>(R.id.item_dialog_apply).visibility = View.VISIBLE
      }
    }



    // State 2 marks the default address: checked icon, dark label and a disabled container, so
    // tapping it again cannot re-send onDefault. Any other state shows the empty icon, a grey "Set
    // as default" label and an enabled container.
    if (item.state != 2) {
      helper.getView<ImageView>(R.id.item_dialog_radio)
          .setImageResource(R.drawable.icon_edit_radiobox_empty)
      helper.getView<TextView>(R.id.item_dialog_radio_tip).apply {
        setTextColor(Color.parseColor("#9AA0B1"))
        text = context.getString(R.string.Set_as_default)
      }
      helper.getView<View>(R.id.item_dialog_radio_container).isEnabled = true
    } else {
      helper.getView<ImageView>(R.id.item_dialog_radio)
          .setImageResource(R.drawable.icon_edit_radiobox_checked)
      helper.getView<TextView>(R.id.item_dialog_radio_tip).apply {
        setTextColor(Color.parseColor("#040A23"))
        text = context.getString(R.string.Default)
      }
      helper.getView<View>(R.id.item_dialog_radio_container).isEnabled = false
    }

  }
}
