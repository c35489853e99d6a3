/*
 * Builds a Loader from the holder's client, the request params and current settings, publishes it
 * and the request, then runs the session work.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SessionCollector(private val sessionHolder: SessionHolder, private val request: Request) {

    suspend operator fun invoke() {
        // The request must be a SessionRequest, or the cast throws.
        val loader = Loader(
            sessionHolder.client,
            (request as SessionRequest).params,
            sessionHolder.settings.value
        )
        sessionHolder.loader.value = loader
        sessionHolder.request.value = request
        // Loader and request are already published when this work starts on the Default
        // dispatcher.
        withContext(Dispatchers.Default) {
            loader.runSessionWork()
        }
    }
}
