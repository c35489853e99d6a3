/*
 * Tells Moxy where PillView keeps its presenter and how to obtain one. The single binding stores
 * the presenter in PillView.presenter and asks the view's providePresenter for the instance. That
 * method returns whatever injection already put into that field.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.ui;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.mvp.PillPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PillView$$PresentersBinder extends PresenterBinder<PillView> {

  @Override
  public List<PresenterField<? super PillView>> getPresenterFields() {
    List<PresenterField<? super PillView>> list = new ArrayList<>(1);
    list.add(new PresenterFieldBinding());
    return list;
  }

  /**
   * Binds the presenter with the view
   */
  public class PresenterFieldBinding extends PresenterField<PillView> {
    public PresenterFieldBinding() {
      // The tag is "presenter" with a null presenter id and the PillPresenter type.
      super("presenter", null, PillPresenter.class);
    }

    @Override
    public void bind(PillView target, MvpPresenter presenter) {
      // The cast holds because the binding declares PillPresenter as its type.
      target.presenter = (PillPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(PillView target) {
      return target.providePresenter();
    }
  }
}
