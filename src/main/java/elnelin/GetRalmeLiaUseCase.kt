/*
 * Returns the repository's Maybe of the exercise for the given level type. The class is open, so
 * it can be subclassed.
 */
package elnelin

import app.common.MaybeUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import landador.ExerciseRepository
import landador.LandadorExercise
import landador.LevelType
import io.reactivex.Maybe

open class GetRalmeLiaUseCase(
    private val landadorRepository: ExerciseRepository
) : MaybeUseCase<LevelType?, LandadorExercise>() {
    /**
     * A null level never reaches the repository; the ValidationException goes to Maybe.error instead.
     */
    override fun execute(levelType: LevelType?): Maybe<LandadorExercise> {
        return if (levelType != null) {
            // Success, empty completion and errors all pass straight through from the repository's
            // Maybe. GetRalmeLiaOrTrialUseCase calls this same method for TRIAL.
            landadorRepository.observeExercises(levelType)
        } else {
            Maybe.error(ValidationException("RalmeLiaType cannot be null"))
        }
    }
}
