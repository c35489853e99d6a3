/*
 * Dagger factory for ZenleVexCountdownPresenter, which ZenleVexModule.providePresenter builds from
 * a ZenleVexAvailableDateUseCase read from its provider on each get.
 */
package app.zenlevex.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.guide.countdown.mvp.ZenleVexCountdownPresenter;

import zenlevex.ZenleVexAvailableDateUseCase;

public final class ZenleVexCountdownPresenterFactory implements Factory<ZenleVexCountdownPresenter> {
    private final ZenleVexModule module;
    private final Provider<ZenleVexAvailableDateUseCase> offerProvider;

    private ZenleVexCountdownPresenterFactory(ZenleVexModule source, Provider<ZenleVexAvailableDateUseCase> offerProvider) {
        this.module = source;
        this.offerProvider = offerProvider;
    }

    public static ZenleVexCountdownPresenterFactory create(ZenleVexModule source, Provider<ZenleVexAvailableDateUseCase> offerProvider) {
        return new ZenleVexCountdownPresenterFactory(source, offerProvider);
    }

    public static ZenleVexCountdownPresenter providePresenter(ZenleVexModule source, ZenleVexAvailableDateUseCase offer) {
        // A null result from the module is rejected with NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(source.providePresenter(offer));
    }

    @Override public ZenleVexCountdownPresenter get() {
        // No presenter is cached here: each get asks the module again and returns whatever it
        // provides.
        return providePresenter(module, offerProvider.get());
    }
}
