/*
 * Builds a Dagger component for partner sharing on top of an AppComponent. builder() returns a
 * Factory whose create checks the AppComponent and constructs ComponentImpl, and ComponentImpl
 * does all wiring once in initialize. Six small providers forward to AppComponent getters,
 * ViewModelInitializerFactory combines them into one initializer, and getViewModelMap keys that
 * initializer by PartnerConnectedViewModel.class. ViewModelFactoryModule then turns the map into
 * the ViewModelProvider.Factory that getViewModelFactory returns. The initializer and the factory
 * are each wrapped in DoubleCheck, so each is built at most once per component.
 */
package app.partner.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.TrackEventUseCase;

import app.di2.AppComponent;

import app.partner2.PartnerEventSource;

import app.viewmodel4.ViewModelFactory;
import viewmodel.ViewModelFactoryModule;

import domain.partner.interactor.PartnerUsageGoalUseCase;
import domain.partner.interactor.RevokePartnerShareUseCase;
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase;
import domain.partner.interactor.SyncPartnerShareStatusUseCase;

import kotlin.jvm.functions.Function1;

import onboarding7.AppTheme;

import partner.connected.mvi.PartnerConnectedViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class ComponentFactory {
  public static PartnerShareComponent.Builder builder() {
    return new Factory();
  }

  private static final class ComponentImpl implements PartnerShareComponent {
    private final ComponentImpl componentImpl = this;

    /**
     * Kept only for getShareNavigator; each nested provider holds its own reference to the same
     * AppComponent.
     */
    private final AppComponent file;
    Provider<ViewModelProvider.Factory> viewModelStoreFactory;
    Provider<Function1<CreationExtras, ViewModel>> map;
    Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> getViewModelMap;
    Provider<ViewModelFactory> daggerViewModelFactory;
    Provider<SyncPartnerShareStatusUseCase> metadataFactory;
    Provider<SyncPartnerShareStatusOnShowUseCase> configFactory;
    Provider<RevokePartnerShareUseCase> viewModelFactory;
    Provider<TrackEventUseCase> tracker;
    Provider<PartnerEventSource> getProfileUseCaseProvider;
    Provider<PartnerUsageGoalUseCase> eventSourceFactory;

    ComponentImpl(AppComponent appComponent) {
      file = appComponent;
      initialize(appComponent);
    }

    /**
     * Order matters here: the six forwarding providers must exist before
     * ViewModelInitializerFactory.create receives them, and map must be assigned before
     * getViewModelMap reads it, or the map would hold a null provider.
     */
    private void initialize(final AppComponent appComponent) {
      metadataFactory = new SessionProvider(appComponent);
      configFactory = new UserProfileProvider(appComponent);
      viewModelFactory = new SettingsProvider(appComponent);
      tracker = new AnalyticsProvider(appComponent);
      getProfileUseCaseProvider = new RepositoryProvider(appComponent);
      eventSourceFactory = new ConfigProvider(appComponent);
      // DoubleCheck memoizes, so the initializer is built on the first get() and reused, and the
      // six dependencies are fetched from AppComponent once through this path.
      map = DoubleCheck.provider(ViewModelInitializerFactory.create(metadataFactory, configFactory, viewModelFactory, tracker, getProfileUseCaseProvider, eventSourceFactory));
      // Reads the map field at call time, which is why this line follows the assignment above.
      getViewModelMap = getViewModelMap(appComponent);
      // daggerViewModelFactory keeps the unwrapped provider while viewModelStoreFactory holds the
      // memoized one; the raw Provider cast lets a ViewModelFactory provider be stored as a
      // provider of ViewModelProvider.Factory.
      viewModelStoreFactory = DoubleCheck.provider((Provider) (daggerViewModelFactory = ViewModelFactoryModule.create(getViewModelMap)));
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      // Returns the same factory instance on every call to this component, because the provider is
      // DoubleCheck-wrapped.
      return viewModelStoreFactory.get();
    }

    @Override
    public AppTheme getShareNavigator() {
      // Not cached: each call asks AppComponent again, and checkNotNullFromComponent throws if it
      // returns null.
      return Preconditions.checkNotNullFromComponent(file.getThemeProvider());
    }

    MapFactory<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> getViewModelMap(AppComponent appComponent) {
      // builder(1) sizes the map for its single PartnerConnectedViewModel entry.
      MapFactory.Builder<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> mapBuilder = MapFactory.builder(1);
      mapBuilder.put(PartnerConnectedViewModel.class, map);
      return mapBuilder.build();
    }

    /**
     * Each of the six nested providers calls its matching AppComponent getter on every get(), with
     * no caching of its own; a null from AppComponent raises an exception through
     * checkNotNullFromComponent.
     */
    private static final class SessionProvider implements Provider<SyncPartnerShareStatusUseCase> {
      private final AppComponent file;

      SessionProvider(AppComponent appComponent) {
        file = appComponent;
      }

      @Override
      public SyncPartnerShareStatusUseCase get() {
        return Preconditions.checkNotNullFromComponent(file.getSyncPartnerShareStatusUseCase());
      }
    }

    private static final class UserProfileProvider implements Provider<SyncPartnerShareStatusOnShowUseCase> {
      private final AppComponent file;

      UserProfileProvider(AppComponent appComponent) {
        file = appComponent;
      }

      @Override
      public SyncPartnerShareStatusOnShowUseCase get() {
        return Preconditions.checkNotNullFromComponent(file.getSyncPartnerShareStatusOnShowUseCase());
      }
    }

    private static final class SettingsProvider implements Provider<RevokePartnerShareUseCase> {
      private final AppComponent file;

      SettingsProvider(AppComponent appComponent) {
        file = appComponent;
      }

      @Override
      public RevokePartnerShareUseCase get() {
        return Preconditions.checkNotNullFromComponent(file.getRevokePartnerShareUseCase());
      }
    }

    private static final class AnalyticsProvider implements Provider<TrackEventUseCase> {
      private final AppComponent file;

      AnalyticsProvider(AppComponent appComponent) {
        file = appComponent;
      }

      @Override
      public TrackEventUseCase get() {
        return Preconditions.checkNotNullFromComponent(file.getTrackEventUseCase());
      }
    }

    private static final class RepositoryProvider implements Provider<PartnerEventSource> {
      private final AppComponent file;

      RepositoryProvider(AppComponent appComponent) {
        file = appComponent;
      }

      @Override
      public PartnerEventSource get() {
        return Preconditions.checkNotNullFromComponent(file.getPartnerEventSource());
      }
    }

    private static final class ConfigProvider implements Provider<PartnerUsageGoalUseCase> {
      private final AppComponent file;

      ConfigProvider(AppComponent appComponent) {
        file = appComponent;
      }

      @Override
      public PartnerUsageGoalUseCase get() {
        return Preconditions.checkNotNullFromComponent(file.getPartnerUsageGoalUseCase());
      }
    }
  }

  /**
   * Each create call yields a new, independent ComponentImpl with its own memoized providers.
   */
  private static final class Factory implements
      PartnerShareComponent.Builder {
    @Override
    public PartnerShareComponent create(AppComponent appComponent) {
      // Fails fast on a null AppComponent before any wiring starts.
      Preconditions.checkNotNull(appComponent);
      return new ComponentImpl(appComponent);
    }

  }
}
