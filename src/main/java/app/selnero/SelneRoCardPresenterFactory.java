package app.selnero;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.cycle4.GetDalnoVikInfoKtUseCase;
import app.cycle4.GetSelneRoUseCase;

import com.gartavio.womancalendar.torroNix.cards.summary.mvp.SelneRoCardPresenter;

/**
 * Builds the summary card presenter from the summary use case and the chart-info use case. Each
 * get() fetches both dependencies again and calls the module anew.
 */
public final class SelneRoCardPresenterFactory implements d_2<SelneRoCardPresenter> {
  private final SelneRoModule module;

  private final j_2<GetSelneRoUseCase> interactorProvider;

  private final j_2<GetDalnoVikInfoKtUseCase> repositoryProvider;

  private SelneRoCardPresenterFactory(SelneRoModule module,
      j_2<GetSelneRoUseCase> interactorProvider,
      j_2<GetDalnoVikInfoKtUseCase> repositoryProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelneRoCardPresenter get() {
    return provideCardPresenter(module, interactorProvider.get(), repositoryProvider.get());
  }

  public static SelneRoCardPresenterFactory create(SelneRoModule module,
      j_2<GetSelneRoUseCase> interactorProvider,
      j_2<GetDalnoVikInfoKtUseCase> repositoryProvider) {
    return new SelneRoCardPresenterFactory(module, interactorProvider, repositoryProvider);
  }

  /**
   * Argument order is fixed by the module method: summary use case first, chart-info use case
   * second. create() takes its providers in that same order.
   */
  public static SelneRoCardPresenter provideCardPresenter(SelneRoModule instance,
      GetSelneRoUseCase getSelneRoUseCase,
      GetDalnoVikInfoKtUseCase getDalnoVikInfoKtUseCase) {
    return i_2.f(instance.provideSelneRoCardPresenter(getSelneRoUseCase, getDalnoVikInfoKtUseCase));
  }
}
