/*
 * Lets Moxy bind TorsaVelListView's presenter field, creating the instance through the view when
 * needed.
 */
package com.gartavio.womancalendar.story.list.uuids.ui

import com.gartavio.womancalendar.story.list.uuids.mvp.TorsaVelListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for the single presenter field of TorsaVelListView; the instance comes from the
 * view's createPresenter.
 */
class `TorsaVelListView$$PresentersBinder` : PresenterBinder<TorsaVelListView>() {
    /**
     * Describes the field named presenter, with null as the second argument and
     * TorsaVelListPresenter as its type.
     */
    inner class PresenterBinding : PresenterField<TorsaVelListView>("presenter", null, TorsaVelListPresenter::class.java) {
        override fun bind(target: TorsaVelListView, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed.
            target.presenter = presenter as TorsaVelListPresenter
        }

        override fun providePresenter(target: TorsaVelListView): MvpPresenter<*> {
            // Moxy asks for a new instance here only when it has none stored for this field.
            return target.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in TorsaVelListView>> {
        // A new binding object on each call.
        return listOf(PresenterBinding())
    }
}
