package app.di.members;

import com.gartavio.womancalendar.onboarding.assessments.step.finish.kotex.mvp.KotexFinishStepPresenter;

import onboarding7.AppTheme;

import javax.inject.Provider;

import xg0.MembersInjector;

/**
 * Writes FinishStepTarget fields directly, so they must stay visible to this package.
 */
public final class FinishStepMembersInjector implements MembersInjector<FinishStepTarget> {
    public static void injectPresenterProvider(FinishStepTarget instance, 
                                              Provider<KotexFinishStepPresenter> presenterProvider) {
        // The Provider itself is stored, so presenters are obtained on demand.
        instance.presenterProvider = presenterProvider;
    }

    public static void injectDependency(FinishStepTarget instance, AppTheme dependency) {
        instance.appTheme = dependency;
    }
}
