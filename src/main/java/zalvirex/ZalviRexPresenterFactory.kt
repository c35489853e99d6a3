/*
 * A Dagger module that builds the summary-step presenter, passing in the event-tracking use case
 * taken from the graph.
 */
package zalvirex

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.assessments.step.summary.kotex.mvp.ZalviRexStepPresenter
import dagger.Module
import dagger.Provides

@Module
class ZalviRexPresenterFactory {

    @Provides
    fun createPresenter(trackEventUseCase: TrackEventUseCase): ZalviRexStepPresenter {
        return ZalviRexStepPresenter(trackEventUseCase)
    }
}
