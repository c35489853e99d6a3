/*
 * Lets Moxy fill ScoreFeatureDialog's presenter field. getPresenterFields lists one binding, which
 * gets the presenter from the dialog's createPresenter and writes it back through bind.
 */
package com.gartavio.womancalendar.selfcare.score.ui

import com.gartavio.womancalendar.selfcare.score.mvp.ScoreFeaturePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Registers the single presenter field, named "presenter", for this dialog.
 */
class `ScoreFeatureDialog$$PresentersBinder` : PresenterBinder<ScoreFeatureDialog>() {
    override fun getPresenterFields(): List<PresenterField<in ScoreFeatureDialog>> {
        return arrayListOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<ScoreFeatureDialog>("presenter", null, ScoreFeaturePresenter::class.java) {

        override fun bind(target: ScoreFeatureDialog, presenter: MvpPresenter<*>) {
            // Any other presenter type fails this cast with a ClassCastException.
            target.presenter = presenter as ScoreFeaturePresenter
        }

        override fun providePresenter(delegateTarget: ScoreFeatureDialog): MvpPresenter<*> {
            // Hands Moxy the injected presenter.
            return delegateTarget.createPresenter()
        }
    }
}
