package ru.evtatia.sdk.kassa.payments.di.component;

import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.AlfapayConfirmation;
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.AlfapayRepository;
import ru.evtatia.sdk.kassa.payments.confirmation.bankCard.BankCardConfirmation;
import ru.evtatia.sdk.kassa.payments.confirmation.bankCard.BankCardRepository;
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberpayConfirmation;
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberpayRepository;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmation;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpRepository;
import ru.evtatia.sdk.kassa.payments.di.module.AlfapayApiModule;
import ru.evtatia.sdk.kassa.payments.di.module.AlfapayModule;
import ru.evtatia.sdk.kassa.payments.di.module.ApiModule;
import ru.evtatia.sdk.kassa.payments.di.module.BankCardApiModule;
import ru.evtatia.sdk.kassa.payments.di.module.BankCardModule;
import ru.evtatia.sdk.kassa.payments.di.module.CheckoutModule;
import ru.evtatia.sdk.kassa.payments.di.module.ConfirmationModule;
import ru.evtatia.sdk.kassa.payments.di.module.ContractModule;
import ru.evtatia.sdk.kassa.payments.di.module.OkHttpModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentApiProvider;
import ru.evtatia.sdk.kassa.payments.di.module.RetrofitModule;
import ru.evtatia.sdk.kassa.payments.di.module.SberpayModule;
import ru.evtatia.sdk.kassa.payments.di.module.SbpModule;
import ru.evtatia.sdk.kassa.payments.di.module.SuccessPaymentModule;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListRepository;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListViewModel;
import ru.evtatia.sdk.kassa.payments.payment.successPayment.SuccessPaymentFactory;
import ru.evtatia.sdk.kassa.payments.payment.successPayment.SuccessPaymentGateway;
import ru.evtatia.sdk.kassa.payments.payment.successPayment.SuccessPaymentInteractor;
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentRepository;
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentViewModel;

import yh0.c_2;
import yh0.d_2;
import yh0.e_2;
import yh0.j_2;

/**
 * Payment-flow graph built on top of the providers of {@link KassaComponent}.
 */
public final class PaymentSubcomponent {
  public final KassaComponent parentComponent;
  public final d_2 sbpConfirmation;
  public final d_2 sberpayConfirmation;
  public final d_2 alfapayConfirmation;
  public final j_2 bankListProvider;
  public final d_2 bankListComponent;
  public final d_2 bankCardConfirmation;
  public final d_2 successPaymentComponent;

  public PaymentSubcomponent(
      KassaComponent parentComponent,

      final SbpModule sbpModule,
      final ConfirmationModule confirmationModule,
      final SuccessPaymentFactory successPaymentFactory,
      final SberpayModule sberpayModule
  ) {
  this.parentComponent = parentComponent;
  // This is the same object as parentComponent.authorizerProvider, which the later chains read
  // directly. Every confirmation path therefore goes through one shared authorizer provider.
  j_2 authorizerProvider = this.parentComponent.authorizerProvider;
    // Each confirmation chain is built from the inside out. The inner module gets the authorizer,
    // the outer module gets the wrapped inner one, and the repository gets the outer. Module
    // instances are new for each subcomponent; only the parent's providers are shared.
    this.sbpConfirmation =
      e_2.a(new SbpConfirmation(
          new SbpRepository(
              c_2.c(new CheckoutModule(confirmationModule, c_2.c(new ContractModule(confirmationModule, authorizerProvider))))
          )
      ));
      this.sberpayConfirmation =
        e_2.a(new SberpayConfirmation(
            new SberpayRepository(
                c_2.c(new RetrofitModule(confirmationModule, c_2.c(new OkHttpModule(confirmationModule, this.parentComponent.authorizerProvider))))
            )
        ));
        this.alfapayConfirmation =
      e_2.a(new AlfapayConfirmation(
          new AlfapayRepository(
              c_2.c(new AlfapayApiModule(confirmationModule, c_2.c(new ApiModule(confirmationModule, this.parentComponent.authorizerProvider))))
          )
      ));
      // This is a different chain from parentComponent.bankListProvider, which the parent builds
      // from TimerModule. The two fields must not be swapped. Here PaymentApiProvider takes the
      // parent's invoice, settings and mapper providers, and SuccessPaymentModule adds the
      // authorizer.
      this.bankListProvider =
      c_2.c(new AlfapayModule(
          sbpModule,
          c_2.c(new SuccessPaymentModule(
              sbpModule,
              c_2.c(new PaymentApiProvider(
                  sbpModule,
                  this.parentComponent.invoiceProvider,
                  this.parentComponent.settingsProvider,
                  this.parentComponent.mapperProvider
              )),
              this.parentComponent.authorizerProvider))));
      this.bankListComponent =
        e_2.a(new BankListViewModel(new BankListRepository(this.parentComponent.retrofitProvider, bankListProvider)));
        // Unlike the three chains above, this chain takes sberpayModule, not confirmationModule.
        this.bankCardConfirmation =
            e_2.a(new BankCardConfirmation(
                    new BankCardRepository(
                            c_2.c(new BankCardApiModule(sberpayModule, c_2.c(new BankCardModule(sberpayModule, this.parentComponent.authorizerProvider))))
                    )
            ));
    j_2 threeDsProvider = this.parentComponent.threeDsProvider;
    // The gateway is built before the interactor, which takes it as input. The retrofit provider
    // below is the parent's, shared with BankListRepository.
    j_2 successPaymentGatewayProvider = c_2.c(new SuccessPaymentGateway(successPaymentFactory, threeDsProvider));
    j_2 successPaymentInteractorProvider = c_2.c(new SuccessPaymentInteractor(successPaymentFactory, successPaymentGatewayProvider));
    this.successPaymentComponent =
      e_2.a(new SuccessPaymentViewModel(
            new SuccessPaymentRepository(this.parentComponent.retrofitProvider, successPaymentInteractorProvider)
        ));
  }
}
