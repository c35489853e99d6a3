package landador.usecase

import landador.RalmeLia
import landador.LandadorRepository
import ki0.g_2
import storage.SingleUseCase

class GetLandadorLevels(private val landadorRepository: LandadorRepository) : SingleUseCase<Void, RalmeLia>() {

/**
 * The Void parameter is ignored, and the repository result is returned unchanged.
 */
override fun doExecute(param: Void?): g_2<RalmeLia> {
  return landadorRepository.getLevels()
}
}
