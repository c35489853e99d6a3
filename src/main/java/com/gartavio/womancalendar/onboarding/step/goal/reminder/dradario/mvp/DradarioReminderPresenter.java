package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.mvp;

import javax.inject.Inject;

import moxy.MvpPresenter;

/**
 * Presenter for the dradario reminder step. Next and skip both only advance to the next step,
 * and neither one saves a choice.
 */
public class DradarioReminderPresenter extends MvpPresenter<DradarioReminderView> {

	/**
	 * Used only on first attach. A later setDradarioType call does not reach a view that is
	 * already attached.
	 */
	private String dradarioType = "pills";


	@Inject
	public DradarioReminderPresenter() {
	}

	public void onNextClick() {
		getViewState().goToNextStep();
	}

	public void setDradarioType(String dradarioType) {
		this.dradarioType = dradarioType;
	}

	public void onSkipClick() {
		getViewState().goToNextStep();
	}

	@Override
	protected void onFirstViewAttach() {
		super.onFirstViewAttach();
		// Shows "pills" unless setDradarioType was called before the first view attached.
		getViewState().setSelectedDradario(dradarioType);
	}
}
