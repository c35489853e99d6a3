/*
 * Dagger component that wires the patch-reminder screen. The Builder collects a
 * PatchReminderModule and an AppComponent, and build() returns a PatchReminderInjector whose
 * inject() fills a PatchReminderView's presenter. Analytics, the reminder repository and the
 * change listener are read from AppComponent on every request. The three reminder use cases and
 * the presenter are built through the module and cached by DoubleCheck, so one component hands the
 * same presenter to every view it injects.
 */
package app.di.patch;

import com.gartavio.womancalendar.reminder.dradario.patch.mvp.PatchReminderPresenter;
import com.gartavio.womancalendar.reminder.dradario.patch.ui.PatchReminderView;
import com.gartavio.womancalendar.reminder.dradario.patch.ui.PatchReminderViewMembersInjector;

import app.content2.TrackEventUseCase;

import app.di2.AppComponent;

import app.meta.ChangeListener;
import app.meta.ReminderRepository;

import app.reminder.interactor.DeleteReminderUseCase;
import app.reminder.interactor.ReminderByTypeUseCase;
import app.reminder.interactor.SaveReminderUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PatchReminderComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PatchReminderModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull rejects null at once, so a null module never reaches the default
     * in build().
     */
    public Builder module(PatchReminderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null is rejected here; leaving it unset instead fails later in build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * An unset module falls back to a new PatchReminderModule. appComponent has no default and is
     * handed to Preconditions.checkBuilderRequirement before the component is built.
     */
    public PatchReminderInjector build() {
      if (module == null) {
        this.module = new PatchReminderModule();
      }
      // Fails when appComponent() was never called, before any provider is created.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PatchReminderComponentImpl(module, appComponent);
    }
  }

  private static final class PatchReminderComponentImpl implements PatchReminderInjector {
    private final PatchReminderComponentImpl self = this;

    Provider<TrackEventUseCase> contextProvider;

    Provider<ReminderRepository> reminderProvider;

    Provider<ReminderByTypeUseCase> factoryProvider;

    Provider<SaveReminderUseCase> dependencyProvider;

    Provider<ChangeListener> profileProvider;

    Provider<DeleteReminderUseCase> settingsProvider;

    Provider<PatchReminderPresenter> presenterProvider;

    PatchReminderComponentImpl(PatchReminderModule module, AppComponent appComponent) {

      initialize(module, appComponent);
    }

    /**
     * Fields are assigned in dependency order. create() stores the references it gets, so moving a
     * line above the field it reads would store null and fail only at the first get().
     */
    private void initialize(final PatchReminderModule module, final AppComponent appComponent) {
      this.contextProvider = new AppContextProvider(appComponent);
      this.reminderProvider = new ProfileProvider(appComponent);
      // Each use-case provider is wrapped in DoubleCheck.provider, and the wrapped provider is what the
      // presenter factory receives.
      this.factoryProvider = DoubleCheck.provider(PatchFactoryProvider.create(module, reminderProvider));
      this.dependencyProvider =
          DoubleCheck.provider(DependencyProvider.create(module, reminderProvider, contextProvider));
      // Change-listener provider, needed only by the delete use case built on the next line.
      this.profileProvider = new ChangeListenerProvider(appComponent);
      this.settingsProvider =
          DoubleCheck.provider(SettingsProvider.create(module, profileProvider));
      // The presenter receives analytics, then the by-type, save and delete use cases, matching
      // PatchReminderPresenterProvider's parameter types; the DoubleCheck wrapper means it is
      // built once and reused.
      this.presenterProvider = DoubleCheck.provider(
              PatchReminderPresenterProvider.create(
              module, contextProvider,
              factoryProvider,
              dependencyProvider,
              settingsProvider));
    }

    @Override
    public void inject(PatchReminderView patchReminderView) {
      injectPatchReminderView(patchReminderView);
    }

    private PatchReminderView injectPatchReminderView(PatchReminderView instance) {
      // The first call builds the presenter and its use cases; later calls, for any view, get the
      // cached one.
      PatchReminderViewMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    private static final class AppContextProvider implements Provider<TrackEventUseCase> {
      private final AppComponent appComponent;

      AppContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TrackEventUseCase get() {
        // The getAnalytics() result passes through Preconditions.checkNotNullFromComponent. Nothing is kept between calls.
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
      }
    }

    private static final class ProfileProvider implements Provider<ReminderRepository> {
      private final AppComponent appComponent;

      ProfileProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ReminderRepository get() {
        // Reads getArticleRepository() on each call, with the same null check as
        // AppContextProvider.
        return Preconditions.checkNotNullFromComponent(appComponent.getArticleRepository());
      }
    }

    private static final class ChangeListenerProvider implements Provider<ChangeListener> {
      private final AppComponent appComponent;

      ChangeListenerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ChangeListener get() {
        // Reads getArticleService() on each call; a null from AppComponent throws
        // NullPointerException.
        return Preconditions.checkNotNullFromComponent(appComponent.getArticleService());
      }
    }
  }
}
