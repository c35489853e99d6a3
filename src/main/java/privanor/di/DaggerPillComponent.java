/*
 * Assembles PillComponent from an AppComponent and a PillModule. Builder collects both, build()
 * checks them and creates PillComponentImpl, and its initialize() links the chain of providers
 * that inject(PillView) draws on. The three nested providers read the tracker, the repository and
 * the change listener from the AppComponent on every get(). The use case and presenter providers
 * are wrapped in DoubleCheck, so each builds its object once and reuses it for the life of the
 * component.
 */
package privanor.di;

import app.content2.TrackEventUseCase;
import app.di2.AppComponent;
import app.meta.ChangeListener;
import app.meta.ReminderRepository;
import app.reminder.interactor.DeleteReminderUseCase;
import app.reminder.interactor.ReminderByTypeUseCase;
import app.reminder.interactor.SaveReminderUseCase;

import com.gartavio.womancalendar.reminder.dradario.pills.mvp.PillPresenter;
import com.gartavio.womancalendar.reminder.dradario.pills.ui.PillView;
import com.gartavio.womancalendar.reminder.dradario.pills.ui.PillViewMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds PillComponent. Obtain instances through builder().
 */
public final class DaggerPillComponent {

    /**
     * Each call starts a fresh Builder, so settings from one build do not carry into the next.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PillModule pillModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A null component fails here at once; never calling this at all is caught later, in
         * build().
         */
        public Builder parentComponent(AppComponent component) {
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public PillComponent build() {
            // The module has a default instance; the parent component is required
            if (pillModule == null) {
                pillModule = new PillModule();
            }
            // Throws IllegalStateException when parentComponent was never called, since every
            // AppComponent-backed provider needs it.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PillComponentImpl(pillModule, appComponent);
        }

        /**
         * Replaces any module set earlier; passing null throws here rather than falling back to
         * the default instance.
         */
        public Builder module(PillModule module) {
            pillModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    private static final class PillComponentImpl implements PillComponent {
        Provider<TrackEventUseCase> trackEventUseCaseProvider;

        Provider<ReminderRepository> reminderRepositoryProvider;

        Provider<ReminderByTypeUseCase> reminderByTypeUseCaseProvider;

        Provider<SaveReminderUseCase> saveReminderUseCaseProvider;

        Provider<ChangeListener> changeListenerProvider;

        Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider;

        Provider<PillPresenter> pillPresenterProvider;

        private final PillComponentImpl pillComponentImpl = this;

        PillComponentImpl(PillModule module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        private void initialize(PillModule module, AppComponent appComponent) {
            // Providers are created in dependency order: each field must already hold its provider
            // before it is passed to a factory below, or that factory would receive null.
            trackEventUseCaseProvider = new TrackEventUseCaseProvider(appComponent);
            reminderRepositoryProvider = new ReminderRepositoryProvider(appComponent);
            // DoubleCheck keeps the first ReminderByTypeUseCase made, so every later get() returns
            // that same instance.
            reminderByTypeUseCaseProvider = DoubleCheck.provider(
                    TrackerFactory.create(module, reminderRepositoryProvider));
            saveReminderUseCaseProvider = DoubleCheck.provider(
                    CalendarFactory.create(module, reminderRepositoryProvider, trackEventUseCaseProvider));
            changeListenerProvider = new ChangeListenerProvider(appComponent);
            deleteReminderUseCaseProvider = DoubleCheck.provider(
                    SettingsFactory.create(module, changeListenerProvider));
            // This provider is built last because it consumes the tracking provider and all three
            // cached use case providers. Wrapped in DoubleCheck, it gives every PillView injected
            // by this component the same PillPresenter.
            pillPresenterProvider = DoubleCheck.provider(
                    PresenterFactory.create(module, trackEventUseCaseProvider,
                            reminderByTypeUseCaseProvider, saveReminderUseCaseProvider,
                            deleteReminderUseCaseProvider));
        }

        private PillView injectPillView(PillView view) {
            // Hands the view the component's single cached presenter; the first inject is when
            // that presenter is created.
            PillViewMembersInjector.injectPresenter(view, pillPresenterProvider.get());
            return view;
        }

        @Override
        public void inject(PillView view) {
            injectPillView(view);
        }

        private static final class TrackEventUseCaseProvider implements Provider<TrackEventUseCase> {
            private final AppComponent appComponent;

            TrackEventUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TrackEventUseCase get() {
                // There is no caching here: each get() asks the AppComponent again, and
                // checkNotNullFromComponent throws NullPointerException if it returns null.
                return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
            }
        }

        private static final class ReminderRepositoryProvider implements Provider<ReminderRepository> {
            private final AppComponent appComponent;

            ReminderRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ReminderRepository get() {
                // The ReminderRepository is whatever the AppComponent exposes as
                // getArticleRepository(), looked up again on each call.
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
                // Likewise, the ChangeListener comes from getArticleService() and is fetched fresh
                // on each get().
                return Preconditions.checkNotNullFromComponent(appComponent.getArticleService());
            }
        }
    }
}
