package ru.evtatia.sdk.auth.oauth.notFound.presentation

@JvmInline
internal value class OauthNotFoundEffectCollector(private val noticeManager: gr0.j_2) {

    /**
     * Every event gets the same notice manager held by this wrapper.
     */
    suspend fun collect(event: gr0.a_2) {
        event.e(noticeManager)
    }

}
