/*
 * Builds a Dagger-style component that turns an AppComponent into a ViewModelProvider.Factory able
 * to create PartnerCodeViewModel. The builder takes the AppComponent, and ComponentImpl wires six
 * providers that read partner use cases, an event source and the event tracker from it. Those feed
 * ViewModelProviderFactory, whose Function1 creator is cached by DoubleCheck and placed in a
 * one-entry map keyed by PartnerCodeViewModel.class. ViewModelFactoryModule wraps that map in a
 * ViewModelFactory, which is cached again, so getViewModelFactory hands back the same instance on
 * every call.
 */
package di.component;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.TrackEventUseCase;

import java.util.Map;

import domain.partner.interactor.GetPartnerStateUseCase;
import domain.partner.interactor.RevokePartnerInviteUseCase;
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase;
import domain.partner.interactor.SyncPartnerShareStatusUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di2.AppComponent;

import app.partner2.PartnerEventSource;
import app.partnercode.PartnerCodeViewModel;

import onboarding7.AppTheme;

import app.viewmodel4.ViewModelFactory;
import viewmodel.ViewModelFactoryModule;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ComponentFactory {
  /**
   * Each call returns a new builder, and each component it builds keeps its own cached creator and
   * factory.
   */
  public static Component.Builder builder() {
    return new ComponentBuilderImpl();
  }

  /**
   * The only step is appComponent, which both takes the dependency and returns the built
   * component, so there is no separate build call.
   */
  private static final class ComponentBuilderImpl implements Component.Builder {
    @Override
    public Component appComponent(AppComponent appComponent) {
      // The AppComponent is passed to Preconditions.checkNotNull before anything is built from it.
      Preconditions.checkNotNull(appComponent);
      return new ComponentImpl(appComponent);
    }
  }

  private static final class ComponentImpl implements Component {
    /**
     * Kept after construction only for getWorkManager; the other getters go through the providers
     * set up in initialize.
     */
    private final AppComponent dependencies;

    private final ComponentImpl self = this;

    /**
     * DoubleCheck-cached creator for PartnerCodeViewModel, which is also stored as the map's only
     * value.
     */
    Provider<Function1<CreationExtras, ViewModel>> viewModelFactoryProvider;

    Provider<GetPartnerStateUseCase> sourceProvider;

    Provider<SyncPartnerShareStatusUseCase> modelProvider;

    Provider<SyncPartnerShareStatusOnShowUseCase> localProvider;

    Provider<PartnerEventSource> serviceProvider;

    Provider<RevokePartnerInviteUseCase> configProvider;

    Provider<TrackEventUseCase> authProvider;

    /**
     * Maps a ViewModel class to its creator; after initialize it holds the single
     * PartnerCodeViewModel entry.
     */
    Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> viewModelMapProvider;

    Provider<ViewModelProvider.Factory> viewModelFactory;

    Provider<ViewModelFactory> factoryProvider;

    /**
     * initialize must finish before any getter runs, because every provider field starts out null.
     */
    ComponentImpl(AppComponent appComponentParam) {
      this.dependencies = appComponentParam;
      initialize(appComponentParam);
    }

    private void initialize(final AppComponent appComponentParam) {
      this.sourceProvider = new SourceProvider(appComponentParam);
      this.modelProvider = new ModelProvider(appComponentParam);
      this.localProvider = new LocalProvider(appComponentParam);
      this.serviceProvider = new ServiceProvider(appComponentParam);
      this.configProvider = new ConfigProvider(appComponentParam);
      this.authProvider = new AuthProvider(appComponentParam);
      // Wrapped in DoubleCheck, the first get() builds the creator from the six providers and
      // later calls reuse it, so the AppComponent's use-case getters are asked only once for this
      // creator.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelProviderFactory.create(sourceProvider, modelProvider, localProvider, serviceProvider, configProvider, authProvider));
      // Must run after the line above: createViewModelMap reads viewModelFactoryProvider, and if
      // the two were swapped the map would hold a null provider. The assignment inside the call
      // also stores the map provider in its field.
      this.factoryProvider = ViewModelFactoryModule.create(viewModelMapProvider = createViewModelMap(appComponentParam));
      // The raw cast lets the ViewModelFactory provider fill the
      // Provider<ViewModelProvider.Factory> field. DoubleCheck makes the factory a single instance
      // per component.
      this.viewModelFactory = DoubleCheck.provider((Provider) factoryProvider);
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      // Calls go through viewModelFactory, the DoubleCheck.provider-wrapped factoryProvider, not through
      // factoryProvider directly.
      return viewModelFactory.get();
    }

    @Override
    public AppTheme getWorkManager() {
      // Passes the AppComponent's theme provider straight through; a null return throws
      // NullPointerException from checkNotNullFromComponent instead of reaching the caller.
      return Preconditions.checkNotNullFromComponent(dependencies.getThemeProvider());
    }

    /**
     * The map's only value is viewModelFactoryProvider as it stands when this runs, so this must
     * be called after that field is set.
     */
    MapFactory<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> createViewModelMap(
          AppComponent appComponentParam) {
      // The 1 is the expected entry count for the single put below.
      MapFactory.Builder builder = MapFactory.builder(1);
      // The value is the provider itself, so nothing is built here; the creator is only obtained
      // when the map's values are requested.
      builder.put(PartnerCodeViewModel.class, viewModelFactoryProvider);
      return builder.build();
    }

    /**
     * Each provider below holds just the AppComponent, asks it again on every get(), and passes
     * the result through Preconditions.checkNotNullFromComponent.
     */
    private static final class SourceProvider implements Provider<GetPartnerStateUseCase> {
      private final AppComponent appComponent;

      SourceProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public GetPartnerStateUseCase get() {
        // A null from the AppComponent getter throws NullPointerException here instead of reaching
        // ViewModelProviderFactory.
        return Preconditions.checkNotNullFromComponent(appComponent.getGetPartnerStateUseCase());
      }
    }

    private static final class ModelProvider implements Provider<SyncPartnerShareStatusUseCase> {
      private final AppComponent appComponent;

      ModelProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public SyncPartnerShareStatusUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSyncPartnerShareStatusUseCase());
      }
    }

    private static final class LocalProvider implements Provider<SyncPartnerShareStatusOnShowUseCase> {
      private final AppComponent appComponent;

      LocalProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public SyncPartnerShareStatusOnShowUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSyncPartnerShareStatusOnShowUseCase());
      }
    }

    private static final class ServiceProvider implements Provider<PartnerEventSource> {
      private final AppComponent appComponent;

      ServiceProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public PartnerEventSource get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPartnerEventSource());
      }
    }

    private static final class ConfigProvider implements Provider<RevokePartnerInviteUseCase> {
      private final AppComponent appComponent;

      ConfigProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public RevokePartnerInviteUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRevokePartnerInviteUseCase());
      }
    }

    private static final class AuthProvider implements Provider<TrackEventUseCase> {
      private final AppComponent appComponent;

      AuthProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public TrackEventUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getTrackEventUseCase());
      }
    }
  }
}
