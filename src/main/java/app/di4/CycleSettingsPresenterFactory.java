package app.di4;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import com.gartavio.womancalendar.settings.cycle.mvp.CycleSettingsPresenter;

import app.cycle4.ClearPredictedCyclesUseCase;
import app.content2.TrackEventUseCase;
import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.UpdateUserUseCase;
import app.reminder.interactor.DeleteReminderUseCase;
import restriction.AddRestrictionActionUseCase;
import app.widget.WidgetUpdater;

/**
 * Builds CycleSettingsPresenter through CycleSettingsModule from seven dependencies. Field names
 * do not follow the types they hold: cycleProvider holds TrackEventUseCase and billingProvider
 * holds ClearPredictedCyclesUseCase. Match fields by generic type, not by name.
 */
public final class CycleSettingsPresenterFactory implements d_2<CycleSettingsPresenter> {
  private final CycleSettingsModule module;

  private final j_2<TrackEventUseCase> cycleProvider;

  private final j_2<GetUserUseCase> repositoryProvider;

  private final j_2<UpdateUserUseCase> settingsProvider;

  private final j_2<WidgetUpdater> analyticsProvider;

  private final j_2<DeleteReminderUseCase> reminderProvider;

  private final j_2<AddRestrictionActionUseCase> resourceProvider;

  private final j_2<ClearPredictedCyclesUseCase> billingProvider;

  private CycleSettingsPresenterFactory(CycleSettingsModule module,
      j_2<TrackEventUseCase> cycleProvider, j_2<GetUserUseCase> repositoryProvider,
      j_2<UpdateUserUseCase> settingsProvider, j_2<WidgetUpdater> analyticsProvider,
      j_2<DeleteReminderUseCase> reminderProvider,
      j_2<AddRestrictionActionUseCase> resourceProvider,
      j_2<ClearPredictedCyclesUseCase> billingProvider) {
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
      j_2<TrackEventUseCase> cycleProvider, j_2<GetUserUseCase> repositoryProvider,
      j_2<UpdateUserUseCase> settingsProvider, j_2<WidgetUpdater> analyticsProvider,
      j_2<DeleteReminderUseCase> reminderProvider,
      j_2<AddRestrictionActionUseCase> resourceProvider,
      j_2<ClearPredictedCyclesUseCase> billingProvider) {
    return new CycleSettingsPresenterFactory(module, cycleProvider, repositoryProvider, settingsProvider, analyticsProvider, reminderProvider, resourceProvider, billingProvider);
  }

  /**
   * Arguments go positionally in the order of provideCycleSettingsPresenter's parameters. All
   * seven providers are resolved anew on each call.
   */
  @Override
  public CycleSettingsPresenter get() {
    return proxyProvideCycleSettingsPresenter(module, cycleProvider.get(), repositoryProvider.get(), settingsProvider.get(), analyticsProvider.get(), reminderProvider.get(), resourceProvider.get(), billingProvider.get());
  }

  /**
   * Static entry point taking already-built dependencies, so a presenter can be made without any
   * providers. The module's result is passed to i_2.f before it is returned.
   */
  public static CycleSettingsPresenter proxyProvideCycleSettingsPresenter(
      CycleSettingsModule instance, TrackEventUseCase trackEventUseCase,
      GetUserUseCase getUserUseCase, UpdateUserUseCase updateUserUseCase,
      WidgetUpdater widgetUpdater, DeleteReminderUseCase deleteReminderUseCase,
      AddRestrictionActionUseCase addRestrictionActionUseCase,
      ClearPredictedCyclesUseCase clearPredictedCyclesUseCase) {
    return i_2.f(instance.provideCycleSettingsPresenter(trackEventUseCase, getUserUseCase, updateUserUseCase, widgetUpdater, deleteReminderUseCase, addRestrictionActionUseCase, clearPredictedCyclesUseCase));
  }
}
