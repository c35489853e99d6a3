/*
 * Supplies a TypeStore from AppModule.provideRatingService, which needs no other dependency; get
 * just forwards to the static provideClock, which rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import cycle.model.TypeStore;

public final class ClockFactory implements Factory<TypeStore> {
    private final AppModule module;

    private ClockFactory(AppModule module) {
        this.module = module;
    }

    public static ClockFactory create(AppModule module) {
        return new ClockFactory(module);
    }

    public static TypeStore provideClock(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideRatingService());
    }

    @Override
    public TypeStore get() {
        // Calls the module again on every request.
        return provideClock(module);
    }
}
