/*
 * Writes or removes the trial cancel time under the same storage key that the getter reads.
 */
package zennonix

import org.threeten.bp.LocalDateTime

import usecase.ParamUseCase

import storage.Storage

class SetTrialCancelledAtUseCase(
    private val keyValueStorage: Storage
) : ParamUseCase<SetTrialCancelledAtUseCase.Action, Unit>() {

    override fun execute(param: Action) {
        when (param) {
            is Action.Clear -> keyValueStorage.remove("trial_cancelled_at")
            is Action.Sync -> keyValueStorage.putDateTime(
                "trial_cancelled_at",
                param.cancelledAt
            )
        }
    }

    companion object

    /**
     * Sync stores the given cancel time, and Clear removes it, as the sale use case does for
     * premium users and once a window has ended.
     */
    sealed interface Action {
        data class Sync(
            val cancelledAt: LocalDateTime
        ) : Action

        data object Clear : Action
    }
}
