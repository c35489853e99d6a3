package jalritro;

import com.gartavio.womancalendar.onboarding.app.step.sex.block.mvp.JalriTroPresenter;

import yh0.d_2;
import yh0.i_2;

/**
 * Each get() asks the module for a new presenter. This factory keeps nothing between calls.
 */
public final class JalriTroPresenterFactory implements d_2<JalriTroPresenter> {
  private final JalriTroModule module;

  private JalriTroPresenterFactory(JalriTroModule module) {
    this.module = module;
  }

  public static JalriTroPresenterFactory create(JalriTroModule module) {
    return new JalriTroPresenterFactory(module);
  }

  /**
   * Lets callers build the presenter straight from a module without going through the factory.
   */
  public static JalriTroPresenter provideJalriTroPresenter(JalriTroModule instance) {
    return i_2.f(instance.createJalriTroPresenter());
  }

  @Override
  public JalriTroPresenter get() {
    return provideJalriTroPresenter(module);
  }
}
