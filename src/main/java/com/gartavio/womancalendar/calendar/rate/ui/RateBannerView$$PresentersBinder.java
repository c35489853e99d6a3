/*
 * A Moxy presenter binder for RateBannerView. It declares one presenter field, gets the presenter
 * from the view's providePresenter, and assigns it back to the view's presenter field with a cast
 * to RateBannerPresenter.
 */
package com.gartavio.womancalendar.calendar.rate.ui;

import com.gartavio.womancalendar.calendar.rate.presenter.RateBannerPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RateBannerView$$PresentersBinder extends PresenterBinder<RateBannerView> {
  @Override
  public List<PresenterField<? super RateBannerView>> getPresenterFields() {
    List<PresenterField<? super RateBannerView>> list = new ArrayList<>(1);
    list.add(new RateBannerPresenterField());
    return list;
  }

  public class RateBannerPresenterField extends PresenterField<RateBannerView> {
    public RateBannerPresenterField() {
      // The field is named "presenter", with a null tag and the RateBannerPresenter type.
      super("presenter", null, RateBannerPresenter.class);
    }

    @Override
    public void bind(RateBannerView target, MvpPresenter presenter) {
      target.presenter = (RateBannerPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(RateBannerView target) {
      return target.providePresenter();
    }
  }
}
