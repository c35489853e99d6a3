/*
 * Lets Moxy fill NotificationPermissionsActivity's single presenter field: the binding names the
 * field "presenter", gives no tag and expects a NotificationPermissionsPresenter. Moxy gets the
 * instance from the activity's providePresenter and then hands it back through bind, which assigns
 * the field.
 */
package com.gartavio.womancalendar.permission.ui

import com.gartavio.womancalendar.permission.mvp.NotificationPermissionsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

public class `NotificationPermissionsActivity$$PresentersBinder` :
    PresenterBinder<NotificationPermissionsActivity>() {
    public inner class PresenterFieldBinding : PresenterField<NotificationPermissionsActivity>(
        "presenter",
        null,
        NotificationPermissionsPresenter::class.java,
    ) {
        override fun bind(
            thiz: NotificationPermissionsActivity?,
            presenter: MvpPresenter<*>?,
        ) {
            // Throws if Moxy passes a null activity or a presenter of another type.
            thiz!!.presenter = presenter as NotificationPermissionsPresenter
        }

        override fun providePresenter(
            thiz: NotificationPermissionsActivity,
        ): MvpPresenter<*> {
            // The activity's providePresenter returns its injected field, so bind writes the same
            // object back.
            return thiz.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in NotificationPermissionsActivity>> {
        val result = ArrayList<PresenterField<in NotificationPermissionsActivity>>(1)
        result.add(PresenterFieldBinding())
        return result
    }
}
