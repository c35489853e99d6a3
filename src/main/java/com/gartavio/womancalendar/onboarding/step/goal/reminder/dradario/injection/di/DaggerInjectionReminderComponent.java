/*
 * Sets the presenter field of an InjectionReminderView. The builder's setters collect an app
 * component and an optional module, and build() checks them and fixes one module for the
 * component's lifetime. Each inject call then asks that module for a presenter and writes it into
 * the view through InjectionReminderViewMembersInjector.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.di;

import app.di2.AppComponent;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.ui.InjectionReminderView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.ui.InjectionReminderViewMembersInjector;

import dagger.internal.Preconditions;

/**
 * Injects the onboarding InjectionReminderView from the app component and a InjectionReminderModule. Obtain instances through
 * builder(); the app component is required, the module is created when not set.
 */
public final class DaggerInjectionReminderComponent {
    private final InjectionReminderModule module;

    private DaggerInjectionReminderComponent(InjectionReminderModule module) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * providePresenter runs on every call, so each inject hands the view a new presenter,
     * replacing any set by an earlier inject.
     */
    public void inject(InjectionReminderView view) {
        InjectionReminderViewMembersInjector.injectPresenter(view, module.providePresenter());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private InjectionReminderModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException on a null argument, so the error appears at
            // this setter rather than at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder injectionReminderModule(InjectionReminderModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerInjectionReminderComponent build() {
            // Throws IllegalStateException when appComponent(...) was never called; without a
            // module, a new InjectionReminderModule is used.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerInjectionReminderComponent(module == null ? new InjectionReminderModule() : module);
        }
    }
}
