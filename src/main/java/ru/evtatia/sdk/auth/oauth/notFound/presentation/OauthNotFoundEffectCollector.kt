/*
 * Shows each notice by passing it to the wrapped notice manager.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

@JvmInline
internal value class OauthNotFoundEffectCollector(private val noticeManager: notice.NoticeManager) {

    suspend fun collect(event: notice.Notice) {
        event.show(noticeManager)
    }

}
