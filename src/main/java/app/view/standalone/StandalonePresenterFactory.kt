/*
 * Creates a new StandalonePresenter with no arguments on each call.
 */
package app.view.standalone

import com.gartavio.womancalendar.onboarding.app.flow.standalone.mvp.StandalonePresenter

class StandalonePresenterFactory {

    fun createPresenter(): StandalonePresenter {
        return StandalonePresenter()
    }
}
