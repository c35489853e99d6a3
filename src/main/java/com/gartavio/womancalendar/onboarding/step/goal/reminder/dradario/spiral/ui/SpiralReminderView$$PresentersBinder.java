/*
 * Tells Moxy that SpiralReminderView has one presenter field, how to write a presenter into that
 * field, and where to get an instance when one is needed.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.ui;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.mvp.SpiralReminderPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SpiralReminderView$$PresentersBinder extends PresenterBinder<SpiralReminderView> {

    @Override
    public List<PresenterField<? super SpiralReminderView>> getPresenterFields() {
        List<PresenterField<? super SpiralReminderView>> list = new ArrayList<>(1);
        list.add(new SpiralReminderPresenterField());
        return list;
    }
    public class SpiralReminderPresenterField extends PresenterField<SpiralReminderView> {
        public SpiralReminderPresenterField() {
            // The tag "presenter" and the presenter class tell Moxy which stored presenter belongs
            // in this field.
            super("presenter", null, SpiralReminderPresenter.class);
        }
        @Override
        public void bind(SpiralReminderView target, MvpPresenter presenter) {
            // The cast holds because the field is declared for SpiralReminderPresenter only.
            target.presenter = (SpiralReminderPresenter) presenter;
        }
        @Override
        public MvpPresenter<?> providePresenter(SpiralReminderView target) {
            // Asks the view's @ProvidePresenter method, so the view decides which instance Moxy
            // keeps.
            return target.providePresenter();
        }
    }
}
