/*
 * Shows one notice through the given NoticeManager, suspending for as long as Notice.show does.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import notice.Notice
import notice.NoticeManager

internal class ShowSnackbarMessageEffect(
    private val message: Notice,
    private val snackbarState: NoticeManager
) {

    suspend operator fun invoke() {
        message.show(snackbarState)
    }
}
