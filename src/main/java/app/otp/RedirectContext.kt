package app.otp

import kotlin.coroutines.Continuation
import spay.sdk.RedirectActivity

/**
 * Hands the content of a payment event to the redirect activity (RedirectEventHandler). The
 * completion is the caller's and is not used.
 */
class RedirectContext(
    private val completion: Continuation<Any?>?,
    private val activity: RedirectActivity,
) : (Any?, Continuation<Unit>) -> Any? {

    override fun invoke(content: Any?, continuation: Continuation<Unit>): Any? {
        activity.invoke(content)
        return Unit
    }
}
