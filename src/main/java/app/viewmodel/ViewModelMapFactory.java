package app.viewmodel;

import analytics.TrackEventUseCase;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;

import extras.CreationExtras;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import installation.GetHoursSinceInstallationUseCase;

/**
 * Produces the creator function that the component registers for MilestoneAchievementViewModel.
 * Each get() asks both providers again and calls the module again.
 */
public final class ViewModelMapFactory implements Factory<Function1<CreationExtras,ViewModel>> {
  private final Provider<TrackEventUseCase> dispatcherProvider;

  private final Provider<GetHoursSinceInstallationUseCase> repositoryProvider;

  private ViewModelMapFactory(Provider<TrackEventUseCase> dispatcherProvider,
      Provider<GetHoursSinceInstallationUseCase> repositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ViewModelMapFactory create(Provider<TrackEventUseCase> dispatcherProvider,
      Provider<GetHoursSinceInstallationUseCase> repositoryProvider) {
    return new ViewModelMapFactory(dispatcherProvider, repositoryProvider);
  }

  /**
   * Static, so it can run with ready instances without going through the providers.
   */
  public static Function1<CreationExtras,ViewModel> provideInstance(
      TrackEventUseCase useCase, GetHoursSinceInstallationUseCase interactor) {
    return Preconditions.checkNotNullFromProvides(MilestoneAchievementModule.INSTANCE.create(useCase, interactor));
  }

  @Override
  public Function1<CreationExtras,ViewModel> get() {
    return provideInstance(dispatcherProvider.get(), repositoryProvider.get());
  }
}
