/*
 * Supplies CycleImpactBlockPresenter instances by asking the wrapped
 * CycleImpactBlockPresenterFactory to create one: get passes its module to the static
 * provideInstance, which calls createPresenter and fails with an error if the result is null.
 */
package selvevex;

import com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp.CycleImpactBlockPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CycleImpactBlockPresenterFactory2 implements Factory<CycleImpactBlockPresenter> {
  private final CycleImpactBlockPresenterFactory module;

  private CycleImpactBlockPresenterFactory2(CycleImpactBlockPresenterFactory module) {
    this.module = module;
  }

  @Override
  public CycleImpactBlockPresenter get() {
    // This factory keeps no instance, so each get call asks the module again.
    return provideInstance(module);
  }

  public static CycleImpactBlockPresenterFactory2 create(CycleImpactBlockPresenterFactory module) {
    return new CycleImpactBlockPresenterFactory2(module);
  }

  public static CycleImpactBlockPresenter provideInstance(
      CycleImpactBlockPresenterFactory module) {
    return Preconditions.checkNotNullFromProvides(module.createPresenter());
  }
}
