/*
 * Forwards each notice to the injected NoticeManager by having the notice show itself.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import notice.NoticeManager
import notice.Notice

internal class FailureMessageCollector(
    private val failureHandler: NoticeManager
) {

    suspend operator fun invoke(notice: Notice) {
        notice.show(failureHandler)
    }
}
