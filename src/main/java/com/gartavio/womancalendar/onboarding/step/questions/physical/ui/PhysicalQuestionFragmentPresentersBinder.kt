/*
 * Tells Moxy how to handle PhysicalQuestionFragment's single presenter field. getPresenterFields
 * returns one binder. Its providePresenter asks the fragment's createPresenter for the instance,
 * and its bind writes the presenter Moxy holds back into fragment.presenter.
 */
package com.gartavio.womancalendar.onboarding.step.questions.physical.ui

import com.gartavio.womancalendar.onboarding.step.questions.physical.mvp.PhysicalQuestionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PhysicalQuestionFragment$$PresentersBinder` : PresenterBinder<PhysicalQuestionFragment>() {

	inner class PresenterFieldBinder : PresenterField<PhysicalQuestionFragment>(
		"presenter",
		null,
		PhysicalQuestionPresenter::class.java
	) {
		override fun bind(fragment: PhysicalQuestionFragment, presenter: MvpPresenter<*>) {
			// The cast throws ClassCastException if Moxy passes any other presenter type.
			fragment.presenter = presenter as PhysicalQuestionPresenter
		}

		override fun providePresenter(fragment: PhysicalQuestionFragment): MvpPresenter<*> {
			return fragment.createPresenter()
		}
	}

	override fun getPresenterFields(): MutableList<PresenterField<in PhysicalQuestionFragment>> {
		val presenters = ArrayList<PresenterField<in PhysicalQuestionFragment>>(1)
		presenters.add(PresenterFieldBinder())
		return presenters
	}
}
