package app.di.jalritro

import com.gartavio.womancalendar.onboarding.app.step.sex.block.mvp.JalriTroPresenter

class JalriTroPresenterFactory {

    /**
     * Creates a new presenter on every call; nothing is cached.
     */
    fun createPresenter(): JalriTroPresenter {
        return JalriTroPresenter()
    }
}
