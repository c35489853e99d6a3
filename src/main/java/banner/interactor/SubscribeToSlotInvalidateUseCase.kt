/*
 * Turns the cache's stream of invalidated slots into a stream for just one slot. Each collection
 * subscribes to the cache's observe flow anew, and every value passes through a filtering
 * collector before reaching the caller.
 */
package banner.interactor

import banner.cache.BannerCache
import banner.cache.Slot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class SubscribeToSlotInvalidateUseCase(private val bannerCacheService: BannerCache) : FlowUseCase<Slot, Slot>() {

    override fun createFlow(param: Slot): Flow<Slot> {
        return SlotInvalidateFlow(bannerCacheService.observe(), param)
    }

    class SlotInvalidateFlow(private val flow: Flow<Slot>, private val slot: Slot) : Flow<Slot> {

        override suspend fun collect(collector: FlowCollector<Slot>) {
            flow.collect(SlotFilterCollector(collector, slot))
        }

        class SlotFilterCollector(private val collector: FlowCollector<Slot>, private val slot: Slot) : FlowCollector<Slot> {

            override suspend fun emit(value: Slot) {
                // Matches by Slot equality; values for any other slot are dropped without being
                // emitted.
                if (value == slot) {
                    collector.emit(value)
                }
            }
        }
    }
}
