/*
 * inject hands the view a presenter from the module through RingReminderViewMembersInjector, which
 * writes the view's field directly. The builder only collects values, and both of its setters
 * throw NullPointerException at once when given null. So a module can be left unset but never set
 * to null.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.di;

import app.di2.AppComponent;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.ui.RingReminderView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.ui.RingReminderViewMembersInjector;

import dagger.internal.Preconditions;

/**
 * Injects the onboarding RingReminderView from the app component and a RingReminderModule. Obtain instances through
 * builder(); the app component is required, the module is created when not set.
 */
public final class RingReminderComponent {
    private final RingReminderModule module;

    private RingReminderComponent(RingReminderModule module) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call asks the module again, so injecting the same view twice gives it a second,
     * separate presenter.
     */
    public void inject(RingReminderView view) {
        RingReminderViewMembersInjector.injectPresenter(view, module.providePresenter());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private RingReminderModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(RingReminderModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public RingReminderComponent build() {
            // Throws IllegalStateException when appComponent() was not called before build().
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new RingReminderComponent(module == null ? new RingReminderModule() : module);
        }
    }
}
