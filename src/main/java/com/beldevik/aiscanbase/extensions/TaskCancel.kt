/*
 * Implements Cancelable with no state or behaviour of its own.
 */
package com.beldevik.aiscanbase.extensions

class TaskCancel : Cancelable
