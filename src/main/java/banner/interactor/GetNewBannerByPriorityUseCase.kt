/*
 * Picks the highest-ranked banner that may be shown in a slot. Candidates from GetEvveToUseCase
 * are ordered by priority, and each is tested with CanShowBannerUseCase until one passes.
 */
package banner.interactor

import banner.cache.Banner
import banner.cache.Labeled
import banner.cache.Slot
import usecase.CoroutineUseCase

class GetNewBannerByPriorityUseCase(
    private val getEvveToUseCase: GetEvveToUseCase,
    private val canShowBannerUseCase: CanShowBannerUseCase
) : CoroutineUseCase<GetNewBannerByPriorityUseCase.Param, Banner?>() {

    override suspend fun buildUseCase(param: Param): Banner? {
        return getEvveToUseCase.executeForResult(GetEvveToUseCase.Param(param.slot, param.slotContext))
            .getOrDefault(listOf())
            .filterNotNull()
            .sortedWith(BannerPriorityComparator())
            .firstOrNull { banner ->
                canShowBannerUseCase.executeForResult(CanShowBannerUseCase.Param(banner, param.slotContext))
                    .getOrDefault(false)
            }
    }

    data class Param(val slot: Slot, val slotContext: Labeled?)

    class BannerPriorityComparator : Comparator<Banner> {
        override fun compare(o1: Banner, o2: Banner): Int {
            // Sorts in ascending order, so priority 1 comes before 3.
            return compareValues(o1.priority, o2.priority)
        }
    }
}
