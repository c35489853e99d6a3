/*
 * Wraps SexBlockPresenterFactory as a Dagger Factory. create stores the module, and each get goes
 * through the static provideSexBlockPresenter, which calls createPresenter and throws if that
 * returns null. No result is cached, so each get yields a new presenter.
 */
package app.di.jalritro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.gartavio.womancalendar.onboarding.app.step.sex.block.mvp.SexBlockPresenter;

public final class SexBlockPresenterFactory2 implements Factory<SexBlockPresenter> {
  private final SexBlockPresenterFactory module;

  private SexBlockPresenterFactory2(SexBlockPresenterFactory module) {
    this.module = module;
  }

  public static SexBlockPresenterFactory2 create(SexBlockPresenterFactory module) {
    return new SexBlockPresenterFactory2(module);
  }

  public static SexBlockPresenter provideSexBlockPresenter(SexBlockPresenterFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter());
  }

  @Override
  public SexBlockPresenter get() {
    return provideSexBlockPresenter(module);
  }
}
