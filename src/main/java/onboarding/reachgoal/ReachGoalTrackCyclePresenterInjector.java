/*
 * Sets the presenter provider on a ReachGoalTrackCycleFragment by writing its field directly.
 */
package onboarding.reachgoal;

import com.gartavio.womancalendar.onboarding.app.step.reachGoal.track.mvp.ReachGoalTrackCyclePresenter;

import javax.inject.Provider;

public final class ReachGoalTrackCyclePresenterInjector {
    /**
     * Only the provider reference is stored; this method builds no presenter.
     */
    public static void injectPresenter(ReachGoalTrackCycleFragment instance, Provider<ReachGoalTrackCyclePresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
