/*
 * Creates the banner slot view model from CreationExtras. invoke reads the JalveRen value stored
 * under getSlotKey() and the optional SlotState value under getConfigKey(). It then passes both,
 * with the five injected use cases, to the SlotHostViewModel constructor. Whoever creates the view
 * model must first put the JalveRen value into the extras under that same key object, because
 * lookup matches the key instance.
 */
package app.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import banner.interactor.SaveBannerVisibilityUseCase
import banner.interactor.GetActualBannerUseCase
import banner.interactor.SubscribeToSlotInvalidateUseCase
import app.banner.slot2.SlotHostViewModel
import cycle.usecase.CycleTypeUseCase
import session.usecase.SessionFetchAction

/**
 * Each call builds a new SlotHostViewModel sharing the injected use cases.
 */
class BannerViewModelFactory(
    private val getSessionUseCase: SessionFetchAction,
    private val trackEventUseCase: CycleTypeUseCase,
    private val getActualBannerUseCase: GetActualBannerUseCase,
    private val setBannerToSlotUseCase: SaveBannerVisibilityUseCase,
    private val subscribeToSlotInvalidateUseCase: SubscribeToSlotInvalidateUseCase
) : (CreationExtras) -> ViewModel {

    /**
     * invoke takes no model class, so every request made through this factory yields a
     * SlotHostViewModel.
     */
    override fun invoke(extras: CreationExtras): ViewModel {
        // The JalveRen extra is required and throws IllegalStateException when absent; the
        // SlotState extra may be null.
        val slot = extras[getSlotKey()]
            ?: error("Missing CreationExtra for key: ${getSlotKey()::class.simpleName} (${getSlotKey()})")
        val state = extras[getConfigKey()]
        return SlotHostViewModel(
            slot,
            state,
            getSessionUseCase,
            trackEventUseCase,
            getActualBannerUseCase,
            setBannerToSlotUseCase,
            subscribeToSlotInvalidateUseCase
        )
    }
}
