/*
 * Lets the Moxy framework set and supply the single presenter of DradarioReminderDialog. Moxy
 * reads the field list from getPresenterFields, asks providePresenter for the instance, then hands
 * it back through bind, which writes it into the dialog's package-private field.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ui;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.mvp.DradarioReminderPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DradarioReminderDialog$$PresentersBinder extends PresenterBinder<DradarioReminderDialog> {

    @Override
    public List<PresenterField<? super DradarioReminderDialog>> getPresenterFields() {
        List<PresenterField<? super DradarioReminderDialog>> presenters = new ArrayList<>(1);
        // The one entry describes the dialog's only presenter field, so the list is sized for
        // exactly one.
        presenters.add(new PresenterFieldBinder());
        return presenters;
    }

    public class PresenterFieldBinder extends PresenterField<DradarioReminderDialog> {
        public PresenterFieldBinder() {
            // "presenter" must match the field name in DradarioReminderDialog. The null tag
            // argument is passed on to Moxy.
            super("presenter", null, DradarioReminderPresenter.class);
        }

        @Override
        public void bind(DradarioReminderDialog target, MvpPresenter presenter) {
            // The cast holds because the field was declared with DradarioReminderPresenter.class
            // above.
            target.presenter = (DradarioReminderPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DradarioReminderDialog target) {
            // Returns the Dagger-injected instance kept by the dialog rather than letting Moxy
            // construct one.
            return target.providePresenter();
        }
    }
}
