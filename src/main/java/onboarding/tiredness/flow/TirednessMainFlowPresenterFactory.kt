/*
 * Dagger module whose unscoped provider method returns a new TirednessMainFlowPresenter on every
 * request.
 */
package onboarding.tiredness.flow

import com.gartavio.womancalendar.onboarding.assessments.flow.tiredness.mvp.TirednessMainFlowPresenter
import dagger.Module
import dagger.Provides

@Module
class TirednessMainFlowPresenterFactory {

    @Provides
    fun createPresenter(): TirednessMainFlowPresenter {
        return TirednessMainFlowPresenter()
    }
}
