/*
 * Creates the history card presenter from the module. At each get call it resolves an analytics
 * use case and the interactor from their providers and passes them to the module's presenter
 * method. LansaNexCardComponent wraps this factory in DoubleCheck, so there get runs only once.
 */
package lansanex;

import com.gartavio.womancalendar.torroNix.cards.history.mvp.LansaNexCardPresenter;

import analytics.TrackEventUseCase;

import app.cycle4.GetDalnoVikInfoKtUseCase;

import app.lansanex.LansaNexCardModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LansaNexCardPresenterFactory implements Factory<LansaNexCardPresenter> {
    private final LansaNexCardModule module;

    private final Provider<TrackEventUseCase> contextProvider;

    private final Provider<GetDalnoVikInfoKtUseCase> dataProvider;

    private LansaNexCardPresenterFactory(LansaNexCardModule module,
                                             Provider<TrackEventUseCase> contextProvider,
                                             Provider<GetDalnoVikInfoKtUseCase> dataProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public LansaNexCardPresenter get() {
        // Providers are resolved here, not in create, so building the factory does no work.
        return providePresenter(module, contextProvider.get(), dataProvider.get());
    }

    public static LansaNexCardPresenterFactory create(
            LansaNexCardModule module,
            Provider<TrackEventUseCase> contextProvider, Provider<GetDalnoVikInfoKtUseCase> dataProvider) {
        return new LansaNexCardPresenterFactory(module, contextProvider, dataProvider);
    }

    public static LansaNexCardPresenter providePresenter(LansaNexCardModule module, TrackEventUseCase trackEventUseCase, GetDalnoVikInfoKtUseCase getDalnoVikInfoUseCase) {
        // A null return from the module method becomes a NullPointerException here instead of a
        // null presenter reaching the view.
        return Preconditions.checkNotNullFromProvides(module.provideLansaNexCardPresenter(trackEventUseCase, getDalnoVikInfoUseCase));
    }
}
