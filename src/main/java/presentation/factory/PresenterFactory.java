/*
 * Dagger factory that builds ScriptSessionViewModelFactory objects from five providers. These
 * supply a script-session creation use case, a script-input submission use case, a cycle-type use
 * case, and message and survey popup trackers. create only stores the providers. get resolves all
 * five on every call and passes them in a fixed order to createPresenter, which calls the
 * constructor directly.
 */
package presentation.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.script.interactor.CreateScriptSessionUseCase;
import app.script.interactor.SubmitScriptInputUseCase;
import cycle.usecase.CycleTypeUseCase;
import popup.analytics.MessagePopupTracker;
import popup.analytics.SurveyPopupTracker;

public final class PresenterFactory implements Factory<ScriptSessionViewModelFactory> {
    private final Provider<CreateScriptSessionUseCase> createScriptSessionUseCaseProvider;
    /**
     * Field names do not match the types they hold. The constructor argument order, not the names,
     * decides which dependency goes where.
     */
    private final Provider<SubmitScriptInputUseCase> repositoryProvider;
    private final Provider<CycleTypeUseCase> cacheProvider;
    private final Provider<MessagePopupTracker> settingsProvider;
    private final Provider<SurveyPopupTracker> statsProvider;

    private PresenterFactory(Provider<CreateScriptSessionUseCase> createScriptSessionUseCaseProvider, Provider<SubmitScriptInputUseCase> repositoryProvider, Provider<CycleTypeUseCase> cacheProvider, Provider<MessagePopupTracker> settingsProvider, Provider<SurveyPopupTracker> statsProvider) {
        this.createScriptSessionUseCaseProvider = createScriptSessionUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
        this.statsProvider = statsProvider;
    }

    /**
     * Stores the providers without calling them, so none of the dependencies is resolved until get
     * runs.
     */
    public static PresenterFactory create(Provider<CreateScriptSessionUseCase> createScriptSessionUseCaseProvider, Provider<SubmitScriptInputUseCase> repositoryProvider, Provider<CycleTypeUseCase> cacheProvider, Provider<MessagePopupTracker> settingsProvider, Provider<SurveyPopupTracker> statsProvider) {
        return new PresenterFactory(createScriptSessionUseCaseProvider, repositoryProvider, cacheProvider, settingsProvider, statsProvider);
    }

    /**
     * Being static, this lets code that already holds all five dependencies build an instance
     * without any providers.
     */
    public static ScriptSessionViewModelFactory createPresenter(CreateScriptSessionUseCase createScriptSessionUseCase, SubmitScriptInputUseCase repository, CycleTypeUseCase cache, MessagePopupTracker settings, SurveyPopupTracker stats) {
        return new ScriptSessionViewModelFactory(createScriptSessionUseCase, repository, cache, settings, stats);
    }

    /**
     * Each call asks every provider again and constructs a new ScriptSessionViewModelFactory.
     * Whether the dependencies are shared depends on what the providers return.
     */
    @Override
    public ScriptSessionViewModelFactory get() {
        return createPresenter(createScriptSessionUseCaseProvider.get(), repositoryProvider.get(), cacheProvider.get(), settingsProvider.get(), statsProvider.get());
    }
}
