/*
 * SpiralReminderView gets its presenter here: inject asks the module for one, and
 * SpiralReminderViewMembersInjector stores it in the view's field. The builder setters reject null
 * right away with NullPointerException. build throws IllegalStateException when appComponent was
 * never set.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.di;

import app.di2.AppComponent;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.ui.SpiralReminderView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.ui.SpiralReminderViewMembersInjector;

import dagger.internal.Preconditions;

/**
 * Injects the onboarding SpiralReminderView from the app component and a SpiralReminderModule. Obtain instances through
 * builder(); the app component is required, the module is created when not set.
 */
public final class SpiralReminderComponent {
    private final SpiralReminderModule module;

    private SpiralReminderComponent(SpiralReminderModule module) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * No presenter is cached in the component, and the module builds a new one for each inject
     * call.
     */
    public void inject(SpiralReminderView view) {
        SpiralReminderViewMembersInjector.injectPresenter(view, module.providePresenter());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SpiralReminderModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(SpiralReminderModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public SpiralReminderComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // When no module is given, this new module is kept in the final field for the whole
            // life of the component.
            return new SpiralReminderComponent(module == null ? new SpiralReminderModule() : module);
        }
    }
}
