/*
 * Forwards each content block received from the channel to the notice manager for display.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import notice.ContentBlock
import notice.NoticeManager

class ErrorResultHandler(private val viewModel: NoticeManager) : suspend (ContentBlock) -> Unit {

    override suspend fun invoke(event: ContentBlock) {
        event.show(viewModel)
    }
}
