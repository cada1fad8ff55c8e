package app.common.core.shared.support.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A continuation that reports the given context and hands its result on to [completion]. */
class ContextContinuation<T>(private val completion: Continuation<T>, override val context: CoroutineContext) : Continuation<T> {
    override fun resumeWith(result: Result<T>) = completion.resumeWith(result)
}
