package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.common.KeyValueStore;
import app.cycle4.CanShowPelriVelQuestionUseCase;
import app.cycle4.FindDayOfCycleUseCase;

/**
 * Builds CanShowPelriVelQuestionUseCase from a KeyValueStore and FindDayOfCycleUseCase.
 * ProvidePelriVelCanShowBannerFactory takes this type as its only input.
 */
public final class ProvideCanShowPelriVelQuestionFactory implements d_2<CanShowPelriVelQuestionUseCase> {
    private final UseCaseModule component;

    private final j_2<KeyValueStore> firstProvider;

    private final j_2<FindDayOfCycleUseCase> secondProvider;

    private ProvideCanShowPelriVelQuestionFactory(UseCaseModule component, j_2<KeyValueStore> firstProvider,
            j_2<FindDayOfCycleUseCase> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideCanShowPelriVelQuestionFactory create(UseCaseModule component,
            j_2<KeyValueStore> firstProvider,
            j_2<FindDayOfCycleUseCase> secondProvider) {
        return new ProvideCanShowPelriVelQuestionFactory(component, firstProvider, secondProvider);
    }

    public static CanShowPelriVelQuestionUseCase provide(UseCaseModule component,
            KeyValueStore keyValueStore, FindDayOfCycleUseCase findDayOfCycleUseCase) {
        return i_2.f(component.provideCanShowPelriVelQuestion(keyValueStore, findDayOfCycleUseCase));
    }

    @Override
    public CanShowPelriVelQuestionUseCase get() {
        // Both providers are resolved on every call, the store first.
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}
