/*
 * A Dagger module that gives the intro screen and its user choices step each a presenter built on
 * a TrackEventUseCase from the graph. The provider methods carry no scope, so each injection makes
 * a new presenter.
 */
package di.intro

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.intro.mvp.IntroPresenter
import com.gartavio.womancalendar.intro.userChoices.mvp.IntroUserChoicesPresenter
import dagger.Module
import dagger.Provides

@Module
class IntroModule {

    @Provides
    fun provideIntroPresenter(trackEventUseCase: TrackEventUseCase): IntroPresenter {
        return IntroPresenter(trackEventUseCase)
    }

    @Provides
    fun provideIntroUserChoicesPresenter(trackEventUseCase: TrackEventUseCase): IntroUserChoicesPresenter {
        return IntroUserChoicesPresenter(trackEventUseCase)
    }
}
