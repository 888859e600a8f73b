/*
 * Holds a bind hook that ViewHolderX runs through dispatchBind, which forwards to onBind.
 */
package com.meldelor.coin.recyclerviewx

abstract class ViewHolderCallback<VH: ViewHolderX<*>>{
    abstract fun onBind(holder: ViewHolderX<*>)

    fun dispatchBind(holder: ViewHolderX<*>) = onBind(holder);
}
