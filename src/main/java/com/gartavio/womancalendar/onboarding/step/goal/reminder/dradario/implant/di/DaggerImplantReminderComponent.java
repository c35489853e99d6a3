/*
 * Sets the presenter field of an ImplantReminderView. The builder's setters collect an app
 * component and an optional module, and build() checks them and fixes one module for the
 * component's lifetime. Each inject call then asks that module for a presenter and writes it into
 * the view through ImplantReminderViewMembersInjector.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.di;

import app.di2.AppComponent;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.ui.ImplantReminderView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.ui.ImplantReminderViewMembersInjector;

import dagger.internal.Preconditions;

/**
 * Injects the onboarding ImplantReminderView from the app component and a ImplantReminderModule. Obtain instances through
 * builder(); the app component is required, the module is created when not set.
 */
public final class DaggerImplantReminderComponent {
    private final ImplantReminderModule module;

    private DaggerImplantReminderComponent(ImplantReminderModule module) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * providePresenter runs on every call, so injecting the same view twice replaces its presenter
     * with a second new instance.
     */
    public void inject(ImplantReminderView view) {
        ImplantReminderViewMembersInjector.injectPresenter(view, module.providePresenter());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ImplantReminderModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException on a null argument, so a null fails here
            // instead of reaching build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder implantReminderModule(ImplantReminderModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerImplantReminderComponent build() {
            // Throws IllegalStateException when appComponent(...) was never called; a missing
            // module is not an error because one is created below.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerImplantReminderComponent(module == null ? new ImplantReminderModule() : module);
        }
    }
}
