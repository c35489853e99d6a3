/*
 * Assigns a presenter provider and a DradarioItem into a KotexFinishStepFragment's fields; the two
 * static setters are independent, so either order works and each call overwrites the field's
 * previous value.
 */
package app.di.members;

import com.gartavio.womancalendar.onboarding.assessments.step.finish.kotex.mvp.KotexFinishStepPresenter;

import app.dradario.DradarioItem;
import app.onboarding.kotexfinish.KotexFinishStepFragment;

import javax.inject.Provider;

/**
 * Writes KotexFinishStepFragment fields directly, so they must stay visible to this package.
 */
public final class FinishStepMembersInjector {
    public static void injectPresenterProvider(KotexFinishStepFragment instance, 
                                              Provider<KotexFinishStepPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    public static void injectDependency(KotexFinishStepFragment instance, DradarioItem dependency) {
        // The DradarioItem goes into the field named theme, so that is the field readers of the
        // dependency must use.
        instance.theme = dependency;
    }
}
