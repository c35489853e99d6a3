/*
 * Snackbar-host slot content for the VkId screen: it draws NoticeHost with the host state and
 * NoticeManager supplied at construction, not with the state the slot passes in.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager

class VkIdContent(
    private val snackbarHostState: SnackbarHostState,
    private val messageQueue: NoticeManager
) : @Composable (SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(@Suppress("UNUSED_PARAMETER") notUsedHostState: SnackbarHostState) {
        NoticeHost(
            hostState = snackbarHostState,
            noticeManager = messageQueue
        )
    }
}
