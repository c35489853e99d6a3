/*
 * Exposes the TypeStore's typeFlow as a flow use case that needs no input, so collectors receive
 * the CycleType values that store emits.
 */
package app.prediction

import cycle.model.CycleType
import cycle.model.TypeStore
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class PredictionFlowUseCase(private val updatePredictionService: TypeStore) : FlowUseCase<Unit, CycleType>() {

    override fun createFlow(param: Unit): Flow<CycleType> {
        return updatePredictionService.typeFlow
    }
}
