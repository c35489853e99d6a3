/*
 * Assigns dependencies into a MultichoiceGoalFragment's fields, one static setter per field.
 */
package app.onboarding.goal;

import com.gartavio.womancalendar.onboarding.app.step.goal.multi.mvp.MultichoiceGoalPresenter;

import app.dradario.DradarioItem;
import app.permission.NotificationPermissionHandler;

public final class GoalInjector {
  public static void injectTracker(MultichoiceGoalFragment instance,
      NotificationPermissionHandler permissionRequestDelegate) {
    // Writes straight into the fragment field, so the field must be visible from this package.
    instance.permissionRequestDelegate = permissionRequestDelegate;
  }

  public static void injectPresenterProvider(MultichoiceGoalFragment instance,
      javax.inject.Provider<MultichoiceGoalPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectFlowUseCase(MultichoiceGoalFragment instance,
      DradarioItem flowUseCase) {
    // The flowUseCase argument is stored in the fragment's theme field.
    instance.theme = flowUseCase;
  }
}
