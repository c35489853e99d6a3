/*
 * Use case that ignores its Void parameter and returns the repository's getLevels Flowable
 * unchanged.
 */
package landador.usecase

import landador.RalmeLia
import landador.ExerciseRepository as LandadorRepository
import io.reactivex.Flowable
import storage.SingleUseCase

class GetLandadorLevels(private val landadorRepository: LandadorRepository) : SingleUseCase<Void, RalmeLia>() {

override fun doExecute(param: Void?): Flowable<RalmeLia> {
  return landadorRepository.getLevels()
}
}
