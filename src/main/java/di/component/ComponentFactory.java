package di.component;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.TrackEventUseCase;

import java.util.Map;

import domain.partner.interactor.GetPartnerStateUseCase;
import domain.partner.interactor.RevokePartnerInviteUseCase;
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase;
import domain.partner.interactor.SyncPartnerShareStatusUseCase;

import yh0.c_2;
import yh0.g_2;
import yh0.i_2;
import yh0.j_2;

import app.di2.AppComponent;

import app.partner2.PartnerEventSource;
import app.partnercode.PartnerCodeViewModel;

import onboarding7.AppTheme;

import app.viewmodel4.ViewModelFactory;
import viewmodel.ViewModelFactoryModule;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Entry point for building the component. The only Builder implementation hands out a
 * ComponentImpl.
 */
public final class ComponentFactory {
  public static Component.Builder builder() {
    return new ComponentBuilderImpl();
  }

  private static final class ComponentBuilderImpl implements Component.Builder {
    @Override
    public Component appComponent(AppComponent appComponent) {
      // The AppComponent is passed to i_2.b before anything is built from it.
      i_2.b(appComponent);
      return new ComponentImpl(appComponent);
    }
  }

  /**
   * Every dependency comes from the AppComponent given at build time. The providers below read it
   * on each get().
   */
  private static final class ComponentImpl implements Component {
    private final AppComponent dependencies;

    private final ComponentImpl self = this;

    j_2<Function1<CreationExtras, ViewModel>> viewModelFactoryProvider;

    j_2<GetPartnerStateUseCase> sourceProvider;

    j_2<SyncPartnerShareStatusUseCase> modelProvider;

    j_2<SyncPartnerShareStatusOnShowUseCase> localProvider;

    j_2<PartnerEventSource> serviceProvider;

    j_2<RevokePartnerInviteUseCase> configProvider;

    j_2<TrackEventUseCase> authProvider;

    j_2<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> viewModelMapProvider;

    j_2<ViewModelProvider.Factory> viewModelFactory;

    j_2<ViewModelFactory> factoryProvider;

    ComponentImpl(AppComponent appComponentParam) {
      this.dependencies = appComponentParam;
      initialize(appComponentParam);
    }

    /**
     * Order matters here. createViewModelMap reads viewModelFactoryProvider when it is called, so
     * that field must be set first; if the two lines are swapped, the map holds null for
     * PartnerCodeViewModel.
     */
    private void initialize(final AppComponent appComponentParam) {
      // All six providers must exist before ViewModelProviderFactory.create captures them on the
      // next lines.
      this.sourceProvider = new SourceProvider(appComponentParam);
      this.modelProvider = new ModelProvider(appComponentParam);
      this.localProvider = new LocalProvider(appComponentParam);
      this.serviceProvider = new ServiceProvider(appComponentParam);
      this.configProvider = new ConfigProvider(appComponentParam);
      this.authProvider = new AuthProvider(appComponentParam);
      this.viewModelFactoryProvider = c_2.c(ViewModelProviderFactory.create(sourceProvider, modelProvider, localProvider, serviceProvider, configProvider, authProvider));
      // This call also stores the map in viewModelMapProvider as a side effect.
      this.factoryProvider = ViewModelFactoryModule.create(viewModelMapProvider = createViewModelMap(appComponentParam));
      this.viewModelFactory = c_2.c((j_2) factoryProvider);
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      // Calls go through viewModelFactory, the c_2.c-wrapped factoryProvider, not through
      // factoryProvider directly.
      return viewModelFactory.get();
    }

    @Override
    public AppTheme getWorkManager() {
      // Read from dependencies on every call; nothing is kept in this component.
      return i_2.e(dependencies.getThemeProvider());
    }

    g_2<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> createViewModelMap(
          AppComponent appComponentParam) {
      // PartnerCodeViewModel is the only class registered. A view model class missing from this
      // map has no entry in the factory built from it.
      g_2.b_2 builder = g_2.b(1);
      builder.d(PartnerCodeViewModel.class, viewModelFactoryProvider);
      return builder.b();
    }

    /**
     * Each provider below holds just the AppComponent, asks it again on every get(), and passes
     * the result through i_2.e.
     */
    private static final class SourceProvider implements j_2<GetPartnerStateUseCase> {
      private final AppComponent appComponent;

      SourceProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public GetPartnerStateUseCase get() {
        return i_2.e(appComponent.getGetPartnerStateUseCase());
      }
    }

    private static final class ModelProvider implements j_2<SyncPartnerShareStatusUseCase> {
      private final AppComponent appComponent;

      ModelProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public SyncPartnerShareStatusUseCase get() {
        return i_2.e(appComponent.getSyncPartnerShareStatusUseCase());
      }
    }

    private static final class LocalProvider implements j_2<SyncPartnerShareStatusOnShowUseCase> {
      private final AppComponent appComponent;

      LocalProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public SyncPartnerShareStatusOnShowUseCase get() {
        return i_2.e(appComponent.getSyncPartnerShareStatusOnShowUseCase());
      }
    }

    private static final class ServiceProvider implements j_2<PartnerEventSource> {
      private final AppComponent appComponent;

      ServiceProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public PartnerEventSource get() {
        return i_2.e(appComponent.getPartnerEventSource());
      }
    }

    private static final class ConfigProvider implements j_2<RevokePartnerInviteUseCase> {
      private final AppComponent appComponent;

      ConfigProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public RevokePartnerInviteUseCase get() {
        return i_2.e(appComponent.getRevokePartnerInviteUseCase());
      }
    }

    private static final class AuthProvider implements j_2<TrackEventUseCase> {
      private final AppComponent appComponent;

      AuthProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public TrackEventUseCase get() {
        return i_2.e(appComponent.getTrackEventUseCase());
      }
    }
  }
}
