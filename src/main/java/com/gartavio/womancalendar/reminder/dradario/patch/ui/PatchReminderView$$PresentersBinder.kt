/*
 * Moxy binding for PatchReminderView's presenter field: one field binder gets the presenter from
 * the view's providePatchReminderPresenter and assigns it back into the view's presenter property.
 */
package com.gartavio.womancalendar.reminder.dradario.patch.ui

import com.gartavio.womancalendar.reminder.dradario.patch.mvp.PatchReminderPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `PatchReminderView$$PresentersBinder` : PresenterBinder<PatchReminderView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PatchReminderView>> =
        mutableListOf<PresenterField<in PatchReminderView>>().apply {
            add(PresenterFieldBinder())
        }

    open inner class PresenterFieldBinder : PresenterField<PatchReminderView>(
        "presenter",
        null,
        PatchReminderPresenter::class.java
    ) {
        override fun bind(target: PatchReminderView, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a PatchReminderPresenter.
            target.presenter = presenter as PatchReminderPresenter
        }

        override fun providePresenter(delegateView: PatchReminderView): MvpPresenter<*> = delegateView.providePatchReminderPresenter()
    }
}
