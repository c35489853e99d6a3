/*
 * Declares an abstract coroutine use case that yields the banners for a slot and optional slot
 * context.
 */
package banner.interactor

import banner.cache.Banner
import banner.cache.Labeled
import banner.cache.Slot
import usecase.CoroutineUseCase

abstract class GetEvveToUseCase : CoroutineUseCase<GetEvveToUseCase.Param, List<Banner>>() {

    data class Param(val slot: Slot, val slotContext: Labeled?)
}
