/*
 * Declares to Moxy that BackupCreateActivity has one presenter field, named presenter, of type
 * BackupCreatePresenter. Moxy obtains the instance through providePresenter, which delegates to
 * the activity's createPresenter, and then assigns it back through bind.
 */
package com.gartavio.womancalendar.backup.create.ui

import com.gartavio.womancalendar.backup.create.mvp.BackupCreatePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BackupCreateActivity$$PresentersBinder` : PresenterBinder<BackupCreateActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BackupCreateActivity>> {
        val result = ArrayList<PresenterField<in BackupCreateActivity>>(1)

        result.add(PresenterBinding())

        return result
    }

    inner class PresenterBinding : PresenterField<BackupCreateActivity>("presenter", null, BackupCreatePresenter::class.java) {

        override fun bind(target: BackupCreateActivity, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing the instance created for this field's
            // BackupCreatePresenter type.
            target.presenter = presenter as BackupCreatePresenter
        }

        override fun providePresenter(activity: BackupCreateActivity): MvpPresenter<*> {
            return activity.createPresenter()
        }
    }
}
