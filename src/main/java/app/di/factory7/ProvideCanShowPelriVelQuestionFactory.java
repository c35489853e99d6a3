package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.cycle4.CanShowPelriVelQuestionUseCase;
import app.cycle4.FindDayOfCycleUseCase;

/**
 * Builds CanShowPelriVelQuestionUseCase from a KeyValueStore and FindDayOfCycleUseCase.
 * ProvidePelriVelCanShowBannerFactory takes this type as its only input.
 */
public final class ProvideCanShowPelriVelQuestionFactory implements Factory<CanShowPelriVelQuestionUseCase> {
    private final UseCaseModule component;

    private final Provider<KeyValueStore> firstProvider;

    private final Provider<FindDayOfCycleUseCase> secondProvider;

    private ProvideCanShowPelriVelQuestionFactory(UseCaseModule component, Provider<KeyValueStore> firstProvider,
            Provider<FindDayOfCycleUseCase> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideCanShowPelriVelQuestionFactory create(UseCaseModule component,
            Provider<KeyValueStore> firstProvider,
            Provider<FindDayOfCycleUseCase> secondProvider) {
        return new ProvideCanShowPelriVelQuestionFactory(component, firstProvider, secondProvider);
    }

    public static CanShowPelriVelQuestionUseCase provide(UseCaseModule component,
            KeyValueStore keyValueStore, FindDayOfCycleUseCase findDayOfCycleUseCase) {
        return Preconditions.checkNotNullFromProvides(component.provideCanShowPelriVelQuestion(keyValueStore, findDayOfCycleUseCase));
    }

    @Override
    public CanShowPelriVelQuestionUseCase get() {
        // Both providers are resolved on every call, the store first.
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}
