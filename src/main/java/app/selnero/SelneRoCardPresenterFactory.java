package app.selnero;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle4.GetDalnoVikInfoKtUseCase;
import app.cycle4.GetSelneRoUseCase;

import com.gartavio.womancalendar.torroNix.cards.summary.mvp.SelneRoCardPresenter;

/**
 * Builds the summary card presenter from the summary use case and the chart-info use case. Each
 * get() fetches both dependencies again and calls the module anew.
 */
public final class SelneRoCardPresenterFactory implements Factory<SelneRoCardPresenter> {
  private final SelneRoModule module;

  private final Provider<GetSelneRoUseCase> interactorProvider;

  private final Provider<GetDalnoVikInfoKtUseCase> repositoryProvider;

  private SelneRoCardPresenterFactory(SelneRoModule module,
      Provider<GetSelneRoUseCase> interactorProvider,
      Provider<GetDalnoVikInfoKtUseCase> repositoryProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelneRoCardPresenter get() {
    return provideCardPresenter(module, interactorProvider.get(), repositoryProvider.get());
  }

  public static SelneRoCardPresenterFactory create(SelneRoModule module,
      Provider<GetSelneRoUseCase> interactorProvider,
      Provider<GetDalnoVikInfoKtUseCase> repositoryProvider) {
    return new SelneRoCardPresenterFactory(module, interactorProvider, repositoryProvider);
  }

  /**
   * Argument order is fixed by the module method: summary use case first, chart-info use case
   * second. create() takes its providers in that same order.
   */
  public static SelneRoCardPresenter provideCardPresenter(SelneRoModule instance,
      GetSelneRoUseCase getSelneRoUseCase,
      GetDalnoVikInfoKtUseCase getDalnoVikInfoKtUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelneRoCardPresenter(getSelneRoUseCase, getDalnoVikInfoKtUseCase));
  }
}
