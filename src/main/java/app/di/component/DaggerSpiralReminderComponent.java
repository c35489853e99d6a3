/*
 * A builder collects a SpiralReminderModule and an AppComponent and returns them wrapped in a
 * private SpiralReminderComponent2 implementation. Each inject call there asks the module for a
 * new presenter built from app component objects and sets it on the view.
 */
package app.di.component;

import app.di2.AppComponent;

import com.gartavio.womancalendar.reminder.dradario.spiral.mvp.SpiralReminderPresenter;
import com.gartavio.womancalendar.reminder.dradario.spiral.ui.SpiralReminderView;
import com.gartavio.womancalendar.reminder.dradario.spiral.ui.SpiralReminderViewMembersInjector;

import dagger.internal.Preconditions;

import spiral.reminder.di.SpiralReminderComponent2;
import spiral.reminder.di.SpiralReminderModule;

/**
 * Builds SpiralReminderComponent2. Obtain instances through builder().
 */
public final class DaggerSpiralReminderComponent {

    private DaggerSpiralReminderComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private SpiralReminderModule spiralReminderModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull rejects a null argument at once, so null cannot be passed
            // to clear a value already set.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder spiralReminderModule(SpiralReminderModule spiralReminderModule) {
            this.spiralReminderModule = Preconditions.checkNotNull(spiralReminderModule);
            return this;
        }

        public SpiralReminderComponent2 build() {
            // The default module is stored in the builder field, so a second build on the same
            // builder reuses it.
            if (spiralReminderModule == null) {
                spiralReminderModule = new SpiralReminderModule();
            }
            // Fails here when appComponent was never set; the default module is already assigned
            // by then.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SpiralReminderComponentImpl(spiralReminderModule, appComponent);
        }
    }

    private static final class SpiralReminderComponentImpl implements SpiralReminderComponent2 {
        private final SpiralReminderModule module;

        private final AppComponent appComponent;

        SpiralReminderComponentImpl(SpiralReminderModule module, AppComponent appComponent) {
            this.module = module;
            this.appComponent = appComponent;
        }

        private SpiralReminderPresenter spiralReminderPresenter() {
            // getAnalytics is called twice, once for the presenter and once for the save use case,
            // and getArticleRepository is called twice as well.
            return module.providePresenter(
                    appComponent.getAnalytics(),
                    module.provideGetReminderUseCase(appComponent.getArticleRepository()),
                    module.provideSaveReminderUseCase(appComponent.getArticleRepository(), appComponent.getAnalytics()),
                    module.provideUpdateReminderDateUseCase(appComponent.getArticleService()));
        }

        @Override
        public void inject(SpiralReminderView spiralReminderView) {
            // Each inject creates a fresh presenter with its own use cases.
            SpiralReminderViewMembersInjector.injectPresenter(spiralReminderView, spiralReminderPresenter());
        }
    }
}
