package app.offer

import usecase.SafeUseCase

class JackpotSecondTryLabel : SafeUseCase<Any?, String>() {
    /**
     * Always returns the same fixed label and ignores the parameter.
     */
    override fun execute(param: Any?): String = "Jackpot Second Try"
}
