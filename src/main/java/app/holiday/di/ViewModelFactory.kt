/*
 * Builds a SlotHostViewModel from CreationExtras and works as a plain function, so it fits
 * wherever a (CreationExtras) -> ViewModel is expected. The Slot stored under
 * CreationKeys.sessionKey is required. The Labeled under profileKey is optional. The five use
 * cases given at construction are shared by every view model this factory creates.
 */
package app.holiday.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.banner.slot2.SlotHostViewModel
import banner.interactor.GetActualBannerUseCase
import banner.interactor.SaveBannerVisibilityUseCase
import banner.interactor.SubscribeToSlotInvalidateUseCase
import cycle.usecase.CycleTypeUseCase
import session.usecase.SessionFetchAction

class ViewModelFactory(
    private val getSessionUseCase: SessionFetchAction,
    private val trackEventUseCase: CycleTypeUseCase,
    private val getActualBannerUseCase: GetActualBannerUseCase,
    private val setBannerToSlotUseCase: SaveBannerVisibilityUseCase,
    private val subscribeToSlotInvalidateUseCase: SubscribeToSlotInvalidateUseCase,
) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel {
        val sessionKey = CreationKeys.sessionKey
        // A missing session extra fails fast with IllegalStateException, and the message names the
        // key's class and its toString.
        val session = extras[sessionKey]
            ?: error("Missing CreationExtra for key: " + sessionKey::class.simpleName + " (" + sessionKey + ")")
        // The profile lookup can yield null and is passed on as it is, unlike the session.
        return SlotHostViewModel(
            session,
            extras[CreationKeys.profileKey],
            getSessionUseCase,
            trackEventUseCase,
            getActualBannerUseCase,
            setBannerToSlotUseCase,
            subscribeToSlotInvalidateUseCase,
        )
    }
}
