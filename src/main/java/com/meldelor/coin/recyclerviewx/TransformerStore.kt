/*
 * Keeps transformers newest-first and remembers the last pick. Lookup returns null with none, that
 * one untested with one, and with several the first accepting the data, else the previous pick.
 */
package com.meldelor.coin.recyclerviewx

class TransformerStore {
    private val transformers = ArrayList<GeneratorTransformer<*>>()
    private var currentTransformer: GeneratorTransformer<*>? = null

    fun addTransformer(transformer: GeneratorTransformer<*>) {
        transformers.add(0, transformer)
        currentTransformer = transformer
    }

    fun findTransformer(data: Any): GeneratorTransformer<*>? {
        if (transformers.size > 1) {
            for (transformer in transformers) {
                if (transformer.isTransformable(data)) {
                    currentTransformer = transformer
                    break
                }
            }
        }
        return currentTransformer
    }
}
