package app.sollanor;

import ah0.d_2;
import ah0.i_2;

import com.gartavio.womancalendar.onboarding.assessments.step.calculation.mvp.AssessmentCalculationPresenter;

/**
 * The constructor is private, so instances come only from create().
 */
public final class AssessmentCalculationPresenterFactory implements d_2<AssessmentCalculationPresenter> {
    private final AssessmentCalculationModule module;

    private AssessmentCalculationPresenterFactory(AssessmentCalculationModule module) {
        this.module = module;
    }

    @Override
    public AssessmentCalculationPresenter get() {
        // Each call delegates to the module again; the factory keeps no presenter.
        return provideAssessmentCalculationPresenter(module);
    }

    public static AssessmentCalculationPresenterFactory create(AssessmentCalculationModule module) {
        return new AssessmentCalculationPresenterFactory(module);
    }

    /**
     * The module's result always passes through i_2.f before it is returned.
     */
    public static AssessmentCalculationPresenter provideAssessmentCalculationPresenter(AssessmentCalculationModule module) {
        return i_2.f(module.providePresenter());
    }
}
