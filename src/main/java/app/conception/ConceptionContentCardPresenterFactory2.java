/*
 * Dagger Factory that supplies conception content card presenters from a
 * ConceptionContentCardPresenterFactory. get passes the stored module to the static provide
 * method, which calls createPresenter. Instances come only from create, because the constructor is
 * private.
 */
package app.conception;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.gartavio.womancalendar.torroNix.cards.conception.mvp.ConceptionContentCardPresenter;

public final class ConceptionContentCardPresenterFactory2 implements Factory<ConceptionContentCardPresenter> {
  private final ConceptionContentCardPresenterFactory module;

  private ConceptionContentCardPresenterFactory2(ConceptionContentCardPresenterFactory module) {
    this.module = module;
  }

  @Override
  public ConceptionContentCardPresenter get() {
    // No caching happens here, so each get call returns a fresh presenter.
    return provideConceptionContentCardPresenter(module);
  }

  public static ConceptionContentCardPresenterFactory2 create(ConceptionContentCardPresenterFactory module) {
    return new ConceptionContentCardPresenterFactory2(module);
  }

  public static ConceptionContentCardPresenter provideConceptionContentCardPresenter(
      ConceptionContentCardPresenterFactory instance) {
    // A null from createPresenter fails at this point instead of reaching the graph.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter());
  }
}
