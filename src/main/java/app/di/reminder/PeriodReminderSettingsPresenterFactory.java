/*
 * Turns a PeriodReminderModule and four use-case providers into presenters. create() only stores
 * references. get() resolves each provider at call time and passes the four results to the static
 * provide method. That method delegates to the module and refuses a null result. Callers that
 * already hold resolved instances can use the static method directly and skip the factory object.
 */
package app.di.reminder;

import app.reminder.period.PeriodReminderModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.reminder.period.mvp.PeriodReminderSettingsPresenter;

import app.content2.TrackEventUseCase;

import app.reminder.interactor.DeleteReminderUseCase;
import app.reminder.interactor.ReminderByTypeUseCase;
import app.reminder.interactor.SaveReminderUseCase;

/**
 * Builds PeriodReminderSettingsPresenter through PeriodReminderModule from tracking, lookup-by-type,
 * save and delete use cases. The factory keeps no instance. Whether one presenter is reused or a
 * new one is made depends on how the caller wraps this factory.
 */
public final class PeriodReminderSettingsPresenterFactory implements Factory<PeriodReminderSettingsPresenter> {
  private final PeriodReminderModule module;

  /**
   * Providers are stored unresolved and asked for values only inside get(), so building the
   * factory creates no use case. Whether get() receives new or shared instances depends on how
   * these providers are scoped.
   */
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<ReminderByTypeUseCase> reminderByTypeUseCaseProvider;

  private final Provider<SaveReminderUseCase> saveReminderUseCaseProvider;

  private final Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider;

  /**
   * Private, so instances come only from create(); no argument is null-checked, so a null provider
   * fails only at the first get().
   */
  private PeriodReminderSettingsPresenterFactory(PeriodReminderModule module,
                                                 Provider<TrackEventUseCase> trackEventUseCaseProvider,
                                                 Provider<ReminderByTypeUseCase> reminderByTypeUseCaseProvider,
                                                 Provider<SaveReminderUseCase> saveReminderUseCaseProvider,
                                                 Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider) {
    this.module = module;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.reminderByTypeUseCaseProvider = reminderByTypeUseCaseProvider;
    this.saveReminderUseCaseProvider = saveReminderUseCaseProvider;
    this.deleteReminderUseCaseProvider = deleteReminderUseCaseProvider;
  }

  public static PeriodReminderSettingsPresenterFactory create(PeriodReminderModule module,
                                                              Provider<TrackEventUseCase> trackEventUseCaseProvider,
                                                              Provider<ReminderByTypeUseCase> reminderByTypeUseCaseProvider,
                                                              Provider<SaveReminderUseCase> saveReminderUseCaseProvider,
                                                              Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider) {
    return new PeriodReminderSettingsPresenterFactory(module, trackEventUseCaseProvider,
        reminderByTypeUseCaseProvider, saveReminderUseCaseProvider, deleteReminderUseCaseProvider);
  }

  /**
   * Arguments reach the module in the same order as the constructor's providers. If the module
   * returns null, checkNotNullFromProvides throws NullPointerException instead of handing null to
   * the caller.
   */
  public static PeriodReminderSettingsPresenter providePeriodReminderSettingsPresenter(PeriodReminderModule module,
                                                                                       TrackEventUseCase trackEventUseCase,
                                                                                       ReminderByTypeUseCase reminderByTypeUseCase,
                                                                                       SaveReminderUseCase saveReminderUseCase,
                                                                                       DeleteReminderUseCase deleteReminderUseCase) {
    return Preconditions.checkNotNullFromProvides(module.providePeriodReminderSettingsPresenter(
        trackEventUseCase, reminderByTypeUseCase, saveReminderUseCase, deleteReminderUseCase));
  }

  @Override
  public PeriodReminderSettingsPresenter get() {
    // Java evaluates these arguments left to right: tracking, lookup-by-type, save, delete. A
    // provider that throws therefore stops the ones after it from being called.
    return providePeriodReminderSettingsPresenter(this.module, this.trackEventUseCaseProvider.get(),
        this.reminderByTypeUseCaseProvider.get(), this.saveReminderUseCaseProvider.get(),
        this.deleteReminderUseCaseProvider.get());
  }
}
