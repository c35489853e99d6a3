/*
 * Dagger factory for AssessmentEntryPresenter that takes no inputs besides its module. Both get()
 * and the static provideInstance call AssessmentEntryModule.providePresenter.
 */
package app.di.screens;

import com.gartavio.womancalendar.onboarding.assessments.entry.mvp.AssessmentEntryPresenter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AssessmentEntryPresenterFactory implements Factory<AssessmentEntryPresenter> {
    private final AssessmentEntryModule module;

    private AssessmentEntryPresenterFactory(AssessmentEntryModule module) {
        this.module = module;
    }

    @Override
    public AssessmentEntryPresenter get() {
        return provideInstance(this.module);
    }

    public static AssessmentEntryPresenterFactory create(AssessmentEntryModule module) {
        return new AssessmentEntryPresenterFactory(module);
    }

    public static AssessmentEntryPresenter provideInstance(AssessmentEntryModule module) {
        // Each call reaches providePresenter again, so whether the presenter is new or reused is
        // up to the module. A null result throws here.
        return Preconditions.checkNotNull(module.providePresenter());
    }
}
