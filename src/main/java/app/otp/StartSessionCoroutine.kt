/*
 * Suspends until the repository has started a session with the given params and settings.
 */
package app.otp

class StartSessionCoroutine(
    private val repository: SessionRepository,
    private val params: SessionParams,
    private val settings: an0.k0_2,
) {

    suspend operator fun invoke() {
        repository.start(params, settings)
    }
}
