package onboarding.aianalysis;

import com.gartavio.womancalendar.onboarding.app.step.ai.mvp.AiAnalysisPresenter;

import xg0.MembersInjector;
import javax.inject.Provider;

/**
 * Stores the provider rather than a presenter, so the fragment decides when the presenter is
 * created.
 */
public final class AiAnalysisInjector implements MembersInjector<AiAnalysisFragment> {

    public static void injectPresenter(AiAnalysisFragment target, Provider<AiAnalysisPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
