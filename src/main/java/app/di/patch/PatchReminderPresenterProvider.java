/*
 * Dagger factory that builds a PatchReminderPresenter from four dependencies: an analytics
 * TrackEventUseCase and the ReminderByTypeUseCase, SaveReminderUseCase and DeleteReminderUseCase.
 * get() fetches them in that order and passes them to
 * PatchReminderModule.providePatchReminderPresenter, caching nothing. The DoubleCheck wrapper in
 * PatchReminderComponent is what makes the presenter a single instance per component.
 */
package app.di.patch;

import com.gartavio.womancalendar.reminder.dradario.patch.mvp.PatchReminderPresenter;

import app.content2.TrackEventUseCase;

import app.reminder.interactor.DeleteReminderUseCase;
import app.reminder.interactor.ReminderByTypeUseCase;
import app.reminder.interactor.SaveReminderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PatchReminderPresenterProvider implements Factory<PatchReminderPresenter> {
  private final PatchReminderModule module;

  private final Provider<TrackEventUseCase> contextProvider;

  /**
   * Holds the ReminderByTypeUseCase provider, passed as the module's factory argument.
   */
  private final Provider<ReminderByTypeUseCase> reminderProvider;

  /**
   * Holds the SaveReminderUseCase provider, passed as the dependency argument.
   */
  private final Provider<SaveReminderUseCase> factoryProvider;

  /**
   * Holds the DeleteReminderUseCase provider, passed as the settings argument.
   */
  private final Provider<DeleteReminderUseCase> dependencyProvider;

  private PatchReminderPresenterProvider(
      PatchReminderModule module,
      Provider<TrackEventUseCase> contextProvider,
      Provider<ReminderByTypeUseCase> reminderProvider,
      Provider<SaveReminderUseCase> factoryProvider,
      Provider<DeleteReminderUseCase> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.reminderProvider = reminderProvider;
    this.factoryProvider = factoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PatchReminderPresenter get() {
    return providePatchReminderPresenter(
        module,
        contextProvider.get(),
        reminderProvider.get(),
        factoryProvider.get(),
        dependencyProvider.get());
  }

  /**
   * Stores the providers unchecked.
   */
  public static PatchReminderPresenterProvider create(
      PatchReminderModule module,
      Provider<TrackEventUseCase> contextProvider,
      Provider<ReminderByTypeUseCase> reminderProvider,
      Provider<SaveReminderUseCase> factoryProvider,
      Provider<DeleteReminderUseCase> dependencyProvider) {
    return new PatchReminderPresenterProvider(
        module, contextProvider, reminderProvider, factoryProvider, dependencyProvider);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides if the module returns no presenter.
   */
  public static PatchReminderPresenter providePatchReminderPresenter(
      PatchReminderModule instance,
      TrackEventUseCase trackEventUseCase,
      ReminderByTypeUseCase factory,
      SaveReminderUseCase dependency,
      DeleteReminderUseCase settings) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePatchReminderPresenter(trackEventUseCase, factory, dependency, settings));
  }
}
