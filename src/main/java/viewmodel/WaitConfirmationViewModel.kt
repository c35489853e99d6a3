/*
 * Exposes a fixed Loaded state that carries the estimated time, and a labels flow that emits
 * Finished once that time arrives. Nothing here ever emits to exceptions.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmationEffect
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmationState

/**
 * Holds the time a new request must wait for; labels [WaitConfirmationEffect.Finished] once it has passed.
 */
class WaitConfirmationViewModel(estimation: OffsetDateTime) : ViewModel() {

    val state: Flow<WaitConfirmationState> = MutableStateFlow(WaitConfirmationState.Loaded(estimation))

    val labels: Flow<WaitConfirmationEffect> = flow {
        // The wait is recomputed on each collection. A time already past gives a negative
        // duration, which is clamped to 0 so Finished comes at once. For example, an estimation 90
        // s ahead delays 90000 ms.
        delay(Duration.between(OffsetDateTime.now(), estimation).toMillis().coerceAtLeast(0))
        emit(WaitConfirmationEffect.Finished)
    }

    val exceptions: Flow<Throwable> = MutableSharedFlow()
}
