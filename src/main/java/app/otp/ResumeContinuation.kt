@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.otp

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of SPayOwner.process; the sign bit of label marks a resumed call.
class ResumeContinuation(
    val owner: SPayOwner,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells process that this is a resumed call, not a first call.
        this.label = this.label or Integer.MIN_VALUE
        // The first argument is null because only this continuation carries the state.
        return owner.process(null, this)
    }
}
