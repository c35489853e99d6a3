/*
 * Tells Moxy how to fill DayInfoView's presenter field through one PresenterField tagged
 * "presenter". Its providePresenter returns the view's injected instance, and its bind writes the
 * instance Moxy keeps back into that field.
 */
package com.gartavio.womancalendar.dayinfo.ui

import com.gartavio.womancalendar.dayinfo.mvp.DayInfoPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DayInfoView$$PresentersBinder` : PresenterBinder<DayInfoView>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DayInfoView>> {
        return mutableListOf(
            ReflectionFieldBinding()
        )
    }

    inner class ReflectionFieldBinding :
        PresenterField<DayInfoView>("presenter", null, DayInfoPresenter::class.java) {

        override fun bind(view: DayInfoView, presenter: MvpPresenter<*>?) {
            view.presenter = presenter as DayInfoPresenter
        }

        override fun providePresenter(view: DayInfoView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
