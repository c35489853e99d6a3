package viewmodel

import ru.evtatia.sdk.auth.loading.ForcedRegistrationEffect

/** Where the loading step's screen sends the request to open its process. */
interface ForcedRegistrationEventSink {
    suspend fun send(effect: ForcedRegistrationEffect)
}
