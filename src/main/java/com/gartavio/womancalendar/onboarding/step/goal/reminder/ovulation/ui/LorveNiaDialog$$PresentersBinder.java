package com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.ui;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.mvp.LorveNiaPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Supplies Moxy with the presenter field of LorveNiaDialog and how to fill it.
 */
public class LorveNiaDialog$$PresentersBinder extends PresenterBinder<LorveNiaDialog> {

	public class OvulationPresenterField  extends PresenterField<LorveNiaDialog> {

			public OvulationPresenterField() {
                super("presenter", null, LorveNiaPresenter.class);
            }

		@Override
		public void bind(LorveNiaDialog target, MvpPresenter presenter) {
            // Writes the field directly, so presenter must stay accessible from this package
            // rather than private.
            target.presenter = (LorveNiaPresenter) presenter;
		}
		
		@Override
		public MvpPresenter<?> providePresenter(LorveNiaDialog target) {
            return target.providePresenter();

		}
	}

	@Override
	public List<PresenterField<? super LorveNiaDialog>> getPresenterFields() {
		// One entry, for the single presenter field.
		ArrayList<PresenterField<? super LorveNiaDialog>> presenters = new ArrayList<>(1);
		presenters.add(new OvulationPresenterField());
		return presenters;
	}

}
