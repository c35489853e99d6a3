/*
 * Builds a new SexBlockPresenter on each call; SexBlockPresenterFactory2 calls it for Dagger.
 */
package app.di.jalritro

import com.gartavio.womancalendar.onboarding.app.step.sex.block.mvp.SexBlockPresenter

class SexBlockPresenterFactory {

    fun createPresenter(): SexBlockPresenter {
        return SexBlockPresenter()
    }
}
