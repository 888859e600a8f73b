/*
 * Maps an item to a ViewHolderGenerator; getGenerator and isTransformable delegate to transform
 * and to accepts, which defaults to true.
 */
package com.meldelor.coin.recyclerviewx

interface GeneratorTransformer<T> {
    fun transform(item: Any): ViewHolderGenerator<*, *>
    fun accepts(item: Any): Boolean = true
    fun getGenerator(item: Any): ViewHolderGenerator<*, *>? = transform(item)
    fun isTransformable(item: Any): Boolean = accepts(item)
}
