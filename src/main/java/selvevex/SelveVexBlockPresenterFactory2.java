package selvevex;

import com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp.SelveVexBlockPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory. Each get() asks the module for a presenter, and nothing is cached here.
 */
public final class SelveVexBlockPresenterFactory2 implements Factory<SelveVexBlockPresenter> {
  private final SelveVexBlockPresenterFactory module;

  private SelveVexBlockPresenterFactory2(SelveVexBlockPresenterFactory module) {
    this.module = module;
  }

  @Override
  public SelveVexBlockPresenter get() {
    return provideInstance(module);
  }

  public static SelveVexBlockPresenterFactory2 create(SelveVexBlockPresenterFactory module) {
    return new SelveVexBlockPresenterFactory2(module);
  }

  public static SelveVexBlockPresenter provideInstance(
      SelveVexBlockPresenterFactory module) {
    // A null from createPresenter fails here instead of at the injection site.
    return Preconditions.checkNotNullFromProvides(module.createPresenter());
  }
}
