package support.mvi

import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import support.SupportType

class BeldeLorViewModel(supportType: SupportType) : ViewModel(),
    ContainerHost<BeldeLorState, BeldeLorSideEffect> {

    /**
     * The initial state comes from the constructor argument and is never changed by these intents.
     */
    override val container: Container<BeldeLorState, BeldeLorSideEffect> =
        container(BeldeLorState(supportType))

    fun onBackRequested() = intent {
        postSideEffect(BeldeLorSideEffect.Back)
    }

    fun onContinueRequested() = intent {
        postSideEffect(BeldeLorSideEffect.Continue)
    }

    fun onSkipRequested() = intent {
        postSideEffect(BeldeLorSideEffect.Skip)
    }
}
