package kotlinx.coroutines.selects

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * The default [SelectImplementation] implementation performs rendezvous on clauses in order,
 * and not fairly between them. However, it is often useful in practice to execute any of the clauses instead:
 *
 * ```
 * select {
 *     channel1.onReceive { value ->
 *         「first handler」
 *     }
 *     channel2.onReceive { value ->
 *         「second handler」
 *     }
 * }
 * ```
 *
 * In this case, we may want the chance for both clauses to be selected, randomly if each is ready.
 *
 * This [SelectImplementation] implementation is capable of doing just that - the clauses are
 * registered unbiased.
 *
 * This implementation is not completely non-biased in a sense that while the order of clause registration is random,
 * the execution order of ready pieces is still from the top.
 */
@PublishedApi
internal open class UnbiasedSelectImplementation<R>
protected constructor() : SelectImplementation<R>(null) {
    /**
     * Clauses are buffered here and only handed to the superclass when D runs.
     */
    private var D4 = mutableListOf<ClauseData<*>>()

    private fun D() {
        try {
            // Shuffling makes the registration order random on every select.
            D4.shuffle()
            @Suppress("UNCHECKED_CAST")
            D4.forEach { clauseData ->
                (clauseData as ClauseData<R>).x()
            }
        } finally {
            // The buffer is cleared in finally, so a failure partway through leaves no stale
            // clauses for the next use.
            D4.clear()
        }
    }

    override fun a(clause: SelectClause0, function: Function1<Continuation<R>, Any>) {
        // SelectClause0 passes kotlinx.coroutines.selects.i() in the fourth slot, where
        // SelectClause1 passes null.
        D4.add(ClauseData(clause.d(), clause.a(), clause.c(), kotlinx.coroutines.selects.i(), function, clause.b()))
    }

    override fun g(clause: SelectClause1<*>, function: Function2<Any?, Continuation<R>, Any>) {
        D4.add(ClauseData(clause.d(), clause.a(), clause.c(), null, function, clause.b()))
    }

    override suspend fun p(): R {
        // The clauses must be shuffled and registered before super.p performs the selection.
        D()
        return super.p()
    }
}
