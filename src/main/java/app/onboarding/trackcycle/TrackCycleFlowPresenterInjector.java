package app.onboarding.trackcycle;

import com.gartavio.womancalendar.onboarding.app.flow.trackCycle.mvp.OnBoardingTrackCycleFlowPresenter;

import xg0.a_2;

/**
 * Stores the provider itself, not a presenter, so the fragment decides when a presenter is
 * created.
 */
public final class TrackCycleFlowPresenterInjector implements a_2<TrackCycleFlowFragment> {
  public static void injectPresenter(TrackCycleFlowFragment instance,
      javax.inject.Provider<OnBoardingTrackCycleFlowPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
