/*
 * Produces GuidePdfPresenter instances by pulling three dependencies from their providers and
 * passing them to the module's providePresenter. The static providePresenter can also be called
 * directly with ready instances; get is that same call fed from the providers. A null presenter
 * from the module throws instead of being returned.
 */
package app.injection.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import analytics.TrackEventUseCase;
import com.gartavio.womancalendar.paywall.guide.pdf.mvp.GuidePdfPresenter;
import zenlevex.GuidePdfUseCase;
import guidepdf.GuideSaveService;

public final class GuidePdfPresenterFactory implements Factory<GuidePdfPresenter> {

    private final GuidePdfModule module;
    /**
     * settingsProvider supplies the TrackEventUseCase, notifierProvider the GuideSaveService and
     * repositoryProvider the GuidePdfUseCase, matching the module method's argument order.
     */
    private final Provider<TrackEventUseCase> settingsProvider;
    private final Provider<GuideSaveService> notifierProvider;
    private final Provider<GuidePdfUseCase> repositoryProvider;

    private GuidePdfPresenterFactory(GuidePdfModule module, Provider<TrackEventUseCase> settingsProvider, Provider<GuideSaveService> notifierProvider, Provider<GuidePdfUseCase> repositoryProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.notifierProvider = notifierProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static GuidePdfPresenterFactory create(GuidePdfModule module, Provider<TrackEventUseCase> settingsProvider, Provider<GuideSaveService> notifierProvider, Provider<GuidePdfUseCase> repositoryProvider) {
        return new GuidePdfPresenterFactory(module, settingsProvider, notifierProvider, repositoryProvider);
    }

    public static GuidePdfPresenter providePresenter(GuidePdfModule module, TrackEventUseCase trackEventUseCase, GuideSaveService guideSaveService, GuidePdfUseCase guidePdfUseCase) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter(trackEventUseCase, guideSaveService, guidePdfUseCase));
    }

    @Override
    public GuidePdfPresenter get() {
        // All three providers are queried on every get, in argument order, and nothing is kept
        // between calls.
        return providePresenter(module, settingsProvider.get(), notifierProvider.get(), repositoryProvider.get());
    }
}
