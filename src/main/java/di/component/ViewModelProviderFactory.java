package di.component;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import analytics.TrackEventUseCase;

import kotlin.jvm.functions.Function1;

import domain.partner.interactor.GetPartnerStateUseCase;
import domain.partner.interactor.RevokePartnerInviteUseCase;
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase;
import domain.partner.interactor.SyncPartnerShareStatusUseCase;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

import app.partner2.PartnerEventSource;

/**
 * Supplies the factory for PartnerCodeViewModel, built from six partner and analytics
 * dependencies.
 */
public final class ViewModelProviderFactory implements d_2<Function1<CreationExtras, ViewModel>> {
  private final j_2<GetPartnerStateUseCase> sourceSupplier;

  private final j_2<SyncPartnerShareStatusUseCase> modelSupplier;

  private final j_2<SyncPartnerShareStatusOnShowUseCase> localSupplier;

  private final j_2<PartnerEventSource> serviceSupplier;

  private final j_2<RevokePartnerInviteUseCase> configSupplier;

  private final j_2<TrackEventUseCase> authSupplier;

  private ViewModelProviderFactory(j_2<GetPartnerStateUseCase> sourceProvider,
      j_2<SyncPartnerShareStatusUseCase> modelProvider,
      j_2<SyncPartnerShareStatusOnShowUseCase> localProvider,
      j_2<PartnerEventSource> serviceProvider,
      j_2<RevokePartnerInviteUseCase> configProvider,
      j_2<TrackEventUseCase> authProvider) {
    this.sourceSupplier = sourceProvider;
    this.modelSupplier = modelProvider;
    this.localSupplier = localProvider;
    this.serviceSupplier = serviceProvider;
    this.configSupplier = configProvider;
    this.authSupplier = authProvider;
  }

  /**
   * The constructor is private, so create is the only way to get an instance.
   */
  public static ViewModelProviderFactory create(j_2<GetPartnerStateUseCase> sourceProvider,
      j_2<SyncPartnerShareStatusUseCase> modelProvider,
      j_2<SyncPartnerShareStatusOnShowUseCase> localProvider,
      j_2<PartnerEventSource> serviceProvider,
      j_2<RevokePartnerInviteUseCase> configProvider,
      j_2<TrackEventUseCase> authProvider) {
    return new ViewModelProviderFactory(sourceProvider, modelProvider, localProvider, serviceProvider, configProvider, authProvider);
  }

  /**
   * Static so the same construction can run without an instance. Arguments reach
   * PartnerCodeViewModelFactory.instance in exactly this order.
   */
  public static Function1<CreationExtras, ViewModel> provideViewModelFactory(
      GetPartnerStateUseCase source, SyncPartnerShareStatusUseCase model,
      SyncPartnerShareStatusOnShowUseCase local, PartnerEventSource service,
      RevokePartnerInviteUseCase config, TrackEventUseCase auth) {
    return i_2.f(PartnerCodeViewModelFactory.instance.create(source, model, local, service, config, auth));
  }

  @Override
  public Function1<CreationExtras, ViewModel> get() {
    // All six suppliers are asked again on every get(). Each parameter has a distinct type, so a
    // swapped argument fails to compile.
    return provideViewModelFactory(sourceSupplier.get(), modelSupplier.get(), localSupplier.get(), serviceSupplier.get(), configSupplier.get(), authSupplier.get());
  }
}
