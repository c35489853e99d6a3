package jalritro;

import com.gartavio.womancalendar.onboarding.app.step.sex.block.mvp.JalriTroPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module for a new presenter. This factory keeps nothing between calls.
 */
public final class JalriTroPresenterFactory implements Factory<JalriTroPresenter> {
  private final app.di.jalritro.JalriTroPresenterFactory module;

  private JalriTroPresenterFactory(app.di.jalritro.JalriTroPresenterFactory module) {
    this.module = module;
  }

  public static JalriTroPresenterFactory create(app.di.jalritro.JalriTroPresenterFactory module) {
    return new JalriTroPresenterFactory(module);
  }

  /**
   * Lets callers build the presenter straight from a module without going through the factory.
   */
  public static JalriTroPresenter provideJalriTroPresenter(app.di.jalritro.JalriTroPresenterFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter());
  }

  @Override
  public JalriTroPresenter get() {
    return provideJalriTroPresenter(module);
  }
}
