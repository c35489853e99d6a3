/*
 * Dagger module that builds the intro step presenter, passing it the event tracking use case from
 * the graph.
 */
package pelravo

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.intro.mvp.IntroStepPresenter
import dagger.Module
import dagger.Provides

@Module
class IntroStepPresenterFactory {

    @Provides
    fun createPresenter(trackEventUseCase: TrackEventUseCase): IntroStepPresenter {
        return IntroStepPresenter(trackEventUseCase)
    }
}
