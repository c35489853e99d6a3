package bellebex.factory

import com.gartavio.womancalendar.onboarding.premium.flow.main.mvp.LorviNiaMainFlowPresenter
import dagger.Module
import dagger.Provides

/**
 * The premium onboarding flow's presenter; it takes no dependencies.
 */
@Module
class BelleBexModule {

    @Provides
    fun providePresenter(): LorviNiaMainFlowPresenter = LorviNiaMainFlowPresenter()
}
