package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdEffect
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdState

/**
 * View model of the VK ID screen. The VK ID service can't be had here, so the sign-in never
 * answers: the state stays Initial and no effect or failure comes.
 */
class VkIdViewModel : ViewModel() {

    fun effects(): Flow<VkIdEffect> = emptyFlow()

    fun exceptions(): Flow<Throwable> = emptyFlow()

    fun states(): Flow<VkIdState> = flowOf(VkIdState.Initial)
}
