/*
 * Builds the creator function registered for MilestoneAchievementViewModel by resolving a
 * TrackEventUseCase provider and a HoursSinceInstall provider and passing both to
 * TrackingViewModelFactory.Companion.create. Nothing is cached here; DaggerViewModelComponent
 * wraps this factory in DoubleCheck, so the function is built once per component.
 */
package app.viewmodel;

import analytics.TrackEventUseCase;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import app.installation.HoursSinceInstall;

public final class ViewModelMapFactory implements Factory<Function1<CreationExtras,ViewModel>> {
  private final Provider<TrackEventUseCase> dispatcherProvider;

  private final Provider<HoursSinceInstall> repositoryProvider;

  private ViewModelMapFactory(Provider<TrackEventUseCase> dispatcherProvider,
      Provider<HoursSinceInstall> repositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ViewModelMapFactory create(Provider<TrackEventUseCase> dispatcherProvider,
      Provider<HoursSinceInstall> repositoryProvider) {
    return new ViewModelMapFactory(dispatcherProvider, repositoryProvider);
  }

  public static Function1<CreationExtras,ViewModel> provideInstance(
      TrackEventUseCase useCase, HoursSinceInstall interactor) {
    // Arguments are positional, with TrackEventUseCase first; a null function from the companion
    // throws a NullPointerException rather than entering the map.
    return Preconditions.checkNotNullFromProvides(TrackingViewModelFactory.Companion.create(useCase, interactor));
  }

  @Override
  public Function1<CreationExtras,ViewModel> get() {
    return provideInstance(dispatcherProvider.get(), repositoryProvider.get());
  }
}
