/*
 * Ignores the resumed result and returns fetchConfig(null) from the owner.
 */
package app.otp

internal class ConfigFetchContinuation(
    private val owner: ConfigFetcher
) {
    public suspend fun invokeSuspend(result: Any?): Any? {
        return owner.fetchConfig(null)
    }
}
