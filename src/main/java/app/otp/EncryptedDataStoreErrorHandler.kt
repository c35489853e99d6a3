/*
 * Implements a three-argument suspend lambda as a hand-written state machine for handling errors
 * in a data flow. Each call to invoke builds a new instance that holds the collector and the
 * error, then runs invokeSuspend. The label field selects the step: 0 is the first run, 1 is the
 * resume after emit has suspended, and any other value throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.otp

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

// Logs a failure of the data flow and passes null on to the collector instead.
internal class EncryptedDataStoreErrorHandler(completion: Continuation<Any?>?) :
    SuspendLambda(3, completion),
    Function3<FlowCollector<Any?>, Throwable, Continuation<Unit>, Any?> {

    var label = 0
    var collector: FlowCollector<Any?>? = null
    var error: Throwable? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var exceptionOrNull = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                var collector = this.collector
                var e = this.error
                // The error is logged before the collector is cleared, so the message always
                // includes it.
                SdkLogger.log("EncryptedDataStore::getDataFlow catch error " + e, level = LogLevel.ERROR)
                this.collector = null
                // Label is set to 1 before emit starts, so a suspended emit resumes into the
                // branch that only checks the result.
                this.label = 1
                val emitNull: suspend FlowCollector<Any?>.() -> Unit = { emit(null) }
                // Runs emit with this object as its continuation; if it suspends, the marker is
                // returned and completion comes back later through invokeSuspend.
                if (emitNull.startCoroutineUninterceptedOrReturn(collector!!, this) == exceptionOrNull) {
                    return exceptionOrNull
                }
            }
            1 -> {
                result.throwOnFailure()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
            }
        }
        return Unit
    }

    override fun invoke(data: FlowCollector<Any?>, error: Throwable, continuation: Continuation<Unit>): Any? {
        // A new instance per call keeps the collector and error of concurrent failures apart.
        var consumer = EncryptedDataStoreErrorHandler(continuation as Continuation<Any?>)
        consumer.collector = data
        consumer.error = error
        return consumer.invokeSuspend(Result.success(Unit))
    }
}
