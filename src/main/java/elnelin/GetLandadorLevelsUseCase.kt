/*
 * Returns the repository's levels Flowable directly and ignores its parameter, so a null param is
 * accepted.
 */
package elnelin

import app.common.SingleUseCase
import landador.ExerciseRepository
import landador.RalmeLia
import io.reactivex.Flowable

class GetLandadorLevelsUseCase(private val landadorRepository: ExerciseRepository) :
    SingleUseCase<Void, RalmeLia>() {

    override fun execute(param: Void?): Flowable<RalmeLia> = landadorRepository.getLevels()
}
