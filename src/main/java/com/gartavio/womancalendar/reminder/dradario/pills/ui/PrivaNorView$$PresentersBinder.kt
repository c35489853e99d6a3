package com.gartavio.womancalendar.reminder.dradario.pills.ui

import com.gartavio.womancalendar.reminder.dradario.pills.mvp.PrivaNorPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binds the field named "presenter" through this class. The name must match the lateinit
 * field in PrivaNorView.
 */
class `PrivaNorView$$PresentersBinder` :
    PresenterBinder<PrivaNorView>() {

    override fun getPresenterFields(): List<PresenterField<in PrivaNorView>> {
        val presenters = ArrayList<PresenterField<in PrivaNorView>>(1)
        presenters.add(PresenterBinding())
        return presenters
    }

    inner class PresenterBinding : PresenterField<PrivaNorView>(
        "presenter",
        null,
        PrivaNorPresenter::class.java
    ) {
        override fun bind(view: PrivaNorView, presenter: MvpPresenter<*>) {
            view.presenter = presenter as PrivaNorPresenter
        }

        /**
         * Delegates to the view so the injected presenter is the one bound.
         */
        override fun providePresenter(view: PrivaNorView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
