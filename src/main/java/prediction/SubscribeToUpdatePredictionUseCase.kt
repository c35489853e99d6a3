/*
 * Turns the prediction flow's CycleType values into UpdateType values, dropping null emissions
 * before mapping.
 */
package prediction

import app.prediction.PredictionFlowUseCase
import cycle.model.CycleType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import update.UpdateType

/**
 * The prediction updates of the tree's store, named by what changed.
 */
class SubscribeToUpdatePredictionUseCase(private val predictionFlowUseCase: PredictionFlowUseCase) {

    fun execute(param: Unit): Flow<UpdateType> {
        return predictionFlowUseCase.executeFlow(param)
            .filterNotNull()
            .map { type ->
                when (type) {
                    // The when has no else, matching Cycle by equality and Notes by type, so a new
                    // CycleType subtype needs a branch here.
                    CycleType.Cycle -> UpdateType.CYCLE
                    is CycleType.Notes -> UpdateType.NOTES
                }
            }
    }
}
