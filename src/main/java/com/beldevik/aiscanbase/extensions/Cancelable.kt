/*
 * Declares an empty interface with no members for other types to implement.
 */
package com.beldevik.aiscanbase.extensions

interface Cancelable
