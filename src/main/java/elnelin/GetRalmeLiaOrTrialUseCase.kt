/*
 * Emits the exercise from observeAllExercises. If that Maybe completes empty, it falls back to the
 * exercise observed for the TRIAL level.
 */
package elnelin

import app.common.SingleValueUseCase
import landador.ExerciseRepository
import landador.LandadorExercise
import landador.LevelType
import io.reactivex.Single

class GetRalmeLiaOrTrialUseCase(private val landadorRepository: ExerciseRepository) : SingleValueUseCase<Void?, LandadorExercise>() {

    /**
     * getTrialLevel() is called on every execute, before switchIfEmpty is applied.
     */
    override fun execute(param: Void?): Single<LandadorExercise> =
        landadorRepository.observeAllExercises()
            .switchIfEmpty(getTrialLevel())

    /**
     * If no TRIAL exercise exists either, toSingle makes the Single fail with
     * NoSuchElementException.
     */
    private fun getTrialLevel(): Single<LandadorExercise> =
        landadorRepository.observeExercises(LevelType.TRIAL).toSingle()
}
