/*
 * Dagger factory that asks PCOSFlowModule.createPresenter for a new PCOSFlowPresenter on every
 * get; it holds no other dependencies.
 */
package pcos;

import com.gartavio.womancalendar.onboarding.assessments.step.questions.pcos.mvp.PCOSFlowPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PCOSFlowPresenterFactory implements Factory<PCOSFlowPresenter> {
  private final PCOSFlowModule module;

  private PCOSFlowPresenterFactory(PCOSFlowModule module) {
    this.module = module;
  }

  @Override
  public PCOSFlowPresenter get() {
    return provideInstance(module);
  }

  public static PCOSFlowPresenterFactory create(PCOSFlowModule module) {
    return new PCOSFlowPresenterFactory(module);
  }

  public static PCOSFlowPresenter provideInstance(PCOSFlowModule module) {
    // checkNotNullFromProvides throws if createPresenter returns null, so callers of get never
    // receive a null presenter.
    return Preconditions.checkNotNullFromProvides(module.createPresenter());
  }
}
