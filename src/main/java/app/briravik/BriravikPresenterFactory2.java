/*
 * Builds a BriravikPresenter by passing a GetProfileUseCase and an UpdateUserUseCase, taken from
 * their providers, to the module's createPresenter method. create wraps the module and both
 * providers in a factory. get resolves the providers and hands the results to the static
 * provideBriravikPresenter, which callers can also use directly when they already have both
 * instances.
 */
package app.briravik;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.onboarding4.GetProfileUseCase;
import app.profile.interactor.UpdateUserUseCase;

import com.gartavio.womancalendar.onboarding.app.step.coregestration.mvp.BriravikPresenter;

public final class BriravikPresenterFactory2 implements Factory<BriravikPresenter> {
  private final BriravikPresenterFactory module;

  private final Provider<GetProfileUseCase> firstDependencyProvider;

  private final Provider<UpdateUserUseCase> secondDependencyProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private BriravikPresenterFactory2(BriravikPresenterFactory module,
      Provider<GetProfileUseCase> firstDependencyProvider,
      Provider<UpdateUserUseCase> secondDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
  }

  @Override
  public BriravikPresenter get() {
    // Both providers are resolved on every call, GetProfileUseCase first, because Java evaluates
    // arguments left to right. Nothing is kept between calls.
    return provideBriravikPresenter(module, firstDependencyProvider.get(), secondDependencyProvider.get());
  }

  public static BriravikPresenterFactory2 create(BriravikPresenterFactory module,
      Provider<GetProfileUseCase> firstDependencyProvider,
      Provider<UpdateUserUseCase> secondDependencyProvider) {
    return new BriravikPresenterFactory2(module, firstDependencyProvider, secondDependencyProvider);
  }

  public static BriravikPresenter provideBriravikPresenter(
      BriravikPresenterFactory instance, GetProfileUseCase firstDependency,
      UpdateUserUseCase secondDependency) {
    // checkNotNullFromProvides throws a NullPointerException when createPresenter returns null, so
    // a null presenter never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(firstDependency, secondDependency));
  }
}
