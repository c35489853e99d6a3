/*
 * Wires a VkIdViewModel to VkIdScreen. Effects go to the showEffect callback, exceptions become
 * error notices sent through a local channel that the screen reads, and view-model states are
 * mapped to screen states.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import effects.collectEffects
import effects.collectMappedState
import kotlinx.coroutines.channels.Channel
import notice.NoticeMessage
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdEffect
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdState
import viewmodel.VkIdViewModel

@Composable
internal fun VkIdController(
    viewModel: VkIdViewModel,
    showEffect: (VkIdEffect) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current

    // Remembered so that the notifier and the screen share one channel across recompositions; a
    // default Channel() has no buffer, so each send waits until the screen takes the notice.
    val errorChannel: Channel<NoticeMessage> = remember { Channel() }
    viewModel.effects().collectEffects(VkIdEffectCollector(showEffect))
    viewModel.exceptions().collectEffects(VkIdErrorNotifier(errorChannel, context))

    val screenState by viewModel.states().collectMappedState(
        initial = VkIdScreenState.Progress,
        mapper = { state ->
            when (state) {
                VkIdState.Initial -> VkIdScreenState.Progress
            }
        }
    )

    VkIdScreen(
        state = screenState,
        notices = errorChannel,
        onBack = onBack
    )
}
