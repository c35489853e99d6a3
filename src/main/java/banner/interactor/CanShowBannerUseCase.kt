/*
 * Declares an abstract coroutine use case that decides whether a banner may be shown in an
 * optional slot context.
 */
package banner.interactor

import banner.cache.Banner
import banner.cache.Labeled
import usecase.CoroutineUseCase

abstract class CanShowBannerUseCase : CoroutineUseCase<CanShowBannerUseCase.Param, Boolean>() {

    data class Param(val banner: Banner, val slotContext: Labeled?)
}
