/*
 * Builds the payment-flow objects from the parent KassaComponent's providers plus four further
 * arguments. The SBP, Sberpay, Alfapay and bank card chains share one shape: an inner DoubleCheck
 * provider over a module and the parent's authorizerProvider, then an outer DoubleCheck provider
 * over that. A repository takes the outer provider, and the confirmation object built on it is
 * wrapped by InstanceFactory.create. Unlike the parent, the repositories, confirmations and view
 * models are created eagerly in the constructor, so each Factory field returns one prebuilt
 * object; only the providers inside them resolve lazily.
 */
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

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Payment-flow graph built on top of the providers of {@link KassaComponent}.
 */
public final class PaymentSubcomponent {
  /**
   * Source of every parent provider used below; a null parent throws NullPointerException on the
   * first read of its fields.
   */
  public final KassaComponent parentComponent;
  public final Factory sbpConfirmation;
  public final Factory sberpayConfirmation;
  public final Factory alfapayConfirmation;
  /**
   * The only field that is a cached Provider rather than an InstanceFactory around a prebuilt
   * object; bankListComponent also receives it.
   */
  public final Provider bankListProvider;
  public final Factory bankListComponent;
  public final Factory bankCardConfirmation;
  public final Factory successPaymentComponent;

  public PaymentSubcomponent(
      KassaComponent parentComponent,

      final SbpModule sbpModule,
      final ConfirmationModule confirmationModule,
      final SuccessPaymentFactory successPaymentFactory,
      final SberpayModule sberpayModule
  ) {
  this.parentComponent = parentComponent;
  // Local alias of the parent's authorizerProvider; the later chains read the same field directly,
  // so all four confirmations share one cached authorizer provider.
  Provider authorizerProvider = this.parentComponent.authorizerProvider;
    // ContractModule's provider is built first and handed to CheckoutModule, and each DoubleCheck
    // wrapper keeps its own cached value.
    this.sbpConfirmation =
      InstanceFactory.create(new SbpConfirmation(
          new SbpRepository(
              DoubleCheck.provider(new CheckoutModule(confirmationModule, DoubleCheck.provider(new ContractModule(confirmationModule, authorizerProvider))))
          )
      ));
      this.sberpayConfirmation =
        InstanceFactory.create(new SberpayConfirmation(
            new SberpayRepository(
                DoubleCheck.provider(new RetrofitModule(confirmationModule, DoubleCheck.provider(new OkHttpModule(confirmationModule, this.parentComponent.authorizerProvider))))
            )
        ));
        this.alfapayConfirmation =
      InstanceFactory.create(new AlfapayConfirmation(
          new AlfapayRepository(
              DoubleCheck.provider(new AlfapayApiModule(confirmationModule, DoubleCheck.provider(new ApiModule(confirmationModule, this.parentComponent.authorizerProvider))))
          )
      ));
      // Three cached layers, all built with sbpModule: PaymentApiProvider over the parent's
      // invoice, settings and mapper providers, then SuccessPaymentModule adding
      // authorizerProvider, then AlfapayModule on top.
      this.bankListProvider =
      DoubleCheck.provider(new AlfapayModule(
          sbpModule,
          DoubleCheck.provider(new SuccessPaymentModule(
              sbpModule,
              DoubleCheck.provider(new PaymentApiProvider(
                  sbpModule,
                  this.parentComponent.invoiceProvider,
                  this.parentComponent.settingsProvider,
                  this.parentComponent.mapperProvider
              )),
              this.parentComponent.authorizerProvider))));
      // Created here rather than on demand, so BankListRepository receives the parent's
      // retrofitProvider and bankListProvider at construction.
      this.bankListComponent =
        InstanceFactory.create(new BankListViewModel(new BankListRepository(this.parentComponent.retrofitProvider, bankListProvider)));
        // Same shape as the other confirmations, but its two modules are built from sberpayModule
        // instead of confirmationModule.
        this.bankCardConfirmation =
            InstanceFactory.create(new BankCardConfirmation(
                    new BankCardRepository(
                            DoubleCheck.provider(new BankCardApiModule(sberpayModule, DoubleCheck.provider(new BankCardModule(sberpayModule, this.parentComponent.authorizerProvider))))
                    )
            ));
    Provider threeDsProvider = this.parentComponent.threeDsProvider;
    // The gateway must be created before the interactor on the next line, which takes it; both are
    // built with successPaymentFactory.
    Provider successPaymentGatewayProvider = DoubleCheck.provider(new SuccessPaymentGateway(successPaymentFactory, threeDsProvider));
    Provider successPaymentInteractorProvider = DoubleCheck.provider(new SuccessPaymentInteractor(successPaymentFactory, successPaymentGatewayProvider));
    // Mirrors the bank-list wiring: the parent's retrofitProvider plus a locally built provider,
    // wrapped in a repository and an eagerly created view model.
    this.successPaymentComponent =
      InstanceFactory.create(new SuccessPaymentViewModel(
            new SuccessPaymentRepository(this.parentComponent.retrofitProvider, successPaymentInteractorProvider)
        ));
  }
}
