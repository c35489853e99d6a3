/*
 * Builds a fresh subcomponent for each streak activity instance and fills its injected members.
 */
package app.di2;

import com.gartavio.womancalendar.milestone.streak.ui.MilestoneStreakActivity;

/**
 * Dagger injector for MilestoneStreakActivity.
 */
@dagger.Subcomponent
public interface MilestoneStreakActivitySubcomponent extends dagger.android.AndroidInjector<MilestoneStreakActivity> {
    /**
     * Without modules of its own, all bindings come from the parent graph.
     */
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MilestoneStreakActivity> {
    }
}
