/*
 * Allows the EvbeLia banner only when GetEvbeLiaUseCase returns a non-null value and
 * EvbeLiaAvailable agrees.
 */
package app.banner

import app.offer.GetEvbeLiaUseCase
import app.offer.EvbeLiaAvailable
import banner.interactor.CanShowBannerUseCase

class CanShowEvbeLiaBanner(
    private val getEvbeLiaUseCase: GetEvbeLiaUseCase,
    private val canShowEvbeLiaUseCase: EvbeLiaAvailable,
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        val evbeLia = getEvbeLiaUseCase.executeRaw(null)
        // A null value returns false, so EvbeLiaAvailable is not invoked.
        return if (evbeLia == null) false
        else canShowEvbeLiaUseCase.executeNonNull(null, false)
    }
}
