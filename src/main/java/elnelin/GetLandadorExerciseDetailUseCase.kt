package elnelin

import app.common.CompletableUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import landador.ExerciseRepository
import ph0.b_2

open class GetLandadorExerciseDetailUseCase(
    private val landadorRepository: ExerciseRepository
) : CompletableUseCase<String?>() {

    /**
     * A null id never reaches markExerciseFinished; the ValidationException goes to b_2.t.
     */
    override fun execute(exerciseId: String?): b_2 {
        return if (exerciseId != null) {
            landadorRepository.markExerciseFinished(exerciseId)
        } else {
            b_2.t(ValidationException("exerciseId can't be null"))
        }
    }
}
