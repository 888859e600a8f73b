/*
 * Appends each pushed activity class to an in-memory list, keeping push order.
 */
package com.meldelor.coin.client.init

object ActivityStack {
    private val classStack: MutableList<Class<*>> = ArrayList()

    fun pushActivityClass(classOfActivity: Class<*>) {
        classStack.add(classOfActivity)
    }
}
