package popupfactory;

import ah0.d_2;
import ah0.j_2;
import app.popup.viewmodel.PopupViewModelFactory;
import app.script.interactor.ScriptFlowUseCase;
import cycle.usecase.CycleTypeUseCase;

/**
 * Builds a new PopupViewModelFactory on every get(), reading both providers each time.
 */
public final class PopupViewModelFactoryFactory implements d_2<PopupViewModelFactory> {
    private final j_2<ScriptFlowUseCase> getPopupScriptUseCaseProvider;
    private final j_2<CycleTypeUseCase> trackEventUseCaseProvider;

    private PopupViewModelFactoryFactory(j_2<ScriptFlowUseCase> getPopupScriptUseCaseProvider, j_2<CycleTypeUseCase> trackEventUseCaseProvider) {
        this.getPopupScriptUseCaseProvider = getPopupScriptUseCaseProvider;
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    }

    public static PopupViewModelFactoryFactory create(j_2<ScriptFlowUseCase> getPopupScriptUseCaseProvider, j_2<CycleTypeUseCase> trackEventUseCaseProvider) {
        return new PopupViewModelFactoryFactory(getPopupScriptUseCaseProvider, trackEventUseCaseProvider);
    }

    @Override
    public PopupViewModelFactory get() {
        return new PopupViewModelFactory(getPopupScriptUseCaseProvider.get(), trackEventUseCaseProvider.get());
    }
}
