/*
 * Dagger factory that obtains a TrialActivationDateUseCase from ZenleVexModule, passing it the
 * KeyValueStore read from its provider on each get.
 */
package app.zenlevex.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cards.TrialActivationDateUseCase;
import app.common.KeyValueStore;

public final class ZenleVexFactory implements Factory<TrialActivationDateUseCase> {
    private final ZenleVexModule module;
    private final Provider<KeyValueStore> sourceProvider;

    private ZenleVexFactory(ZenleVexModule m, Provider<KeyValueStore> p) {
        this.module = m;
        this.sourceProvider = p;
    }

    public static ZenleVexFactory create(ZenleVexModule p0, Provider<KeyValueStore> p1) {
        return new ZenleVexFactory(p0, p1);
    }

    public static TrialActivationDateUseCase provideZenleVex(ZenleVexModule m, KeyValueStore k) {
        // Any null from the module stops here with NullPointerException, so callers of get receive
        // a non-null use case.
        return Preconditions.checkNotNullFromProvides(m.provideGetTrialActivatedDateUseCase(k));
    }

    @Override public TrialActivationDateUseCase get() {
        return provideZenleVex(module, sourceProvider.get());
    }
}
