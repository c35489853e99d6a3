package app.offer

import usecase.SafeUseCase
import javax.inject.Inject

/**
 * Returns a fixed label string and ignores its parameter.
 */
class JackpotSecondTryLabel @Inject constructor() : SafeUseCase<Any?, String>() {
    override fun execute(param: Any?): String = "Jackpot Second Try"
}
