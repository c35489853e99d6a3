/*
 * Dagger factory for PopupViewModelFactory built from two providers: create stores them, and get
 * passes their current values to the constructor.
 */
package popupfactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.popup.viewmodel.PopupViewModelFactory;
import app.script.interactor.ScriptFlowUseCase;
import cycle.usecase.CycleTypeUseCase;

/**
 * Builds a new PopupViewModelFactory on every get(), reading both providers each time.
 */
public final class PopupViewModelFactoryFactory implements Factory<PopupViewModelFactory> {
    private final Provider<ScriptFlowUseCase> getPopupScriptUseCaseProvider;
    private final Provider<CycleTypeUseCase> trackEventUseCaseProvider;

    /**
     * The constructor is private, so create is the only way to get an instance.
     */
    private PopupViewModelFactoryFactory(Provider<ScriptFlowUseCase> getPopupScriptUseCaseProvider, Provider<CycleTypeUseCase> trackEventUseCaseProvider) {
        this.getPopupScriptUseCaseProvider = getPopupScriptUseCaseProvider;
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    }

    public static PopupViewModelFactoryFactory create(Provider<ScriptFlowUseCase> getPopupScriptUseCaseProvider, Provider<CycleTypeUseCase> trackEventUseCaseProvider) {
        return new PopupViewModelFactoryFactory(getPopupScriptUseCaseProvider, trackEventUseCaseProvider);
    }

    @Override
    public PopupViewModelFactory get() {
        // The arguments follow PopupViewModelFactory's constructor, the ScriptFlowUseCase first
        // and then the CycleTypeUseCase; nothing is cached here, so any scoping comes from the
        // providers.
        return new PopupViewModelFactory(getPopupScriptUseCaseProvider.get(), trackEventUseCaseProvider.get());
    }
}
