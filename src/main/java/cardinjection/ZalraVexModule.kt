package cardinjection

import app.mvp.factory.ZalraVexPresenterFactory
import com.gartavio.womancalendar.torroNix.cards.conception.mvp.ZalraVexPresenter
import dagger.Module
import dagger.Provides

/**
 * The conception content card's presenter, from the factory given to the component.
 */
@Module
class ZalraVexModule {

    @Provides
    fun providePresenter(presenterFactory: ZalraVexPresenterFactory): ZalraVexPresenter =
        presenterFactory.createPresenter()
}
