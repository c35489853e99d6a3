/*
 * Dagger module that gives the cycle impact block presenter its sleep-quality save action from the
 * graph, as a new instance on each request.
 */
package ry

import app.onboarding4.SaveUserSleepQualityAction
import com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp.CycleImpactBlockPresenter
import dagger.Module
import dagger.Provides

@Module
class CycleImpactBlockModule {
    @Provides
    fun providePresenter(
        saveSleepQualityUseCase: SaveUserSleepQualityAction
    ): CycleImpactBlockPresenter {
        return CycleImpactBlockPresenter(saveSleepQualityUseCase)
    }
}
