/*
 * Inflates the header layout into this ConstraintLayout at construction and keeps its view
 * binding, along with the context cast to AppCompatActivity, which is null for any other kind of
 * context.
 */
package com.meldelor.coin.client.widgets.collect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.databinding.ItemOfficialHeaderViewBinding

class OfficialCollectHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ItemOfficialHeaderViewBinding.inflate(LayoutInflater.from(context), this)
    private val activity: AppCompatActivity? = context as? AppCompatActivity

}
