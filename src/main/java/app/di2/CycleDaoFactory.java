/*
 * Supplies a DradarioItem derived from a ThemeHolder through AppModule.provideTheme. create keeps
 * the module and the provider; get resolves the holder and calls provideCycleDao, which
 * null-checks the module result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.dradario.DradarioItem;
import app.dradario.ThemeHolder;

public final class CycleDaoFactory implements Factory<DradarioItem> {
    private final AppModule module;
    /**
     * Resolved lazily inside get(), so building this factory does not build a ThemeHolder.
     */
    private final Provider<ThemeHolder> holderProvider;

    private CycleDaoFactory(AppModule module, Provider<ThemeHolder> holderProvider) {
        this.module = module;
        this.holderProvider = holderProvider;
    }

    public static CycleDaoFactory create(AppModule module, Provider<ThemeHolder> holderProvider) {
        return new CycleDaoFactory(module, holderProvider);
    }

    /**
     * Builds a DradarioItem by passing a ThemeHolder to AppModule.provideTheme.
     */
    public static DradarioItem provideCycleDao(AppModule module, ThemeHolder holder) {
        return Preconditions.checkNotNullFromProvides(module.provideTheme(holder));
    }

    @Override
    public DradarioItem get() {
        // No result is kept between calls.
        return provideCycleDao(module, holderProvider.get());
    }
}
