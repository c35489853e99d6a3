/*
 * Binds FreeThemesPromoActivity's presenter field for Moxy. The single field binder writes a
 * presenter into the activity and gets new ones from the activity's createPresenter method.
 * getPresenterFields hands Moxy that one binder.
 */
package com.gartavio.womancalendar.themes.ui

import com.gartavio.womancalendar.themes.mvp.FreeThemesPromoPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FreeThemesPromoActivity$$PresentersBinder` : PresenterBinder<FreeThemesPromoActivity>() {
    inner class PresenterFieldBinder : PresenterField<FreeThemesPromoActivity>(
            "presenter",
            null,
            FreeThemesPromoPresenter::class.java
    ) {
        override fun bind(target: FreeThemesPromoActivity, presenter: MvpPresenter<*>) {
            // Replaces the injected field with the instance Moxy holds, so the activity uses the
            // presenter Moxy stores.
            target.presenter = presenter as FreeThemesPromoPresenter
        }

        override fun providePresenter(target: FreeThemesPromoActivity): MvpPresenter<*> {
            return target.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in FreeThemesPromoActivity>> {
        val list = ArrayList<PresenterField<in FreeThemesPromoActivity>>(1)
        list.add(PresenterFieldBinder())
        return list
    }
}
