/*
 * Tells Moxy how to fill the injection view's one presenter field. getPresenterFields lists a
 * single field descriptor. Its providePresenter asks the view's createPresenter for an instance,
 * and its bind casts that result and writes it into the view's package-visible presenter field.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.ui;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.mvp.InjectionReminderPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class InjectionReminderView$$PresentersBinder extends PresenterBinder<InjectionReminderView> {
  @Override
  public List<PresenterField<? super InjectionReminderView>> getPresenterFields() {
    List<PresenterField<? super InjectionReminderView>> presenters = new ArrayList<>(1);
    presenters.add(new InjectionReminderView$$PresentersBinder.InjectionPresenterField());
    return presenters;
  }

  public class InjectionPresenterField extends PresenterField<InjectionReminderView> {
    /**
     * Registers under the field name presenter with no tag, for presenters of class
     * InjectionReminderPresenter.
     */
    public InjectionPresenterField() { super("presenter", null, InjectionReminderPresenter.class); }

    @Override
    public void bind(InjectionReminderView target, MvpPresenter presenter) {
      target.presenter = (InjectionReminderPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(InjectionReminderView target) {
      return target.createPresenter();
    }
  }
}
