/*
 * Tells Moxy how to fill BetaTesterOptionsActivity's presenter field with one PresenterField named
 * presenter, with no tag and typed BetaTesterOptionsPresenter. Moxy gets the instance through the
 * activity's providePresenter, which returns the Dagger-injected one, and bind stores it back.
 */
package com.gartavio.womancalendar.beta.ui

import com.gartavio.womancalendar.beta.mvp.BetaTesterOptionsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BetaTesterOptionsActivity$$PresentersBinder` : PresenterBinder<BetaTesterOptionsActivity>() {
    
    override fun getPresenterFields(): MutableList<PresenterField<in BetaTesterOptionsActivity>> {
        return mutableListOf<PresenterField<in BetaTesterOptionsActivity>>(
            PresenterBinding()
        )
    }
    
    inner class PresenterBinding : PresenterField<BetaTesterOptionsActivity>(
        "presenter",
        null,
        BetaTesterOptionsPresenter::class.java
    ) {
    
        override fun bind(
            target: BetaTesterOptionsActivity,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because Moxy pairs this field with BetaTesterOptionsPresenter.
            target.presenter = presenter as BetaTesterOptionsPresenter
        }
    
        override fun providePresenter(delegated: BetaTesterOptionsActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
    
}
