/*
 * Provides a SexBlockPresenter for Dagger: get() asks the wrapped
 * app.di.jalritro.SexBlockPresenterFactory module for one, and a null from the module fails
 * through checkNotNullFromProvides.
 */
package jalritro;

import com.gartavio.womancalendar.onboarding.app.step.sex.block.mvp.SexBlockPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SexBlockPresenterFactory implements Factory<SexBlockPresenter> {
  private final app.di.jalritro.SexBlockPresenterFactory module;

  private SexBlockPresenterFactory(app.di.jalritro.SexBlockPresenterFactory module) {
    this.module = module;
  }

  public static SexBlockPresenterFactory create(app.di.jalritro.SexBlockPresenterFactory module) {
    return new SexBlockPresenterFactory(module);
  }

  /**
   * Nothing is cached here, so each get() calls createPresenter() on the module again.
   */
  public static SexBlockPresenter provideSexBlockPresenter(app.di.jalritro.SexBlockPresenterFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter());
  }

  @Override
  public SexBlockPresenter get() {
    return provideSexBlockPresenter(module);
  }
}
