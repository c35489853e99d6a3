/*
 * Hands one notice to the given manager through its show call.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import notice.Notice
import notice.NoticeManager

internal suspend fun FailureMessageCollector(value: Notice, messageHost: NoticeManager) {
    value.show(messageHost)
}
