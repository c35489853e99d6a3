/*
 * Ignores the resumed result and returns what RedirectActivity.handleRedirect returns for the held
 * activity.
 */
package app.otp

import spay.sdk.RedirectActivity

internal class RedirectContinuation(
    private val activity: RedirectActivity
) {
    public suspend fun invokeSuspend(result: Any?): Any? {
        return RedirectActivity.handleRedirect(activity)
    }
}
