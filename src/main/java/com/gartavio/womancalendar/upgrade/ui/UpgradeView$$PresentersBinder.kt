/*
 * Connects UpgradeView's presenter field to Moxy: one binding named presenter gets the view's own
 * injected presenter through providePresenter and writes the presenter Moxy settles on back into
 * the view.
 */
package com.gartavio.womancalendar.upgrade.ui

import com.gartavio.womancalendar.upgrade.mvp.UpgradeViewPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy resolves this class by its name at runtime
class `UpgradeView$$PresentersBinder` : PresenterBinder<UpgradeView>() {

    override fun getPresenterFields(): List<PresenterField<in UpgradeView>> {
        val presenterFields: MutableList<PresenterField<in UpgradeView>> = ArrayList(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    inner class PresenterFieldBinding : PresenterField<UpgradeView>(
        "presenter", null,
        UpgradeViewPresenter::class.java
    ) {
        public override fun bind(view: UpgradeView, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of another class than the one
            // registered above.
            view.presenter = presenter as UpgradeViewPresenter
        }

        public override fun providePresenter(view: UpgradeView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }

}
