/*
 * Stores an OnBoardingTrackCycleFlowPresenter provider in the fragment's field. Only the provider
 * is assigned, and no presenter is created here.
 */
package app.onboarding.trackcycle;

import com.gartavio.womancalendar.onboarding.app.flow.trackCycle.mvp.OnBoardingTrackCycleFlowPresenter;

public final class TrackCycleFlowPresenterInjector {
  public static void injectPresenter(TrackCycleFlowFragment instance,
      javax.inject.Provider<OnBoardingTrackCycleFlowPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
