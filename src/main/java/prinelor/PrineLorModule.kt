package prinelor

import app.content2.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.prineLor.mvp.PrineLorPresenter

class PrineLorModule {
    /**
     * The event tracker is the only dependency this presenter takes.
     */
    fun createPresenter(
        trackEventUseCase: TrackEventUseCase
    ): PrineLorPresenter {
        return PrineLorPresenter(
            trackEventUseCase
        )
    }
}
