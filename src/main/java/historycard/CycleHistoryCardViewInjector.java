/*
 * Dagger members injector for LansaNexCardView: it stores the presenter provider, not a presenter,
 * in the view's presenterProvider field, so the view decides when to ask it for one.
 */
package historycard;

import com.gartavio.womancalendar.torroNix.cards.history.mvp.LansaNexCardPresenter;
import com.gartavio.womancalendar.torroNix.cards.history.ui.LansaNexCardView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CycleHistoryCardViewInjector implements MembersInjector<LansaNexCardView> {
  private final Provider<LansaNexCardPresenter> presenterProvider;

  public CycleHistoryCardViewInjector(Provider<LansaNexCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LansaNexCardView> create(
      Provider<LansaNexCardPresenter> presenterProvider) {
    return new CycleHistoryCardViewInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LansaNexCardView instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * Static so a component can set the field without an injector instance; it writes the field
   * directly, so that field cannot be private.
   */
  public static void injectPresenterProvider(LansaNexCardView instance,
      Provider<LansaNexCardPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
