/*
 * Provides the creator function that builds a PartnerCodeViewModel from CreationExtras. It holds
 * six providers, and each get() pulls one value from each in a fixed order, hands them to
 * PartnerCodeViewModelFactory.instance.create and null-checks the result. ComponentFactory wraps
 * it in DoubleCheck, so in that wiring get() runs once per component.
 */
package di.component;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import analytics.TrackEventUseCase;

import kotlin.jvm.functions.Function1;

import domain.partner.interactor.GetPartnerStateUseCase;
import domain.partner.interactor.RevokePartnerInviteUseCase;
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase;
import domain.partner.interactor.SyncPartnerShareStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.partner2.PartnerEventSource;

/**
 * The product is a creator function, not a ViewModel; the ViewModel itself is built later, when
 * the function is applied to CreationExtras.
 */
public final class ViewModelProviderFactory implements Factory<Function1<CreationExtras, ViewModel>> {
  private final Provider<GetPartnerStateUseCase> sourceSupplier;

  private final Provider<SyncPartnerShareStatusUseCase> modelSupplier;

  private final Provider<SyncPartnerShareStatusOnShowUseCase> localSupplier;

  private final Provider<PartnerEventSource> serviceSupplier;

  private final Provider<RevokePartnerInviteUseCase> configSupplier;

  private final Provider<TrackEventUseCase> authSupplier;

  /**
   * Private; construction goes through create, which takes the providers in the same order as the
   * fields.
   */
  private ViewModelProviderFactory(Provider<GetPartnerStateUseCase> sourceProvider,
      Provider<SyncPartnerShareStatusUseCase> modelProvider,
      Provider<SyncPartnerShareStatusOnShowUseCase> localProvider,
      Provider<PartnerEventSource> serviceProvider,
      Provider<RevokePartnerInviteUseCase> configProvider,
      Provider<TrackEventUseCase> authProvider) {
    this.sourceSupplier = sourceProvider;
    this.modelSupplier = modelProvider;
    this.localSupplier = localProvider;
    this.serviceSupplier = serviceProvider;
    this.configSupplier = configProvider;
    this.authSupplier = authProvider;
  }

  public static ViewModelProviderFactory create(Provider<GetPartnerStateUseCase> sourceProvider,
      Provider<SyncPartnerShareStatusUseCase> modelProvider,
      Provider<SyncPartnerShareStatusOnShowUseCase> localProvider,
      Provider<PartnerEventSource> serviceProvider,
      Provider<RevokePartnerInviteUseCase> configProvider,
      Provider<TrackEventUseCase> authProvider) {
    return new ViewModelProviderFactory(sourceProvider, modelProvider, localProvider, serviceProvider, configProvider, authProvider);
  }

  /**
   * Static form for callers that already have the values; a null from create throws
   * NullPointerException via checkNotNullFromProvides.
   */
  public static Function1<CreationExtras, ViewModel> provideViewModelFactory(
      GetPartnerStateUseCase source, SyncPartnerShareStatusUseCase model,
      SyncPartnerShareStatusOnShowUseCase local, PartnerEventSource service,
      RevokePartnerInviteUseCase config, TrackEventUseCase auth) {
    return Preconditions.checkNotNullFromProvides(PartnerCodeViewModelFactory.instance.create(source, model, local, service, config, auth));
  }

  @Override
  public Function1<CreationExtras, ViewModel> get() {
    // Suppliers are read left to right, source first and auth last, and each is asked once per
    // call; with the AppComponent-backed providers that means six getter calls.
    return provideViewModelFactory(sourceSupplier.get(), modelSupplier.get(), localSupplier.get(), serviceSupplier.get(), configSupplier.get(), authSupplier.get());
  }
}
