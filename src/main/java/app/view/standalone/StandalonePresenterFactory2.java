/*
 * Builds a StandalonePresenter for Dagger with no dependencies: get() passes the stored
 * StandalonePresenterFactory to the static provide, which calls its createPresenter and throws
 * NullPointerException if that returns null.
 */
package app.view.standalone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.gartavio.womancalendar.onboarding.app.flow.standalone.mvp.StandalonePresenter;

public final class StandalonePresenterFactory2 implements Factory<StandalonePresenter> {
  private final StandalonePresenterFactory module;

  private StandalonePresenterFactory2(StandalonePresenterFactory module) {
    this.module = module;
  }

  @Override
  public StandalonePresenter get() {
    return provide(module);
  }

  /**
   * Only way to obtain this factory, since the constructor is private.
   */
  public static StandalonePresenterFactory2 create(StandalonePresenterFactory module) {
    return new StandalonePresenterFactory2(module);
  }

  public static StandalonePresenter provide(StandalonePresenterFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter());
  }
}
