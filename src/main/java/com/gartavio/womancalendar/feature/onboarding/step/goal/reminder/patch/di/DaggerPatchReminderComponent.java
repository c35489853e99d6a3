/*
 * Wires the onboarding patch reminder view. builder() collects an AppComponent and an optional
 * PatchReminderModule. build() checks that the app component was given and makes a default module
 * when none was set. inject then puts a presenter from that module into the view.
 */
package com.gartavio.womancalendar.feature.onboarding.step.goal.reminder.patch.di;

import app.di2.AppComponent;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.patch.ui.PatchReminderView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.patch.ui.PatchReminderViewMembersInjector;

import dagger.internal.Preconditions;

/**
 * Injects the onboarding PatchReminderView from the app component and a PatchReminderModule. Obtain instances through
 * builder(); the app component is required, the module is created when not set.
 */
public final class DaggerPatchReminderComponent {
    private final PatchReminderModule module;

    private DaggerPatchReminderComponent(PatchReminderModule module) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(PatchReminderView view) {
        // The presenter is requested from the module on every inject; the default
        // PatchReminderModule makes a new one per call, so each inject gives the view a fresh
        // presenter.
        PatchReminderViewMembersInjector.injectPresenter(view, module.providePresenter());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private PatchReminderModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws right away on a null argument, so a null is caught here rather
            // than in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder patchReminderModule(PatchReminderModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerPatchReminderComponent build() {
            // Throws IllegalStateException when appComponent(...) was never called on this
            // builder.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // A module passed to patchReminderModule is used as given; otherwise a new default
            // module is created.
            return new DaggerPatchReminderComponent(module == null ? new PatchReminderModule() : module);
        }
    }
}
