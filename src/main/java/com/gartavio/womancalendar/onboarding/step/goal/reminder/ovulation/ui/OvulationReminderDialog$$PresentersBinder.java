/*
 * Moxy binder for OvulationReminderDialog. It lists one presenter field, tagged "presenter" with
 * no id. That field stores the presenter in the dialog's presenter field and gets the instance
 * from the dialog's providePresenter.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.ui;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.mvp.OvulationReminderPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OvulationReminderDialog$$PresentersBinder extends PresenterBinder<OvulationReminderDialog> {

	public class OvulationPresenterField  extends PresenterField<OvulationReminderDialog> {

			public OvulationPresenterField() {
                // The tag is "presenter", the id is null, and the declared type is the one the
                // cast in bind relies on.
                super("presenter", null, OvulationReminderPresenter.class);
            }

		@Override
		public void bind(OvulationReminderDialog target, MvpPresenter presenter) {
            target.presenter = (OvulationReminderPresenter) presenter;
		}
		
		@Override
		public MvpPresenter<?> providePresenter(OvulationReminderDialog target) {
            return target.providePresenter();

		}
	}

	@Override
	public List<PresenterField<? super OvulationReminderDialog>> getPresenterFields() {
		ArrayList<PresenterField<? super OvulationReminderDialog>> presenters = new ArrayList<>(1);
		presenters.add(new OvulationPresenterField());
		return presenters;
	}

}
