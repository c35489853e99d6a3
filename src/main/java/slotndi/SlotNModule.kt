package slotndi

import app.di2.AppComponent
import bannerusecase.SlotBannerUseCasesImpl
import com.gartavio.womancalendar.banners.slots.slotN.mvp.SlotNPresenter
import dagger.Module
import dagger.Provides
import sessionusecase.GetSessionUseCase

/**
 * Slot N's presenter, over the session and an in-memory store of the slot's banner.
 */
@Module
class SlotNModule {

    @Provides
    fun provideSlotNPresenter(appComponent: AppComponent): SlotNPresenter {
        val slotBanners = SlotBannerUseCasesImpl()
        return SlotNPresenter(
            GetSessionUseCase(appComponent.getSessionFetchAction()),
            slotBanners,
            slotBanners,
            slotBanners
        )
    }
}
