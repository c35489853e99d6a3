/*
 * A singleton holder of one factory method. create takes the six dependencies of the partner-code
 * screen and returns an initializer lambda for the view model.
 */
package di.component;

import analytics.TrackEventUseCase;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.partner2.PartnerEventSource;
import app.partnercode.PartnerCodeViewModel;
import domain.partner.interactor.GetPartnerStateUseCase;
import domain.partner.interactor.RevokePartnerInviteUseCase;
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase;
import domain.partner.interactor.SyncPartnerShareStatusUseCase;
import kotlin.jvm.functions.Function1;

/**
 * Module that gives the partner-code screen its view model initializer. Each call of the returned
 * function builds a new PartnerCodeViewModel from the same use case instances.
 */
public final class PartnerCodeViewModelFactory {
  /**
   * The single instance is created eagerly, and the private constructor keeps it the only one.
   */
  public static final PartnerCodeViewModelFactory instance = new PartnerCodeViewModelFactory();

  private PartnerCodeViewModelFactory() {
  }

  public Function1<CreationExtras, ViewModel> create(
      GetPartnerStateUseCase getPartnerStateUseCase,
      SyncPartnerShareStatusUseCase syncPartnerShareStatusUseCase,
      SyncPartnerShareStatusOnShowUseCase syncPartnerShareStatusOnShowUseCase,
      PartnerEventSource partnerRealtimeService,
      RevokePartnerInviteUseCase revokePartnerInviteUseCase,
      TrackEventUseCase trackEventUseCase) {
    // The extras argument is never read, so the view model gets no per-creation data from it. The
    // six arguments reach the constructor in the order received.
    return extras -> new PartnerCodeViewModel(getPartnerStateUseCase, syncPartnerShareStatusUseCase,
        syncPartnerShareStatusOnShowUseCase, partnerRealtimeService, revokePartnerInviteUseCase,
        trackEventUseCase);
  }
}
