/*
 * Tells Moxy how to create and attach the presenter of SolriTiaActivity. getPresenterFields
 * returns one field description tagged "presenter". Moxy calls providePresenter to get an instance
 * through the activity's @ProvidePresenter method, and calls bind to write that instance back into
 * the activity's presenter property.
 */
package com.gartavio.womancalendar.backup.promo.ui

import com.gartavio.womancalendar.backup.promo.mvp.BackupPromoPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `SolriTiaActivity$$PresentersBinder` : PresenterBinder<SolriTiaActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SolriTiaActivity>> {
        val result: MutableList<PresenterField<in SolriTiaActivity>> = ArrayList(1)
        result.add(BackupPromoPresenterField())
        return result
    }

    inner class BackupPromoPresenterField :
        PresenterField<SolriTiaActivity>("presenter", null, BackupPromoPresenter::class.java) {
        override fun bind(target: SolriTiaActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type
            // for this field.
            target.presenter = presenter as BackupPromoPresenter
        }

        override fun providePresenter(delegated: SolriTiaActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
