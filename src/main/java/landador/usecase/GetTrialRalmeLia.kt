/*
 * Use case that emits the observeAllExercises result and falls back to the TRIAL level exercise
 * only when that source completes without a value.
 */
package landador.usecase

import landador.LandadorExercise
import landador.LevelType as RalmeLiaType
import landador.ExerciseRepository as LandadorRepository
import io.reactivex.Single
import storage.ObservableUseCase

class GetTrialRalmeLia(private val landadorRepository: LandadorRepository) : ObservableUseCase<Void, LandadorExercise>() {

    override fun doExecute(param: Void?): Single<LandadorExercise?> {
        // getTrialLevel() is called while the chain is built, but switchIfEmpty subscribes to its
        // source only on the empty path.
        return landadorRepository.observeAllExercises().switchIfEmpty(getTrialLevel())
    }

    /**
     * Always asks for RalmeLiaType.TRIAL, whatever the current level is.
     */
    private fun getTrialLevel(): Single<LandadorExercise?> {
        // toSingle turns an empty TRIAL lookup into an error instead of a silent completion.
        return landadorRepository.observeExercises(RalmeLiaType.TRIAL).toSingle()
    }
}
