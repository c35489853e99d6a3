/*
 * Moxy's presenter binding for PillView: one field, "presenter", of type PillPresenter, whose
 * instance comes from the view's providePresenter and is written back into that field on bind.
 */
package com.gartavio.womancalendar.reminder.dradario.pills.ui

import com.gartavio.womancalendar.reminder.dradario.pills.mvp.PillPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binds the field named "presenter" through this class. The name must match the lateinit
 * field in PillView.
 */
class `PillView$$PresentersBinder` :
    PresenterBinder<PillView>() {

    override fun getPresenterFields(): List<PresenterField<in PillView>> {
        val presenters = ArrayList<PresenterField<in PillView>>(1)
        presenters.add(PresenterBinding())
        return presenters
    }

    inner class PresenterBinding : PresenterField<PillView>(
        "presenter",
        null,
        PillPresenter::class.java
    ) {
        override fun bind(view: PillView, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below returns a PillPresenter.
            view.presenter = presenter as PillPresenter
        }

        override fun providePresenter(view: PillView): MvpPresenter<*> {
            // Moxy calls this only when it holds no presenter for the field; PillView returns the
            // instance its Dagger component has already injected.
            return view.providePresenter()
        }
    }
}
