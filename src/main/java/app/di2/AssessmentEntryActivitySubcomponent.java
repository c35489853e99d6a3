/*
 * Dagger subcomponent that injects an AssessmentEntryActivity; with no modules listed, the
 * activity's dependencies come from the parent graph or injectable constructors.
 */
package app.di2;

import com.gartavio.womancalendar.onboarding.assessments.entry.ui.AssessmentEntryActivity;

@dagger.Subcomponent
public interface AssessmentEntryActivitySubcomponent extends dagger.android.AndroidInjector<AssessmentEntryActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<AssessmentEntryActivity> {
    }
}
