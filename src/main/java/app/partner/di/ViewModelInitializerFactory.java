/*
 * Produces a Function1 from CreationExtras to ViewModel out of six dependencies: two share-status
 * sync use cases, a revoke use case, an event tracker, a PartnerEventSource and a usage-goal use
 * case. create stores six providers; get() pulls one instance from each, in field order, and
 * passes them to provideViewModelInitializer. That method delegates to
 * PartnerShareViewModelInitializers.Companion.create and rejects a null result. Which ViewModel
 * the function builds, and how it uses CreationExtras, is decided by that companion, not here.
 */
package app.partner.di;

import androidx.lifecycle.ViewModel;

import analytics.TrackEventUseCase;

import app.partner2.PartnerEventSource;

import domain.partner.interactor.PartnerUsageGoalUseCase;
import domain.partner.interactor.RevokePartnerShareUseCase;
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase;
import domain.partner.interactor.SyncPartnerShareStatusUseCase;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelInitializerFactory implements Factory<Function1<CreationExtras, ViewModel>> {
  private final Provider<SyncPartnerShareStatusUseCase> sessionProvider;

  private final Provider<SyncPartnerShareStatusOnShowUseCase> profileProvider;

  private final Provider<RevokePartnerShareUseCase> settingsProvider;

  private final Provider<TrackEventUseCase> analyticsProvider;

  private final Provider<PartnerEventSource> repositoryProvider;

  private final Provider<PartnerUsageGoalUseCase> configProvider;

  /**
   * Private, so instances come only through create.
   */
  private ViewModelInitializerFactory(Provider<SyncPartnerShareStatusUseCase> sessionProvider,
      Provider<SyncPartnerShareStatusOnShowUseCase> profileProvider,
      Provider<RevokePartnerShareUseCase> settingsProvider,
      Provider<TrackEventUseCase> analyticsProvider,
      Provider<PartnerEventSource> repositoryProvider,
      Provider<PartnerUsageGoalUseCase> configProvider) {
    this.sessionProvider = sessionProvider;
    this.profileProvider = profileProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  public static ViewModelInitializerFactory create(
      Provider<SyncPartnerShareStatusUseCase> sessionProvider,
      Provider<SyncPartnerShareStatusOnShowUseCase> profileProvider,
      Provider<RevokePartnerShareUseCase> settingsProvider,
      Provider<TrackEventUseCase> analyticsProvider,
      Provider<PartnerEventSource> repositoryProvider,
      Provider<PartnerUsageGoalUseCase> configProvider) {
    return new ViewModelInitializerFactory(sessionProvider, profileProvider, settingsProvider, analyticsProvider, repositoryProvider, configProvider);
  }

  /**
   * Callable without providers when the six instances are already at hand;
   * checkNotNullFromProvides throws if the companion returns null.
   */
  public static Function1<CreationExtras, ViewModel> provideViewModelInitializer(
      SyncPartnerShareStatusUseCase sessionProvider,
      SyncPartnerShareStatusOnShowUseCase profileProvider,
      RevokePartnerShareUseCase settingsProvider, TrackEventUseCase analyticsProvider,
      PartnerEventSource repositoryProvider, PartnerUsageGoalUseCase configProvider) {
    return Preconditions.checkNotNullFromProvides(PartnerShareViewModelInitializers.Companion.create(sessionProvider, profileProvider, settingsProvider, analyticsProvider, repositoryProvider, configProvider));
  }

  /**
   * Each call resolves all six providers anew and builds a fresh initializer; ComponentFactory
   * wraps this factory in DoubleCheck so its component builds it once.
   */
  @Override
  public Function1<CreationExtras, ViewModel> get() {
    return provideViewModelInitializer(sessionProvider.get(), profileProvider.get(), settingsProvider.get(), analyticsProvider.get(), repositoryProvider.get(), configProvider.get());
  }
}
