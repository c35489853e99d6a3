/*
 * Ignores the resumed result and returns fetchSession(null) from the owner.
 */
package app.otp

internal class SessionFetchContinuation(
    private val owner: SessionFetcher
) {
    public suspend fun invokeSuspend(result: Any?): Any? {
        return owner.fetchSession(null)
    }
}
