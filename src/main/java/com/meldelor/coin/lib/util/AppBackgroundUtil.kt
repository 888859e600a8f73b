/*
 * Holds a process-wide background flag and a list of observers. The flag starts as true until
 * something sets it.
 */
package com.meldelor.coin.lib.util

object AppBackgroundUtil {

  interface Observer{
    fun onChange(background: Boolean)
  }

  private var background: Boolean = true

  private val observers: MutableList<Observer> = mutableListOf()

  fun isBackground() = background

  fun setBackground(background: Boolean) {
    this.background = background
  }

  fun addObserver(observer: Observer) {
    // Duplicates are kept, so an observer added twice is notified twice.
    observers.add(observer)
  }

  fun removeObserver(observer: Observer) {
    observers.remove(observer)
  }

  fun notifyObservers(background: Boolean) {
    observers.forEach {
      it.onChange(background)
    }
  }
}
