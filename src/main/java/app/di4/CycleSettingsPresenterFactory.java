/*
 * Builds a CycleSettingsPresenter for dependency injection: create stores a module and seven
 * providers, and each get call pulls one value from every provider and hands them to the module's
 * provideCycleSettingsPresenter through the static proxy. The class keeps no presenter of its own,
 * so whether repeated get calls share an instance depends only on the providers and the module.
 * The proxy can also be called directly when all seven dependencies already exist.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.settings.cycle.mvp.CycleSettingsPresenter;

import app.cycle4.ClearPredictedCyclesUseCase;
import app.content2.TrackEventUseCase;
import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.UpdateUserUseCase;
import app.reminder.interactor.DeleteReminderUseCase;
import restriction.AddRestrictionActionUseCase;
import app.widget.WidgetUpdater;

public final class CycleSettingsPresenterFactory implements Factory<CycleSettingsPresenter> {
  private final CycleSettingsModule module;

  /**
   * Supplies the TrackEventUseCase; here and in the fields below the names do not follow the
   * types, so match each provider to its argument by type.
   */
  private final Provider<TrackEventUseCase> cycleProvider;

  private final Provider<GetUserUseCase> repositoryProvider;

  private final Provider<UpdateUserUseCase> settingsProvider;

  private final Provider<WidgetUpdater> analyticsProvider;

  private final Provider<DeleteReminderUseCase> reminderProvider;

  private final Provider<AddRestrictionActionUseCase> resourceProvider;

  private final Provider<ClearPredictedCyclesUseCase> billingProvider;

  /**
   * Private, so instances come only from create, which takes the same arguments in the same order.
   */
  private CycleSettingsPresenterFactory(CycleSettingsModule module,
      Provider<TrackEventUseCase> cycleProvider, Provider<GetUserUseCase> repositoryProvider,
      Provider<UpdateUserUseCase> settingsProvider, Provider<WidgetUpdater> analyticsProvider,
      Provider<DeleteReminderUseCase> reminderProvider,
      Provider<AddRestrictionActionUseCase> resourceProvider,
      Provider<ClearPredictedCyclesUseCase> billingProvider) {
    this.module = module;
    this.cycleProvider = cycleProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.reminderProvider = reminderProvider;
    this.resourceProvider = resourceProvider;
    this.billingProvider = billingProvider;
  }

  public static CycleSettingsPresenterFactory create(CycleSettingsModule module,
      Provider<TrackEventUseCase> cycleProvider, Provider<GetUserUseCase> repositoryProvider,
      Provider<UpdateUserUseCase> settingsProvider, Provider<WidgetUpdater> analyticsProvider,
      Provider<DeleteReminderUseCase> reminderProvider,
      Provider<AddRestrictionActionUseCase> resourceProvider,
      Provider<ClearPredictedCyclesUseCase> billingProvider) {
    return new CycleSettingsPresenterFactory(module, cycleProvider, repositoryProvider, settingsProvider, analyticsProvider, reminderProvider, resourceProvider, billingProvider);
  }

  @Override
  public CycleSettingsPresenter get() {
    // Every provider's get is called again on each call, so an unscoped provider yields new
    // dependencies for every presenter built. The values are passed in the order of the module
    // method's parameters.
    return proxyProvideCycleSettingsPresenter(module, cycleProvider.get(), repositoryProvider.get(), settingsProvider.get(), analyticsProvider.get(), reminderProvider.get(), resourceProvider.get(), billingProvider.get());
  }

  /**
   * Static entry point taking already-built dependencies, so a presenter can be made without any
   * providers. The module's result is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CycleSettingsPresenter proxyProvideCycleSettingsPresenter(
      CycleSettingsModule instance, TrackEventUseCase trackEventUseCase,
      GetUserUseCase getUserUseCase, UpdateUserUseCase updateUserUseCase,
      WidgetUpdater widgetUpdater, DeleteReminderUseCase deleteReminderUseCase,
      AddRestrictionActionUseCase addRestrictionActionUseCase,
      ClearPredictedCyclesUseCase clearPredictedCyclesUseCase) {
    // A null returned by the module is turned into an exception here, so callers never receive a
    // null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideCycleSettingsPresenter(trackEventUseCase, getUserUseCase, updateUserUseCase, widgetUpdater, deleteReminderUseCase, addRestrictionActionUseCase, clearPredictedCyclesUseCase));
  }
}
