/*
 * Supplies a GetCycleInfoUseCase by combining a GetCycleLengthUseCase and a GetDelayLengthUseCase
 * through CycleUseCaseModule.provideCycleInfoUseCase. create captures the module and both
 * providers; get resolves them and routes through the static providePaywall, where the null check
 * lives.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cycle4.GetCycleInfoUseCase;
import app.cycle4.GetCycleLengthUseCase;
import app.cycle4.GetDelayLengthUseCase;

public final class PaywallFactory implements Factory<GetCycleInfoUseCase> {
    private final CycleUseCaseModule module;
    /**
     * First module argument: the GetCycleLengthUseCase.
     */
    private final Provider<GetCycleLengthUseCase> firstProvider;
    /**
     * Second module argument: the GetDelayLengthUseCase.
     */
    private final Provider<GetDelayLengthUseCase> secondProvider;

    private PaywallFactory(CycleUseCaseModule module, Provider<GetCycleLengthUseCase> firstProvider, Provider<GetDelayLengthUseCase> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PaywallFactory create(CycleUseCaseModule module, Provider<GetCycleLengthUseCase> firstProvider, Provider<GetDelayLengthUseCase> secondProvider) {
        return new PaywallFactory(module, firstProvider, secondProvider);
    }

    /**
     * Static form usable without a factory instance; the module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static GetCycleInfoUseCase providePaywall(CycleUseCaseModule module, GetCycleLengthUseCase getCycleLengthUseCase, GetDelayLengthUseCase getDelayLengthUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideCycleInfoUseCase(getCycleLengthUseCase, getDelayLengthUseCase));
    }

    @Override
    public GetCycleInfoUseCase get() {
        // The cycle-length provider is asked before the delay-length one on each call, and the
        // module runs again every time.
        return providePaywall(module, firstProvider.get(), secondProvider.get());
    }
}
