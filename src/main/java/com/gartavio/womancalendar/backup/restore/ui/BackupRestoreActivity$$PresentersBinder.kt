/*
 * Tells Moxy how to create and attach the presenter of BackupRestoreActivity. getPresenterFields
 * returns a one-element list with a field tagged "presenter". When Moxy needs an instance,
 * providePresenter delegates to the activity's @ProvidePresenter method. bind then casts the
 * instance Moxy holds to BackupRestorePresenter and assigns it to the activity's presenter
 * property.
 */
package com.gartavio.womancalendar.backup.restore.ui

import com.gartavio.womancalendar.backup.restore.mvp.BackupRestorePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `BackupRestoreActivity$$PresentersBinder` : PresenterBinder<BackupRestoreActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BackupRestoreActivity>> {
        val result: MutableList<PresenterField<in BackupRestoreActivity>> = ArrayList(1)
        result.add(BackupRestorePresenterField())
        return result
    }

    inner class BackupRestorePresenterField :
        PresenterField<BackupRestoreActivity>(
            "presenter",
            null,
            BackupRestorePresenter::class.java
        ) {
        override fun bind(target: BackupRestoreActivity, presenter: MvpPresenter<*>) {
            // This assignment replaces the injected field value with the instance Moxy holds, so
            // later presenter calls from the activity reach that instance.
            target.presenter = presenter as BackupRestorePresenter
        }

        override fun providePresenter(delegated: BackupRestoreActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
