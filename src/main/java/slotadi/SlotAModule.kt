package slotadi

import com.gartavio.womancalendar.banners.slots.slotA.mvp.SlotAPresenter
import dagger.Module
import dagger.Provides
import ja.InAppBannerServiceImpl

/**
 * Slot A's presenter, over a banner service that keeps the slot's banner in memory.
 */
@Module
class SlotAModule {

    @Provides
    fun provideSlotAPresenter(): SlotAPresenter = SlotAPresenter(InAppBannerServiceImpl())
}
