/*
 * Orbit MVI view model of the not-alone screen that only emits navigation side effects: each of
 * its three intents posts one object, and the state keeps the support type it was created with.
 */
package support.mvi

import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import support.SupportType

class NotAloneViewModel(supportType: SupportType) : ViewModel(),
    ContainerHost<NotAloneState, NotAloneSideEffect> {

    /**
     * The initial state comes from the constructor argument and is never changed by these intents.
     */
    override val container: Container<NotAloneState, NotAloneSideEffect> =
        container(NotAloneState(supportType))

    fun onBackRequested() = intent {
        postSideEffect(NotAloneSideEffect.Back)
    }

    fun onContinueRequested() = intent {
        postSideEffect(NotAloneSideEffect.Continue)
    }

    fun onSkipRequested() = intent {
        postSideEffect(NotAloneSideEffect.Skip)
    }
}
