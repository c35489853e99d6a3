/*
 * Marks the exercise with the given id as finished in the repository and returns the repository's
 * Completable. The class is open, so it can be subclassed.
 */
package elnelin

import app.common.CompletableUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import landador.ExerciseRepository
import io.reactivex.Completable

open class GetLandadorExerciseDetailUseCase(
    private val landadorRepository: ExerciseRepository
) : CompletableUseCase<String?>() {

    /**
     * A null id never reaches markExerciseFinished; the ValidationException goes to Completable.error.
     */
    override fun execute(exerciseId: String?): Completable {
        return if (exerciseId != null) {
            // Completion and any error come from the repository's Completable unchanged.
            landadorRepository.markExerciseFinished(exerciseId)
        } else {
            Completable.error(ValidationException("exerciseId can't be null"))
        }
    }
}
