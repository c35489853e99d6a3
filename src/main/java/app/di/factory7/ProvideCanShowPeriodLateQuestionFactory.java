/*
 * Builds the period-late question check through UseCaseModule.provideCanShowPeriodLateQuestion,
 * using a key-value store and a day-of-cycle lookup. The module is captured when create is called,
 * and the dependencies come from providers only when get is called. They then pass through the
 * static provide, whose result is checked for null.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.cycle4.CanShowPeriodLateQuestionUseCase;
import app.cycle4.FindDayOfCycleUseCase;

/**
 * Builds CanShowPeriodLateQuestionUseCase from a KeyValueStore and FindDayOfCycleUseCase.
 * ProvidePeriodLateCanShowBannerFactory takes this type as its only input.
 */
public final class ProvideCanShowPeriodLateQuestionFactory implements Factory<CanShowPeriodLateQuestionUseCase> {
    private final UseCaseModule component;

    /**
     * Position decides the argument: firstProvider feeds keyValueStore and secondProvider feeds
     * findDayOfCycleUseCase.
     */
    private final Provider<KeyValueStore> firstProvider;

    private final Provider<FindDayOfCycleUseCase> secondProvider;

    private ProvideCanShowPeriodLateQuestionFactory(UseCaseModule component, Provider<KeyValueStore> firstProvider,
            Provider<FindDayOfCycleUseCase> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Keeps references only; neither provider is called here.
     */
    public static ProvideCanShowPeriodLateQuestionFactory create(UseCaseModule component,
            Provider<KeyValueStore> firstProvider,
            Provider<FindDayOfCycleUseCase> secondProvider) {
        return new ProvideCanShowPeriodLateQuestionFactory(component, firstProvider, secondProvider);
    }

    /**
     * This can be called without a factory instance when both inputs are already at hand. It
     * throws NullPointerException if the module returns null.
     */
    public static CanShowPeriodLateQuestionUseCase provide(UseCaseModule component,
            KeyValueStore keyValueStore, FindDayOfCycleUseCase findDayOfCycleUseCase) {
        return Preconditions.checkNotNullFromProvides(component.provideCanShowPeriodLateQuestion(keyValueStore, findDayOfCycleUseCase));
    }

    @Override
    public CanShowPeriodLateQuestionUseCase get() {
        // Both providers are resolved on every call, the store first.
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}
