package elnelin

import app.common.SingleValueUseCase
import landador.ExerciseRepository
import landador.LandadorExercise
import landador.LevelType
import ph0.s_2

class GetRalmeLiaOrTrialUseCase(private val landadorRepository: ExerciseRepository) : SingleValueUseCase<Void?, LandadorExercise>() {

    /**
     * getTrialLevel() is called on every execute, before G is applied.
     */
    override fun execute(param: Void?): s_2<LandadorExercise> =
        landadorRepository.observeAllExercises()
            .G(getTrialLevel())

    private fun getTrialLevel(): s_2<LandadorExercise> =
        landadorRepository.observeExercises(LevelType.TRIAL).I()
}
