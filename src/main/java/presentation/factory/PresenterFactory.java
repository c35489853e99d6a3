package presentation.factory;

import ah0.d_2;
import ah0.j_2;

import app.script.interactor.CreateScriptSessionUseCase;
import app.script.interactor.SubmitScriptInputUseCase;
import cycle.usecase.CycleTypeUseCase;
import popup.analytics.MessagePopupTracker;
import popup.analytics.SurveyPopupTracker;

/**
 * Builds a new ScriptSessionViewModelFactory on every get(), drawing each dependency from its own
 * provider rather than holding instances.
 */
public final class PresenterFactory implements d_2<ScriptSessionViewModelFactory> {
    private final j_2<CreateScriptSessionUseCase> createScriptSessionUseCaseProvider;
    private final j_2<SubmitScriptInputUseCase> repositoryProvider;
    private final j_2<CycleTypeUseCase> cacheProvider;
    private final j_2<MessagePopupTracker> settingsProvider;
    private final j_2<SurveyPopupTracker> statsProvider;

    /**
     * Private, so instances come only through create().
     */
    private PresenterFactory(j_2<CreateScriptSessionUseCase> createScriptSessionUseCaseProvider, j_2<SubmitScriptInputUseCase> repositoryProvider, j_2<CycleTypeUseCase> cacheProvider, j_2<MessagePopupTracker> settingsProvider, j_2<SurveyPopupTracker> statsProvider) {
        this.createScriptSessionUseCaseProvider = createScriptSessionUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
        this.statsProvider = statsProvider;
    }

    public static PresenterFactory create(j_2<CreateScriptSessionUseCase> createScriptSessionUseCaseProvider, j_2<SubmitScriptInputUseCase> repositoryProvider, j_2<CycleTypeUseCase> cacheProvider, j_2<MessagePopupTracker> settingsProvider, j_2<SurveyPopupTracker> statsProvider) {
        return new PresenterFactory(createScriptSessionUseCaseProvider, repositoryProvider, cacheProvider, settingsProvider, statsProvider);
    }

    /**
     * Static so a ScriptSessionViewModelFactory can be built from ready instances without any
     * providers. Arguments pass straight through in constructor order.
     */
    public static ScriptSessionViewModelFactory createPresenter(CreateScriptSessionUseCase createScriptSessionUseCase, SubmitScriptInputUseCase repository, CycleTypeUseCase cache, MessagePopupTracker settings, SurveyPopupTracker stats) {
        return new ScriptSessionViewModelFactory(createScriptSessionUseCase, repository, cache, settings, stats);
    }

    @Override
    public ScriptSessionViewModelFactory get() {
        // Calls get() on every provider, in field order, on each invocation. Nothing is cached
        // here, so each result is a separate object.
        return createPresenter(createScriptSessionUseCaseProvider.get(), repositoryProvider.get(), cacheProvider.get(), settingsProvider.get(), statsProvider.get());
    }
}
