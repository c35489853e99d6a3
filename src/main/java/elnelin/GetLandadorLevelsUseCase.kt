package elnelin

import app.common.SingleUseCase
import landador.ExerciseRepository
import landador.RalmeLia
import ph0.g_2

class GetLandadorLevelsUseCase(private val landadorRepository: ExerciseRepository) :
    SingleUseCase<Void, RalmeLia>() {

    /**
     * The param is ignored; levels come straight from the repository.
     */
    override fun execute(param: Void?): g_2<RalmeLia> = landadorRepository.getLevels()
}
