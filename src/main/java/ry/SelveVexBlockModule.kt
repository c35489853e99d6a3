package ry

import app.onboarding4.SaveUserSleepQualityAction
import com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp.SelveVexBlockPresenter
import dagger.Module
import dagger.Provides

@Module
class SelveVexBlockModule {
    /**
     * Unscoped, so each injection yields a new presenter wired to the sleep-quality save action.
     */
    @Provides
    fun providePresenter(
        saveSleepQualityUseCase: SaveUserSleepQualityAction
    ): SelveVexBlockPresenter {
        return SelveVexBlockPresenter(saveSleepQualityUseCase)
    }
}
