/*
 * Sets the presenter provider on an AiAnalysisFragment by writing its field directly, without
 * calling get on it.
 */
package onboarding.aianalysis;

import com.gartavio.womancalendar.onboarding.app.step.ai.mvp.AiAnalysisPresenter;

import javax.inject.Provider;

public final class AiAnalysisInjector {

    public static void injectPresenter(AiAnalysisFragment target, Provider<AiAnalysisPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
