package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.runtime.Composable
import kotlinx.coroutines.channels.Channel
import notice.Notice

/**
 * What SberIdController shows of the access state: nothing yet (Hidden) or the access request
 * (Shown).
 */
enum class AccessUi {
    Hidden,
    Shown,
}

/**
 * SberIdController's Sber ID screen, drawn by the built SberIdScreen: Shown is its waiting state,
 * whose action confirms the access; Hidden draws only the top bar and the notices.
 */
@Composable
internal fun SberIdScreen(
    accessState: AccessUi,
    notifications: Channel<Notice>,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
) {
    SberIdScreen(
        state = when (accessState) {
            AccessUi.Hidden -> SberIdState.Hidden
            AccessUi.Shown -> SberIdState.Waiting
        },
        notices = notifications,
        onBack = onBack,
        onRetry = onConfirm,
    )
}
