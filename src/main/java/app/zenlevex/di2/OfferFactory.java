/*
 * Dagger factory for ZenleVexAvailableDateUseCase: get reads a TrialActivationDateUseCase from its
 * provider and hands it, with the module, to provideOffer.
 */
package app.zenlevex.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cards.TrialActivationDateUseCase;
import zenlevex.ZenleVexAvailableDateUseCase;

/**
 * Delegates the choice of ZenleVexAvailableDateUseCase to the module. This factory only supplies
 * its TrialActivationDateUseCase.
 */
public final class OfferFactory implements Factory<ZenleVexAvailableDateUseCase> {
    private final ZenleVexModule module;
    private final Provider<TrialActivationDateUseCase> sourceProvider;

    private OfferFactory(ZenleVexModule m, Provider<TrialActivationDateUseCase> p) {
        this.module = m;
        this.sourceProvider = p;
    }

    public static OfferFactory create(ZenleVexModule p0, Provider<TrialActivationDateUseCase> p1) {
        return new OfferFactory(p0, p1);
    }

    public static ZenleVexAvailableDateUseCase provideOffer(ZenleVexModule m, TrialActivationDateUseCase t) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so a null never reaches callers.
        return Preconditions.checkNotNullFromProvides(m.provideZenleVexAvailableDateUseCase(t));
    }

    @Override public ZenleVexAvailableDateUseCase get() {
        // The provider is asked again on every get, so no instance is cached here.
        return provideOffer(module, sourceProvider.get());
    }
}
