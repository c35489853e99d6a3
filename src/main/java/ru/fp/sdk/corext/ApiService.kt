package ru.fp.sdk.corext

/**
 * The remote side of ContentSyncViewModel: [fetch] answers the item [id] or null when the server
 * has none; [dao] caches a story at the path given (RemoteStoryCacheService); [resolver] is the
 * StoryPathResolver of the stories' paths.
 */
interface ApiService {
    suspend fun fetch(id: String): Any?

    val dao: suspend (String) -> Unit

    val resolver: Any
}
