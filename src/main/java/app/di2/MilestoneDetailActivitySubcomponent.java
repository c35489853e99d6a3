/*
 * Builds a fresh subcomponent for each detail activity instance and fills its injected members.
 */
package app.di2;

import com.gartavio.womancalendar.milestone.detail.ui.MilestoneDetailActivity;

/**
 * Dagger injector for MilestoneDetailActivity.
 */
@dagger.Subcomponent
public interface MilestoneDetailActivitySubcomponent extends dagger.android.AndroidInjector<MilestoneDetailActivity> {
    /**
     * Without modules of its own, all bindings come from the parent graph.
     */
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MilestoneDetailActivity> {
    }
}
