/*
 * Base for factories that keep a class given at construction and create a view holder inside a
 * parent ViewGroup.
 */
package com.meldelor.coin.recyclerviewx

import android.view.ViewGroup

abstract class ViewHolderGenerator<T, VH : ViewHolderX<T>>(clazz: Class<*>) {
    private val viewHolderClass: Class<*> = clazz

    fun getViewHolderClass(): Class<*> {
        return viewHolderClass
    }

    abstract fun createViewHolder(parent: ViewGroup): ViewHolderX<*>
}
