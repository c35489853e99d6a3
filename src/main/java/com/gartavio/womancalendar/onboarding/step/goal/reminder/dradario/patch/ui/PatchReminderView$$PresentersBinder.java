package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.patch.ui;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.patch.mvp.PatchReminderPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PatchReminderView$$PresentersBinder extends PresenterBinder<PatchReminderView> {

  @Override
  public List<PresenterField<? super PatchReminderView>> getPresenterFields() {
    // The view has exactly one @InjectPresenter field, so the list is sized for one entry.
    List<PresenterField<? super PatchReminderView>> list = new ArrayList<>(1);
    list.add(new PresenterFieldBinding());
    return list;
  }

  /**
   * Binds the presenter with the view
   */
  public class PresenterFieldBinding extends PresenterField<PatchReminderView> {
    public PresenterFieldBinding() {
      super("presenter", null, PatchReminderPresenter.class);
    }

    @Override
    public void bind(PatchReminderView target, MvpPresenter presenter) {
      // The cast succeeds only because the binding is declared for PatchReminderPresenter.class.
      target.presenter = (PatchReminderPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(PatchReminderView target) {
      return target.providePresenter();
    }
  }
}
