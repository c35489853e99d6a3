/*
 * Supplies Moxy with a new RateBannerViewState whenever it needs the view state that
 * RateBannerPresenter sends commands through.
 */
package com.gartavio.womancalendar.calendar.rate.presenter;

import com.gartavio.womancalendar.banner.rate.mvp.RateBannerViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RateBannerPresenter$$ViewStateProvider extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new RateBannerViewState();
   }
}
