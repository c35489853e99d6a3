/*
 * Supplies Moxy with a new QapsulaBannerViewState whenever it asks for the view state behind
 * QapsulaBannerPresenter.
 */
package com.gartavio.womancalendar.calendar.qapsula.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class QapsulaBannerPresenter$$ViewStateProvider extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new QapsulaBannerViewState();
   }
}
