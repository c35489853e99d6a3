package landador.usecase

import landador.LandadorRepository
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import ki0.b_2
import storage.CompletableUseCase

open class GetLandadorExerciseStatus(
        private val landadorRepository: LandadorRepository
) : CompletableUseCase<String>() {

    override fun doExecute(param: String?): b_2 {
        // A null exerciseId never reaches fetchExerciseStatus; a ValidationException is returned
        // through b_2.s instead.
        return if (param == null) {
            b_2.s(ValidationException("exerciseId can't be null"))
        } else {
            landadorRepository.fetchExerciseStatus(param)
        }
    }
}
