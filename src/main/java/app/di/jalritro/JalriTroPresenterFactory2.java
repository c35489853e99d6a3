package app.di.jalritro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.gartavio.womancalendar.onboarding.app.step.sex.block.mvp.JalriTroPresenter;

/**
 * Supplies a JalriTroPresenter from the module. Each get() runs createPresenter again, and nothing
 * is cached in this class.
 */
public final class JalriTroPresenterFactory2 implements Factory<JalriTroPresenter> {
  private final JalriTroPresenterFactory module;

  private JalriTroPresenterFactory2(JalriTroPresenterFactory module) {
    this.module = module;
  }

  public static JalriTroPresenterFactory2 create(JalriTroPresenterFactory module) {
    return new JalriTroPresenterFactory2(module);
  }

  public static JalriTroPresenter provideJalriTroPresenter(JalriTroPresenterFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter());
  }

  @Override
  public JalriTroPresenter get() {
    return provideJalriTroPresenter(module);
  }
}
