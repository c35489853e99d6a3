/*
 * Banner condition that needs an EvbeLia offer from the first use case. Only then does it return
 * the availability use case's answer.
 */
package app.banner.condition

import banner.interactor.CanShowBannerUseCase
import app.offer.EvbeLiaAvailable as CanShowEvbeLiaUseCase
import app.offer.GetEvbeLiaUseCase as EvbeLiaUseCase

internal class EvbeLiaCondition(
    private val getEvbeLiaUseCase: EvbeLiaUseCase,
    private val canShowEvbeLiaUseCase: CanShowEvbeLiaUseCase
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        // A null result ends the check with false before any availability call.
        if (getEvbeLiaUseCase.executeUnchecked(null) == null) {
            return false
        }

        return canShowEvbeLiaUseCase.executeNonNull(null, false)
    }
}
