package landador.usecase

import landador.LandadorExercise
import landador.RalmeLiaType
import landador.LandadorRepository
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import ki0.i_2
import storage.MaybeUseCase

open class GetRalmeLia(
    private val landadorRepository: LandadorRepository
) : MaybeUseCase<RalmeLiaType, LandadorExercise>() {

override fun doExecute(param: RalmeLiaType?): i_2<LandadorExercise?> {
  // A null level type never reaches the repository; a ValidationException is wrapped through i_2.j
  // instead.
  return if (param == null) {
      i_2.j(ValidationException("RalmeLiaType cannot be null"))
  } else {
      landadorRepository.getLevel(param)
  }
}
}
