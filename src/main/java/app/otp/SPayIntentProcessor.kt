package app.otp

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher

/**
 * An intent that the pay SDK is started or resumed with (ProcessIntentCoroutine); nothing reads a
 * member of it.
 */
internal interface SPayIntent

/**
 * Processes the SDK's intent on the dispatcher it is given; called from a coroutine's state
 * machine, so it takes the continuation and may answer COROUTINE_SUSPENDED.
 */
internal interface SPayIntentProcessor {

    fun process(intent: SPayIntent?, dispatcher: CoroutineDispatcher, continuation: Continuation<Unit>): Any?
}

/**
 * The owner of the SDK's intent processing (ProcessIntentCoroutine).
 */
internal interface IntentHandler {

    val intentProcessor: SPayIntentProcessor
}
