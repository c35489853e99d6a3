package jalritro;

import com.gartavio.womancalendar.onboarding.app.step.sex.block.mvp.JalriTroPresenter;

import ah0.d_2;
import ah0.i_2;

/**
 * Each get() asks the module for a new presenter. This factory keeps nothing between calls.
 */
public final class JalriTroPresenterFactory implements d_2<JalriTroPresenter> {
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
    return i_2.f(instance.createPresenter());
  }

  @Override
  public JalriTroPresenter get() {
    return provideJalriTroPresenter(module);
  }
}
