/*
 * Tells Moxy that RingReminderView has one presenter field, how to write a presenter into that
 * field, and where to get an instance when one is needed.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.ui;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.mvp.RingReminderPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RingReminderView$$PresentersBinder extends PresenterBinder<RingReminderView> {

    @Override
    public List<PresenterField<? super RingReminderView>> getPresenterFields() {
        List<PresenterField<? super RingReminderView>> list = new ArrayList<>(1);
        list.add(new RingReminderPresenterField());
        return list;
    }
    public class RingReminderPresenterField extends PresenterField<RingReminderView> {
        public RingReminderPresenterField() {
            // The tag "presenter" and the presenter class tell Moxy which stored presenter belongs
            // in this field.
            super("presenter", null, RingReminderPresenter.class);
        }
        @Override
        public void bind(RingReminderView target, MvpPresenter presenter) {
            // The cast holds because the field is declared for RingReminderPresenter only.
            target.presenter = (RingReminderPresenter) presenter;
        }
        @Override
        public MvpPresenter<?> providePresenter(RingReminderView target) {
            // Asks the view's @ProvidePresenter method, so the view decides which instance Moxy
            // keeps.
            return target.providePresenter();
        }
    }
}
