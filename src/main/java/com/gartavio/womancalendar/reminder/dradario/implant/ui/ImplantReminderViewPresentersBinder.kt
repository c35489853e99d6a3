/*
 * Connects ImplantReminderView to Moxy through one binding for the field named presenter. Moxy
 * gets the instance from the view's providePresenter and writes it back into that field, cast to
 * ImplantReminderPresenter.
 */
package com.gartavio.womancalendar.reminder.dradario.implant.ui

import com.gartavio.womancalendar.reminder.dradario.implant.mvp.ImplantReminderPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ImplantReminderView$$PresentersBinder` : PresenterBinder<ImplantReminderView>() {
	override fun getPresenterFields(): List<PresenterField<in ImplantReminderView>> {
		return listOf(PresenterFieldBinding())
	}

	inner class PresenterFieldBinding() : PresenterField<ImplantReminderView>("presenter", null, ImplantReminderPresenter::class.java) {
		override fun bind(view: ImplantReminderView, presenter: MvpPresenter<*>) {
			view.presenter = presenter as ImplantReminderPresenter
		}

		override fun providePresenter(view: ImplantReminderView): MvpPresenter<*> {
			return view.providePresenter()
		}
	}
}
