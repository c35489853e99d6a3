package app.di.factory4;

/**
 * Each get() call creates a new ReminderPresenter from the scheduler, the navigator and a z4.h_2
 * of ReminderView, resolving each provider once.
 */
public final class ReminderPresenterFactory implements nf.b_2<ReminderPresenter> {
  private final si0.a_2<app.scheduling.Scheduler> schedulerProvider;

  private final si0.a_2<app.core.Navigator> navigatorProvider;

  private final si0.a_2<z4.h_2<ReminderView>> reminderViewProvider;

  public ReminderPresenterFactory(
      si0.a_2<app.scheduling.Scheduler> schedulerProvider,
      si0.a_2<app.core.Navigator> navigatorProvider,
      si0.a_2<z4.h_2<ReminderView>> reminderViewProvider) {
    this.schedulerProvider = schedulerProvider;
    this.navigatorProvider = navigatorProvider;
    this.reminderViewProvider = reminderViewProvider;
  }

  public static ReminderPresenterFactory create(
      si0.a_2<app.scheduling.Scheduler> schedulerProvider,
      si0.a_2<app.core.Navigator> navigatorProvider,
      si0.a_2<z4.h_2<ReminderView>> reminderViewProvider) {
    return new ReminderPresenterFactory(schedulerProvider, navigatorProvider, reminderViewProvider);
  }

  public static ReminderPresenter newInstance(
      app.scheduling.Scheduler scheduler, app.core.Navigator navigator, z4.h_2<ReminderView> reminderView) {
    // Arguments go straight through in constructor order without checks, so null values reach the
    // presenter unchanged.
    return new ReminderPresenter(scheduler, navigator, reminderView);
  }

  @Override
  public ReminderPresenter get() {
    return newInstance(
        schedulerProvider.get(), navigatorProvider.get(), reminderViewProvider.get());
  }
}
