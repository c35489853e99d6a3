/*
 * Dagger factory that builds a ReminderPresenter from a Scheduler, a Navigator and a z4.h_2 of
 * ReminderView; get resolves the three providers and routes them through newInstance, which calls
 * the constructor directly.
 */
package app.di.factory4;

public final class ReminderPresenterFactory implements dagger.internal.Factory<ReminderPresenter> {
  private final javax.inject.Provider<app.scheduling.Scheduler> schedulerProvider;

  private final javax.inject.Provider<app.core.Navigator> navigatorProvider;

  /**
   * Holds a provider of the z4.h_2 wrapper rather than a ReminderView itself; whatever its get
   * returns is passed to the presenter unchanged.
   */
  private final javax.inject.Provider<z4.h_2<ReminderView>> reminderViewProvider;

  public ReminderPresenterFactory(
      javax.inject.Provider<app.scheduling.Scheduler> schedulerProvider,
      javax.inject.Provider<app.core.Navigator> navigatorProvider,
      javax.inject.Provider<z4.h_2<ReminderView>> reminderViewProvider) {
    this.schedulerProvider = schedulerProvider;
    this.navigatorProvider = navigatorProvider;
    this.reminderViewProvider = reminderViewProvider;
  }

  public static ReminderPresenterFactory create(
      javax.inject.Provider<app.scheduling.Scheduler> schedulerProvider,
      javax.inject.Provider<app.core.Navigator> navigatorProvider,
      javax.inject.Provider<z4.h_2<ReminderView>> reminderViewProvider) {
    return new ReminderPresenterFactory(schedulerProvider, navigatorProvider, reminderViewProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build a presenter without
   * providers; the argument order matches the constructor and the call in get.
   */
  public static ReminderPresenter newInstance(
      app.scheduling.Scheduler scheduler, app.core.Navigator navigator, z4.h_2<ReminderView> reminderView) {
    return new ReminderPresenter(scheduler, navigator, reminderView);
  }

  @Override
  public ReminderPresenter get() {
    return newInstance(
        schedulerProvider.get(), navigatorProvider.get(), reminderViewProvider.get());
  }
}
