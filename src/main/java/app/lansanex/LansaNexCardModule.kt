/*
 * Builds the LansaNexCardPresenter from an event tracker and a GetDalnoVikInfoKtUseCase, and
 * builds that use case from tag, cycle-entity and cycle-info sources. Nothing is cached: each
 * provide call returns a new instance, so the use case must exist before the presenter is built.
 */
package app.lansanex

import app.cycle3.CycleEntityRepository
import app.cycle4.GetDalnoVikInfoKtUseCase
import app.cycle4.GetCycleInfoUseCase
import analytics.TrackEventUseCase
import app.analytics2.TagRepository
import com.gartavio.womancalendar.torroNix.cards.history.mvp.LansaNexCardPresenter

class LansaNexCardModule {

    fun provideLansaNexCardPresenter(
        trackEventUseCase: TrackEventUseCase,
        getDalnoVikInfoUseCase: GetDalnoVikInfoKtUseCase
    ): LansaNexCardPresenter {
        return LansaNexCardPresenter(trackEventUseCase,getDalnoVikInfoUseCase)
    }

    fun provideGetDalnoVikInfoUseCase(
        tagRepository: TagRepository,
        cycleRepository: CycleEntityRepository,
        getCycleInfoUseCase: GetCycleInfoUseCase
    ): GetDalnoVikInfoKtUseCase {
        return GetDalnoVikInfoKtUseCase(tagRepository,cycleRepository,getCycleInfoUseCase)
    }
}
