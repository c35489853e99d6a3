/*
 * Wires the onboarding pills reminder view. A Builder takes a required AppComponent and an
 * optional PillModule. The component built from it keeps only the module, and each inject call
 * takes a presenter from that module and sets it on the PillView.
 */
package com.gartavio.womancalendar.feature.onboarding.step.goal.reminder.pills.di;

import app.di2.AppComponent;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.ui.PillView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.ui.PillViewMembersInjector;

import dagger.internal.Preconditions;

/**
 * Injects the onboarding PillView from the app component and a PillModule. Obtain instances through
 * builder(); the app component is required, the module is created when not set.
 */
public final class DaggerPillComponent {
    private final PillModule module;

    private DaggerPillComponent(PillModule module) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(PillView view) {
        // Every inject asks the module again; the default PillModule builds a new PillPresenter
        // each time.
        PillViewMembersInjector.injectPresenter(view, module.providePresenter());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private PillModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here at once through checkNotNull.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder pillModule(PillModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerPillComponent build() {
            // Fails with IllegalStateException unless appComponent(...) was called first.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // An explicitly set module takes precedence; without one a fresh PillModule is made.
            return new DaggerPillComponent(module == null ? new PillModule() : module);
        }
    }
}
