package landador.usecase

import landador.LandadorExercise
import landador.LevelType as RalmeLiaType
import landador.ExerciseRepository as LandadorRepository
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Maybe
import storage.MaybeUseCase

open class GetRalmeLia(
    private val landadorRepository: LandadorRepository
) : MaybeUseCase<RalmeLiaType, LandadorExercise>() {

override fun doExecute(param: RalmeLiaType?): Maybe<LandadorExercise> {
  // A null level type never reaches the repository; a ValidationException is wrapped through Maybe.error
  // instead.
  return if (param == null) {
      Maybe.error(ValidationException("RalmeLiaType cannot be null"))
  } else {
      landadorRepository.observeExercises(param)
  }
}
}
