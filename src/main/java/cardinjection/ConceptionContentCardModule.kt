package cardinjection

import app.mvp.factory.ConceptionContentCardPresenterFactory
import com.gartavio.womancalendar.torroNix.cards.conception.mvp.ConceptionContentCardPresenter
import dagger.Module
import dagger.Provides

/**
 * The conception content card's presenter, from the factory given to the component.
 */
@Module
class ConceptionContentCardModule {

    @Provides
    fun providePresenter(presenterFactory: ConceptionContentCardPresenterFactory): ConceptionContentCardPresenter =
        presenterFactory.createPresenter()
}
