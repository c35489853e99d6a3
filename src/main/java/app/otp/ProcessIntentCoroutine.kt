/*
 * Launches intent processing as a hand-written suspend lambda that runs in a coroutine scope. Both
 * invoke and create build a new instance for the same owner and intent, and invoke runs it at
 * once. Step 0 hands the intent to the owner's processor with the IO dispatcher. Step 1 runs when
 * that call resumes and rethrows any failure it reports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.otp

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class ProcessIntentCoroutine(
    val owner: IntentHandler,
    val intent: SPayIntent?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProcessIntentCoroutine(owner, intent, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return ProcessIntentCoroutine(owner, intent, p2 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val sPayIntentProcessor = owner.intentProcessor
                // Label is set before the call, so a suspended process resumes into step 1 and not
                // into a second call.
                this.label = 1
                // The processor gets this object as its continuation; the marker passes up
                // unchanged so the caller suspends as well.
                return if (sPayIntentProcessor.process(intent, Dispatchers.IO, this) == coroutine_suspended) {
                    coroutine_suspended
                } else {
                    Unit as Any?
                }
            }
            1 -> {
                // A failed result from process is rethrown here and ends the coroutine with that
                // exception.
                result.throwOnFailure()
                return Unit as Any?
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
