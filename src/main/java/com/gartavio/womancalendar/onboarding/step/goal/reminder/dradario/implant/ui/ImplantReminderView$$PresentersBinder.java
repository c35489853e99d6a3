/*
 * Tells Moxy how to fill the view's one presenter field. getPresenterFields lists a single field
 * descriptor. Its providePresenter asks the view's createPresenter for an instance, and its bind
 * casts the result and writes it into the view's package-visible presenter field.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.ui;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.mvp.ImplantReminderPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ImplantReminderView$$PresentersBinder extends PresenterBinder<ImplantReminderView> {
  @Override
  public List<PresenterField<? super ImplantReminderView>> getPresenterFields() {
    List<PresenterField<? super ImplantReminderView>> presenters = new ArrayList<>(1);
    presenters.add(new ImplantReminderView$$PresentersBinder.ImplantPresenterField());
    return presenters;
  }

  public class ImplantPresenterField extends PresenterField<ImplantReminderView> {
    /**
     * Registers under the field name presenter with no tag, for presenters of class
     * ImplantReminderPresenter.
     */
    public ImplantPresenterField() { super("presenter", null, ImplantReminderPresenter.class); }

    @Override
    public void bind(ImplantReminderView target, MvpPresenter presenter) {
      target.presenter = (ImplantReminderPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ImplantReminderView target) {
      return target.createPresenter();
    }
  }
}
