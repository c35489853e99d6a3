/*
 * Tells Moxy how to fill the dialog's one presenter field, named "presenter" and typed
 * SummaryStatisticsPresenter. providePresenter defers to the dialog's own @ProvidePresenter
 * method, and bind stores the result back into the dialog's presenter property.
 */
package com.gartavio.womancalendar.statistics.summary.ui

import com.gartavio.womancalendar.statistics.summary.mvp.SummaryStatisticsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SummaryStatisticsDialog$$PresentersBinder` : PresenterBinder<SummaryStatisticsDialog>() {
    public override fun getPresenterFields(): List<PresenterField<in SummaryStatisticsDialog>> {
        val presenterFieldList: MutableList<PresenterField<in SummaryStatisticsDialog>> =
            ArrayList<PresenterField<in SummaryStatisticsDialog>>(1)
        presenterFieldList.add(PresenterFieldBinder())
        return presenterFieldList
    }

    inner class PresenterFieldBinder : PresenterField<SummaryStatisticsDialog>(
        "presenter",
        null,
        SummaryStatisticsPresenter::class.java
    ) {
        override fun bind(target: SummaryStatisticsDialog, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            target.presenter = presenter as SummaryStatisticsPresenter
        }

        override fun providePresenter(delegated: SummaryStatisticsDialog): MvpPresenter<*> {
            // This returns the Dagger-injected field, so injection must have run before this call.
            return delegated.providePresenter()
        }
    }
}
