/*
 * Passes the same window insets to each child in turn, so every child sees the insets this layout
 * received no matter what an earlier sibling returned. It then applies those insets to the layout
 * itself through the default handling. Each constructor installs a hierarchy listener that
 * requests a new insets pass whenever a child is added, so children added later also receive
 * insets.
 */
package com.meldelor.coin.client.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout

class WindowInsetsFrameLayout : FrameLayout {
    constructor(context: Context) : super(context) {
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                requestApplyInsets()
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                requestApplyInsets()
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                requestApplyInsets()
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Each child gets the original insets object, and what the child returns is ignored.
            child.dispatchApplyWindowInsets(insets)
        }
        return super.onApplyWindowInsets(insets)
    }
}
