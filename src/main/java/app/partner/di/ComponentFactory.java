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

import yh0.c_2;
import yh0.g_2;
import yh0.i_2;
import yh0.j_2;

import java.util.Map;

/**
 * Entry point: the builder needs an AppComponent, and every partner-share dependency is read from
 * it.
 */
public final class ComponentFactory {
  public static PartnerShareComponent.Builder builder() {
    return new Factory();
  }

  /**
   * Wires the partner-share view models. PartnerConnectedViewModel is the only class it registers.
   */
  private static final class ComponentImpl implements PartnerShareComponent {
    private final ComponentImpl componentImpl = this;

    private final AppComponent file;
    j_2<ViewModelProvider.Factory> viewModelStoreFactory;
    j_2<Function1<CreationExtras, ViewModel>> map;
    j_2<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> getViewModelMap;
    j_2<ViewModelFactory> daggerViewModelFactory;
    j_2<SyncPartnerShareStatusUseCase> metadataFactory;
    j_2<SyncPartnerShareStatusOnShowUseCase> configFactory;
    j_2<RevokePartnerShareUseCase> viewModelFactory;
    j_2<TrackEventUseCase> tracker;
    j_2<PartnerEventSource> getProfileUseCaseProvider;
    j_2<PartnerUsageGoalUseCase> eventSourceFactory;

    /**
     * Keeps appComponent for getShareNavigator before the providers are wired.
     */
    ComponentImpl(AppComponent appComponent) {
      file = appComponent;
      initialize(appComponent);
    }

    /**
     * Order matters. The six providers must be set before they are captured below.
     */
    private void initialize(final AppComponent appComponent) {
      metadataFactory = new SessionProvider(appComponent);
      configFactory = new UserProfileProvider(appComponent);
      viewModelFactory = new SettingsProvider(appComponent);
      tracker = new AnalyticsProvider(appComponent);
      getProfileUseCaseProvider = new RepositoryProvider(appComponent);
      eventSourceFactory = new ConfigProvider(appComponent);
      // map must be assigned before getViewModelMap reads the field. Otherwise a null initializer
      // would be registered.
      map = c_2.c(ViewModelInitializerFactory.create(metadataFactory, configFactory, viewModelFactory, tracker, getProfileUseCaseProvider, eventSourceFactory));
      getViewModelMap = getViewModelMap(appComponent);
      // Built from the finished map, so it must come last.
      viewModelStoreFactory = c_2.c((j_2) (daggerViewModelFactory = ViewModelFactoryModule.create(getViewModelMap)));
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return viewModelStoreFactory.get();
    }

    /**
     * Asks appComponent on every call; nothing is stored.
     */
    @Override
    public AppTheme getShareNavigator() {
      return i_2.e(file.getThemeProvider());
    }

    /**
     * The map holds one entry. Any view model class not put here has no initializer.
     */
    g_2<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> getViewModelMap(AppComponent appComponent) {
      g_2.b_2<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> mapBuilder = g_2.b(1);
      mapBuilder.d(PartnerConnectedViewModel.class, map);
      return mapBuilder.b();
    }

    /**
     * Each nested provider below asks appComponent again on every get() and keeps no instance of
     * its own.
     */
    private static final class SessionProvider implements j_2<SyncPartnerShareStatusUseCase> {
      private final AppComponent file;

      SessionProvider(AppComponent appComponent) {
        file = appComponent;
      }

      @Override
      public SyncPartnerShareStatusUseCase get() {
        return i_2.e(file.getSyncPartnerShareStatusUseCase());
      }
    }

    private static final class UserProfileProvider implements j_2<SyncPartnerShareStatusOnShowUseCase> {
      private final AppComponent file;

      UserProfileProvider(AppComponent appComponent) {
        file = appComponent;
      }

      @Override
      public SyncPartnerShareStatusOnShowUseCase get() {
        return i_2.e(file.getSyncPartnerShareStatusOnShowUseCase());
      }
    }

    private static final class SettingsProvider implements j_2<RevokePartnerShareUseCase> {
      private final AppComponent file;

      SettingsProvider(AppComponent appComponent) {
        file = appComponent;
      }

      @Override
      public RevokePartnerShareUseCase get() {
        return i_2.e(file.getRevokePartnerShareUseCase());
      }
    }

    private static final class AnalyticsProvider implements j_2<TrackEventUseCase> {
      private final AppComponent file;

      AnalyticsProvider(AppComponent appComponent) {
        file = appComponent;
      }

      @Override
      public TrackEventUseCase get() {
        return i_2.e(file.getTrackEventUseCase());
      }
    }

    private static final class RepositoryProvider implements j_2<PartnerEventSource> {
      private final AppComponent file;

      RepositoryProvider(AppComponent appComponent) {
        file = appComponent;
      }

      @Override
      public PartnerEventSource get() {
        return i_2.e(file.getPartnerEventSource());
      }
    }

    private static final class ConfigProvider implements j_2<PartnerUsageGoalUseCase> {
      private final AppComponent file;

      ConfigProvider(AppComponent appComponent) {
        file = appComponent;
      }

      @Override
      public PartnerUsageGoalUseCase get() {
        return i_2.e(file.getPartnerUsageGoalUseCase());
      }
    }
  }

  private static final class Factory implements
      PartnerShareComponent.Builder {
    @Override
    public PartnerShareComponent create(AppComponent appComponent) {
      // Called before ComponentImpl captures appComponent.
      i_2.b(appComponent);
      return new ComponentImpl(appComponent);
    }

  }
}
