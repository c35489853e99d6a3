package com.gartavio.womancalendar.calendar.rate.ui;

import com.gartavio.womancalendar.calendar.rate.presenter.RalsaNorPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Lists the presenter fields of RalsaNorView for Moxy. There is exactly one, so the list is
 * sized 1.
 */
public class RalsaNorView$$PresentersBinder extends PresenterBinder<RalsaNorView> {
  @Override
  public List<PresenterField<? super RalsaNorView>> getPresenterFields() {
    List<PresenterField<? super RalsaNorView>> list = new ArrayList<>(1);
    list.add(new RalsaNorPresenterField());
    return list;
  }

  public class RalsaNorPresenterField extends PresenterField<RalsaNorView> {
    public RalsaNorPresenterField() {
      // The tag must stay equal to the field name that bind writes to.
      super("presenter", null, RalsaNorPresenter.class);
    }

    @Override
    public void bind(RalsaNorView target, MvpPresenter presenter) {
      // The field is assigned directly, so it has to stay accessible from this package.
      target.presenter = (RalsaNorPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(RalsaNorView target) {
      return target.providePresenter();
    }
  }
}
