/*
 * Links BackupHelpActivity to its presenter. The one field, tagged "presenter", obtains the
 * presenter from the activity's providePresenter and assigns the instance Moxy holds back to the
 * activity's presenter property.
 */
package com.gartavio.womancalendar.backup.help.ui

import com.gartavio.womancalendar.backup.help.mvp.BackupHelpPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BackupHelpActivity$$PresentersBinder` :
    PresenterBinder<BackupHelpActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BackupHelpActivity>> {
        return mutableListOf<PresenterField<in BackupHelpActivity>>().apply {
            add(PresenterBinding())
        }
    }

    inner class PresenterBinding :
        PresenterField<BackupHelpActivity>(
            "presenter", null as String?,
            BackupHelpPresenter::class.java
        ) {
        @Override
        override fun bind(view: BackupHelpActivity, moxyPresenter: MvpPresenter<*>?) {
            // Throws ClassCastException if the given presenter is not a BackupHelpPresenter.
            view.presenter = (moxyPresenter as BackupHelpPresenter)
        }

        override fun providePresenter(view: BackupHelpActivity): MvpPresenter<*> {
            // Reads the injected field, so Injector.inject must already have run.
            return view.providePresenter()
        }
    }
}
