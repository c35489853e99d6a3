package app.di2;

import ah0.Factory;
import ah0.Preconditions;
import app.dradario.DradarioItem;
import app.dradario.ThemeHolder;

public final class CycleDaoFactory implements Factory<DradarioItem> {

    /**
     * Builds a DradarioItem by passing a ThemeHolder to AppModule.provideTheme.
     */
    public static DradarioItem provideCycleDao(AppModule module, ThemeHolder holder) {
        return Preconditions.f(module.provideTheme(holder));
    }
}
