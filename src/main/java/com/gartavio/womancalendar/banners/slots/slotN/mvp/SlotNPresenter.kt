package com.gartavio.womancalendar.banners.slots.slotN.mvp

import banner.BannerSource as SlotType
import banner.BannerType
import bannerusecase.GetActualBannerUseCase
import bannerusecase.SetBannerToSlotUseCase
import bannerusecase.SubscribeToSlotInvalidateUseCase
import sessionusecase.GetSessionUseCase
import slot.SlotState
import jalveren.Slot
import jalveren.SlotView

import syvavio.banners.scheme.slot.mvp.AbstractSlotPresenter

class SlotNPresenter(
    private val getSessionUseCase: GetSessionUseCase,
    getActualBannerUseCase: GetActualBannerUseCase,
    subscribeToSlotInvalidateUseCase: SubscribeToSlotInvalidateUseCase,
    setBannerToSlotUseCase: SetBannerToSlotUseCase
) :
    AbstractSlotPresenter<SlotView>(
        getActualBannerUseCase,
        subscribeToSlotInvalidateUseCase,
        setBannerToSlotUseCase
    ) {

    fun getSessionId(): String {
        // Session id comes from the session use case called with a null argument; a missing
        // session or id throws rather than returning an empty id.
        return getSessionUseCase.execute(null)?.id?.toString() ?: throw RuntimeException("Invalid session")
    }

    /**
     * Created once per presenter and returned on every call, so slot state for type N persists
     * between calls.
     */
    private val slotState = SlotState(SlotType.N)

    fun getSlotState(): SlotState {
        return slotState
    }

    /**
     * The older slot base read the session id where this base passes slotName: the slot's
     * banners are stored per session (as the built JalveRenViewModel stores them).
     */
    override val slotName: String
        get() = getSessionId()

    override val slot: Slot
        get() = getSlotState()

    /**
     * The older slot view (SlotNContainerView) reports only the type of the banner the user
     * closed, not the scheme banner that onBannerClosed stores as closed: the slot hides it.
     */
    fun onBannerClosed(type: BannerType) {
        viewState.hideBanner()
    }
}
