package elnelin

import app.common.MaybeUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import landador.ExerciseRepository
import landador.LandadorExercise
import landador.LevelType
import ph0.i_2

open class GetRalmeLiaUseCase(
    private val landadorRepository: ExerciseRepository
) : MaybeUseCase<LevelType?, LandadorExercise>() {
    /**
     * A null level never reaches the repository; the ValidationException goes to i_2.j instead.
     */
    override fun execute(levelType: LevelType?): i_2<LandadorExercise> {
        return if (levelType != null) {
            landadorRepository.observeExercises(levelType)
        } else {
            i_2.j(ValidationException("RalmeLiaType cannot be null"))
        }
    }
}
