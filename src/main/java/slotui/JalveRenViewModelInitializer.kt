package slotui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.banner.getConfigKey
import app.banner.getSlotKey
import banner.interactor.GetActualBannerUseCase
import banner.interactor.SaveBannerVisibilityUseCase
import banner.interactor.SubscribeToSlotInvalidateUseCase
import cycle.usecase.CycleTypeUseCase
import session.usecase.SessionFetchAction

/**
 * Builds a JalveRenViewModel for the slot put into the creation extras under getSlotKey(); the
 * slot state under getConfigKey() is optional. Each call builds a new view model sharing the use cases.
 */
class JalveRenViewModelInitializer(
    private val getSessionUseCase: SessionFetchAction,
    private val trackEventUseCase: CycleTypeUseCase,
    private val getActualBannerUseCase: GetActualBannerUseCase,
    private val setBannerToSlotUseCase: SaveBannerVisibilityUseCase,
    private val subscribeToSlotInvalidateUseCase: SubscribeToSlotInvalidateUseCase
) : (CreationExtras) -> ViewModel {

    override fun invoke(extras: CreationExtras): ViewModel {
        val slot = extras[getSlotKey()]
            ?: error("Missing CreationExtra for key: ${getSlotKey()}")
        return JalveRenViewModel(
            slot,
            extras[getConfigKey()],
            getSessionUseCase,
            trackEventUseCase,
            getActualBannerUseCase,
            setBannerToSlotUseCase,
            subscribeToSlotInvalidateUseCase
        )
    }
}
