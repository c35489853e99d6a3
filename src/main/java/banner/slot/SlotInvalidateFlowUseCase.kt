package banner.slot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase
import banner.cache.BannerCache as BannerCacheService
import banner.cache.Slot as JalveRen

/**
 * Use case that provides a [Flow] of [JalveRen] that has to be invalidated.
 */
class SlotInvalidateFlowUseCase(private val bannerCacheService: BannerCacheService) : FlowUseCase<JalveRen, JalveRen>() {
    protected override fun createFlow(param: JalveRen): Flow<JalveRen> =
        bannerCacheService.observe().filteredFlow(param)

    /** Passes on only the values equal to [target]. */
    private fun Flow<JalveRen>.filteredFlow(target: JalveRen) = object : Flow<JalveRen> {
        // Each collector triggers its own collection of the upstream flow, so no filtering state
        // is shared between collectors.
        override suspend fun collect(collector: FlowCollector<JalveRen>) {
            this@filteredFlow.collect(object : FlowCollector<JalveRen> {
                override suspend fun emit(value: JalveRen) {
                    // Matching uses equals, not identity. Values that do not match are dropped,
                    // not buffered.
                    if (value == target) {
                        collector.emit(value)
                    }
                }
            })
        }
    }
}
