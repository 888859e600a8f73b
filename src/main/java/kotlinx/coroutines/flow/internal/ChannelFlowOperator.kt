/*
 * Builds a flow operator over the upstream flow X, where subclasses supply q to collect values
 * into a given collector. Collection through a picks one of three paths when x is -3. If j returns
 * the collector's context unchanged, q runs right in the caller. If only the interceptor matches,
 * p runs q under the new context. In all other cases the superclass handles collection, and its
 * producer invokes f, which runs q into a SendingCollector over the producer scope.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val X: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun a(collector: FlowCollector<T>) {
        // 容量为 -3 时，尝试直接在收集方的上下文中执行 q，不经过 channel
        if (x == -3) {
            val collectContext = coroutineContext
            val newContext = kotlinx.coroutines.j(collectContext, t)
            // An unchanged context means q can run in the caller's coroutine with no extra
            // wrapping.
            if (newContext == collectContext) {
                return q(collector)
            }
            // With the same ContinuationInterceptor no dispatch is needed, so only the context
            // elements change.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                return p(collector, newContext)
            }
        }
        // Reached for any other x value and for a different interceptor.
        return super.a(collector)
    }


    // 经由 producer 的 channel 发送数据
    override suspend fun f(scope: ProducerScope<T>) =
        q(SendingCollector(scope))

    /**
     * 由子类实现的实际收集逻辑
     */
    protected abstract suspend fun q(collector: FlowCollector<T>)

    // 在新的上下文中不经调度地执行 q
    private suspend fun p(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) =
        kotlinx.coroutines.flow.internal.d(
            newContext,
            kotlinx.coroutines.flow.internal.a(collector, coroutineContext),
            block = { q(it) }
        )


    /**
     * Prints the upstream flow before the superclass's description, joined by an arrow.
     */
    override fun toString(): String = "$X -> ${super.toString()}"
}
