/*
 * Tells Moxy how to fill the activity's presenter field. The single binding gets an instance from
 * the activity's providePresenter, and once Moxy has bound a presenter it casts it and writes it
 * back into the activity's presenter property.
 */
package com.gartavio.womancalendar.paywall.holiday.ui

import com.gartavio.womancalendar.paywall.holiday.mvp.HolidayPayWallPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `HolidayPayWallActivity$$PresentersBinder` :
    PresenterBinder<HolidayPayWallActivity>() {

    override fun getPresenterFields(): List<PresenterField<in HolidayPayWallActivity>>
    = listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<HolidayPayWallActivity>(
            "presenter",
            null,
            HolidayPayWallPresenter::class.java) {

        override fun bind(target: HolidayPayWallActivity, presenter: MvpPresenter<*>) {
            // The cast holds because this field is registered with HolidayPayWallPresenter's
            // class.
            target.presenter = presenter as HolidayPayWallPresenter
        }

        override fun providePresenter(
            target: HolidayPayWallActivity
        ): MvpPresenter<*> = target.providePresenter()
    }
}
