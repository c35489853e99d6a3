package com.gartavio.womancalendar.feature.onboarding.step.goal.reminder.pills.di;

import app.di2.AppComponent;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.ui.PrivaNorView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.ui.PrivaNorViewMembersInjector;

import dagger.internal.Preconditions;

/**
 * Injects the onboarding PrivaNorView from the app component and a PrivaNorModule. Obtain instances through
 * builder(); the app component is required, the module is created when not set.
 */
public final class DaggerPrivaNorComponent {
    private final PrivaNorModule module;

    private DaggerPrivaNorComponent(PrivaNorModule module) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(PrivaNorView view) {
        PrivaNorViewMembersInjector.injectPresenter(view, module.providePresenter());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private PrivaNorModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder privaNorModule(PrivaNorModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerPrivaNorComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerPrivaNorComponent(module == null ? new PrivaNorModule() : module);
        }
    }
}
