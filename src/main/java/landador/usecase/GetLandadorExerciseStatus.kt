/*
 * Open use case that passes a non-null exercise id to the repository's markExerciseFinished, and
 * fails with ValidationException for a null id without calling the repository.
 */
package landador.usecase

import landador.ExerciseRepository as LandadorRepository
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable
import storage.CompletableUseCase

open class GetLandadorExerciseStatus(
        private val landadorRepository: LandadorRepository
) : CompletableUseCase<String>() {

    override fun doExecute(param: String?): Completable {
        // A null exerciseId never reaches fetchExerciseStatus; a ValidationException is returned
        // through Completable.error instead.
        return if (param == null) {
            Completable.error(ValidationException("exerciseId can't be null"))
        } else {
            // The repository's Completable is returned unchanged, so its completion or error
            // reaches the caller directly.
            landadorRepository.markExerciseFinished(param)
        }
    }
}
