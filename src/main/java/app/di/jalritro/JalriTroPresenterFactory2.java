package app.di.jalritro;

import ah0.d_2;
import ah0.i_2;

import com.gartavio.womancalendar.onboarding.app.step.sex.block.mvp.JalriTroPresenter;

/**
 * Supplies a JalriTroPresenter from the module. Each get() runs createPresenter again, and nothing
 * is cached in this class.
 */
public final class JalriTroPresenterFactory2 implements d_2<JalriTroPresenter> {
  private final JalriTroPresenterFactory module;

  private JalriTroPresenterFactory2(JalriTroPresenterFactory module) {
    this.module = module;
  }

  public static JalriTroPresenterFactory2 create(JalriTroPresenterFactory module) {
    return new JalriTroPresenterFactory2(module);
  }

  public static JalriTroPresenter provideJalriTroPresenter(JalriTroPresenterFactory instance) {
    return i_2.f(instance.createPresenter());
  }

  @Override
  public JalriTroPresenter get() {
    return provideJalriTroPresenter(module);
  }
}
