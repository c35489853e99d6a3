/*
 * Dagger factory that produces an AssessmentCalculationPresenter by calling
 * AssessmentCalculationModule.providePresenter. create wraps a module, and get delegates to the
 * static provider method, which can also be called without a factory instance.
 */
package app.sollanor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.gartavio.womancalendar.onboarding.assessments.step.calculation.mvp.AssessmentCalculationPresenter;

public final class AssessmentCalculationPresenterFactory implements Factory<AssessmentCalculationPresenter> {
    private final AssessmentCalculationModule module;

    private AssessmentCalculationPresenterFactory(AssessmentCalculationModule module) {
        this.module = module;
    }

    @Override
    public AssessmentCalculationPresenter get() {
        // Each call asks the module again, and this factory caches nothing, so whether instances
        // repeat depends on providePresenter.
        return provideAssessmentCalculationPresenter(module);
    }

    public static AssessmentCalculationPresenterFactory create(AssessmentCalculationModule module) {
        return new AssessmentCalculationPresenterFactory(module);
    }

    /**
     * The module's result always passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static AssessmentCalculationPresenter provideAssessmentCalculationPresenter(AssessmentCalculationModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter());
    }
}
