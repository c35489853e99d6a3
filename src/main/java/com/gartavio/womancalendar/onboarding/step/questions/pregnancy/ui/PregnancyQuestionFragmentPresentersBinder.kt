/*
 * Connects Moxy to PregnancyQuestionFragment's one presenter field. The single binder gets its
 * instance from the fragment's createPresenter and stores the presenter Moxy keeps into
 * fragment.presenter, so the fragment and Moxy share one PregnancyQuestionPresenter.
 */
package com.gartavio.womancalendar.onboarding.step.questions.pregnancy.ui

import com.gartavio.womancalendar.onboarding.step.questions.pregnancy.mvp.PregnancyQuestionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PregnancyQuestionFragment$$PresentersBinder` : PresenterBinder<PregnancyQuestionFragment>() {

	inner class PresenterFieldBinder : PresenterField<PregnancyQuestionFragment>(
		"presenter",
		null,
		PregnancyQuestionPresenter::class.java
	) {
		override fun bind(fragment: PregnancyQuestionFragment, presenter: MvpPresenter<*>) {
			// Throws ClassCastException if the presenter passed in is not a
			// PregnancyQuestionPresenter.
			fragment.presenter = presenter as PregnancyQuestionPresenter
		}

		override fun providePresenter(fragment: PregnancyQuestionFragment): MvpPresenter<*> {
			return fragment.createPresenter()
		}
	}

	override fun getPresenterFields(): MutableList<PresenterField<in PregnancyQuestionFragment>> {
		val presenters = ArrayList<PresenterField<in PregnancyQuestionFragment>>(1)
		presenters.add(PresenterFieldBinder())
		return presenters
	}
}
