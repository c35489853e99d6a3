package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.ui;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.mvp.PrivaNorPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Tells Moxy about this view's one presenter field and how to fill it.
 */
public class PrivaNorView$$PresentersBinder extends PresenterBinder<PrivaNorView> {

  @Override
  public List<PresenterField<? super PrivaNorView>> getPresenterFields() {
    // The capacity of 1 matches the single field added below.
    List<PresenterField<? super PrivaNorView>> list = new ArrayList<>(1);
    list.add(new PresenterFieldBinding());
    return list;
  }

  /**
   * Binds the presenter with the view
   */
  public class PresenterFieldBinding extends PresenterField<PrivaNorView> {
    public PresenterFieldBinding() {
      // The tag is "presenter" with a null presenter id and the PrivaNorPresenter type.
      super("presenter", null, PrivaNorPresenter.class);
    }

    @Override
    public void bind(PrivaNorView target, MvpPresenter presenter) {
      // Writes directly into the package-private field, so that field cannot be made private.
      target.presenter = (PrivaNorPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(PrivaNorView target) {
      return target.providePresenter();
    }
  }
}
