/*
 * Lets Moxy fill the view's presenter field: Moxy asks the view for the
 * BasalTemperatureCardPresenter instance and assigns it back.
 */
package com.gartavio.womancalendar.basal.card.ui

import com.gartavio.womancalendar.basal.card.mvp.BasalTemperatureCardPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BasalTemperatureCardView$$PresentersBinder` :
    PresenterBinder<BasalTemperatureCardView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BasalTemperatureCardView>> {
        return mutableListOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<BasalTemperatureCardView>(
        "presenter",
        null,
        BasalTemperatureCardPresenter::class.java
    ) {
        override fun bind(target: BasalTemperatureCardView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BasalTemperatureCardPresenter
        }

        override fun providePresenter(delegatedObject: BasalTemperatureCardView): MvpPresenter<*> {
            return delegatedObject.providePresenter()
        }
    }
}
