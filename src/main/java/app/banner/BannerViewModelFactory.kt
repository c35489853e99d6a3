package app.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import banner.slot.JalveRenInvalidator
import banner.interactor.GetActualBannerUseCase
import banner.slot.SlotInvalidateFlowUseCase
import app.banner.viewmodel.BannerViewModel
import app.mvi.base.MviStore
import app.session2.GetSession

/**
 * Each call builds a new BannerViewModel sharing the injected use cases.
 */
class BannerViewModelFactory(
    private val getSessionUseCase: GetSession,
    private val trackEventUseCase: MviStore,
    private val getActualBannerUseCase: GetActualBannerUseCase,
    private val setBannerToSlotUseCase: JalveRenInvalidator,
    private val subscribeToSlotInvalidateUseCase: SlotInvalidateFlowUseCase
) : (CreationExtras) -> ViewModel {

    override fun invoke(extras: CreationExtras): ViewModel {
        // The JalveRen extra is required and throws IllegalStateException when absent; the
        // SlotState extra may be null.
        val slot = extras[getSlotKey()]
            ?: error("Missing CreationExtra for key: ${getSlotKey()::class.simpleName} (${getSlotKey()})")
        // Both must be stored under the same key objects these getters return.
        val state = extras[getConfigKey()]
        return BannerViewModel(
            slot = slot,
            state = state,
            sessionUseCase = getSessionUseCase,
            trackEventUseCase = trackEventUseCase,
            actualBannerUseCase = getActualBannerUseCase,
            setBannerToSlotUseCase = setBannerToSlotUseCase,
            subscribeToSlotInvalidateUseCase = subscribeToSlotInvalidateUseCase
        )
    }
}
