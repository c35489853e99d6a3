/*
 * Links BackupHelpTabFragment to its presenter. The single registered field asks the fragment for
 * its injected presenter, then writes the instance Moxy keeps back into the fragment's presenter
 * property.
 */
package com.gartavio.womancalendar.backup.help.tab.ui

import com.gartavio.womancalendar.backup.help.tab.mvp.BackupHelpTabPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BackupHelpTabFragment$$PresentersBinder` :
    PresenterBinder<BackupHelpTabFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BackupHelpTabFragment>> {
        return mutableListOf<PresenterField<in BackupHelpTabFragment>>().apply {
            add(PresenterBinding())
        }
    }

    inner class PresenterBinding :
        PresenterField<BackupHelpTabFragment>(
            "presenter", null as String?,
            BackupHelpTabPresenter::class.java
        ) {
        @Override
        override fun bind(view: BackupHelpTabFragment, moxyPresenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if the stored presenter is of another type.
            view.presenter = (moxyPresenter as BackupHelpTabPresenter)
        }

        override fun providePresenter(view: BackupHelpTabFragment): MvpPresenter<*> {
            // Returns the fragment's injected field, so injection must have run before this is
            // called.
            return view.providePresenter()
        }
    }
}
