package mvi

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.evtatia.sdk.auth.socialAccounts.sberId.AccessState
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdEffect
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdEvent

/**
 * View model of the Sber ID screen (SberIdController). The Sber ID service can't be had here (the
 * Sber ID activity is a stand-in that answers cancelled), so no access request starts: the state
 * stays Idle, no failure is notified, and whatever the screen tells it ends the sign-in (Finished).
 */
class SberIdViewModel : ViewModel() {

    private val effectChannel = Channel<SberIdEffect>(Channel.UNLIMITED)

    val state: StateFlow<AccessState> = MutableStateFlow(AccessState.Idle)

    val effects: Flow<SberIdEffect> = effectChannel.receiveAsFlow()

    val notifications: Flow<Unit> = emptyFlow()

    fun accept(event: SberIdEvent) {
        effectChannel.trySend(SberIdEffect.Finished)
    }
}
