/*
 * Describes to Moxy the one presenter field of DradarioMethodDialog: Moxy gets the instance from
 * the dialog's providePresenter and writes it into the field through bind.
 */
package com.gartavio.womancalendar.onboarding.step.goal.dradario.ui;

import com.gartavio.womancalendar.onboarding.step.goal.dradario.mvp.DradarioMethodPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Lists the single presenter field of DradarioMethodDialog for Moxy.
 */
public class DradarioMethodDialog$$PresentersBinder extends PresenterBinder<DradarioMethodDialog> {
  @Override
  public List<PresenterField<? super DradarioMethodDialog>> getPresenterFields() {
    List<PresenterField<? super DradarioMethodDialog>> list = new ArrayList<>(1);
    list.add(new DradarioPresenterField());
    return list;
  }

  public class DradarioPresenterField extends PresenterField<DradarioMethodDialog> {
    public DradarioPresenterField() {
      // The field name is given as text, and the class fixes the presenter type.
      super("presenter", null, DradarioMethodPresenter.class);
    }

    @Override
    public void bind(DradarioMethodDialog target, MvpPresenter presenter) {
      // The field is set directly, which needs package access, so this class shares the dialog's
      // package.
      target.presenter = (DradarioMethodPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(DradarioMethodDialog target) {
      return target.providePresenter();
    }
  }
}
