package banners.virtual

import app.launcher.StateEntry
import app.launcher.BannerSlotLauncher
import banner.cache.Banner
import banner.cache.Labeled
import banner.interactor.GetActualBannerUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Базовый класс для виртуальных слотов баннеров.
 *
 * Инкапсулирует общую инфраструктуру:
 * - получение образца через [GetActualBannerUseCase]
 * - создание слота и постановку в очередь [BannerSlotLauncher]
 * - наблюдение за состоянием слота
 * - коллбэки завершения в заданном контексте
 *
 * Конкретный класс должен:
 * 1. переопределить [slotId] и [slotType];
 * 2. создать собственный слот в [createVirtualSlot];
 * 3. при необходимости переопределить [onBannerDefined],
 *    [onBannerLaunched] и [showResultBanner].
 */
abstract class AbstractVirtualSlot<in SlotContext : Labeled>(
    private val getActualBannerUseCase: GetActualBannerUseCase,
    private val bannerLauncher: BannerSlotLauncher,
) {

    /** Идентификатор зоны (слота) показа */
    protected abstract val slotId: String

    /** Тип слота */
    protected abstract val slotType: SlotConfig

    /**
     * Создаёт виртуальный слот для найденного образца.
     */
    protected abstract fun createVirtualSlot(
        schemeBanner: Banner,
        slotContext: SlotContext,
    ): VirtualSlot

    /**
     * Вызывается при запуске слота.
     * По умолчанию пусто.
     */
    protected open suspend fun onBannerLaunched(schemeBanner: Banner) {}

    /**
     * Вызывается при завершении слота с результатом.
     * По умолчанию пусто.
     */
    protected open suspend fun showResultBanner(schemeBanner: Banner, result: Any?) {}

    /**
     * Вызывается после запроса образца, если он найден.
     * По умолчанию пусто.
     */
    protected open suspend fun onBannerDefined(slotContext: SlotContext, schemeBanner: Banner) {}

    /**
     * Получает образец, ставит слот в очередь и ожидает его выполнения.
     *
     * @param onComplete вызывается в [callbackContext] при завершении слота с соответствующим результатом
     * @param onEmpty вызывается, если образец не найден или слот не поставлен в очередь
     */
    suspend fun trigger(
        slotContext: SlotContext,
        onComplete: (Banner, Any?) -> Unit = { _, _ -> },
        onEmpty: () -> Unit = {},
        callbackContext: CoroutineContext = Dispatchers.Main,
    ) {
        // A failed request and a missing banner both become null here, so errors reach onEmpty
        // instead of propagating.
        val banner = getActualBannerUseCase.executeForResult(
            GetActualBannerUseCase.Param(slotType.category, slotId, slotContext)
        ).getOrNull()?.banner

        if (banner == null) {
            withContext(callbackContext) { onEmpty() }
            return
        }

        // Runs in the caller's context once a banner is found.
        onBannerDefined(slotContext, banner)

        val slot = createVirtualSlot(banner, slotContext)

        // A false return means the slot was not queued, and no state is observed for it.
        if (!bannerLauncher.enqueueBanner(slot)) {
            withContext(callbackContext) { onEmpty() }
            return
        }

        // Collecting keeps trigger suspended until the state flow ends. Every CompleteWithResult
        // emitted calls onComplete again, and other states are ignored.
        bannerLauncher
            .observeState(slot)
            .collect { (item, state) ->
                when (state) {
                    is StateEntry.LaunchState.Complete -> {
                        // The subclass hook finishes on Dispatchers.Default before onComplete is
                        // dispatched to callbackContext.
                        withContext(Dispatchers.Default) {
                            showResultBanner(item.schemeBanner, state.result)
                        }
                        withContext(callbackContext) {
                            onComplete(item.schemeBanner, state.result)
                        }
                    }
                    // A launch only notifies the subclass. Neither onComplete nor onEmpty
                    // is called.
                    StateEntry.LaunchState.Launched -> withContext(Dispatchers.Default) {
                        onBannerLaunched(item.schemeBanner)
                    }
                }
            }
    }
}
