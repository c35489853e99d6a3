/*
 * Builds a BindingPayViewModel on each get call from nine collaborators. Eight come from the
 * stored providers and typed factories, read in field order; the ninth, a DispatcherProvider, is
 * created inside get. The constructor only stores the sources, and get caches nothing. Every call
 * therefore yields a new view model, and each dependency is new or shared according to how its
 * source behaves.
 */
package app.otp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingPayViewModelFactory implements Factory {

    /**
     * Typed factories like this one are called directly, but their results are still cast in get,
     * because the raw Factory.get returns Object.
     */
    public final HostDependencyFactory hostDependencyFactory;
    /**
     * This and the next two untyped providers are checked only by the casts in get, so swapped
     * wiring surfaces as a ClassCastException.
     */
    public final Provider dataContractProvider;
    public final Provider reducerProvider;
    public final Provider storageProvider;
    public final PaymentTokenRepositoryFactory paymentTokenRepositoryFactory;
    public final BindingRepositoryFactory bindingRepositoryFactory;
    public final ClientLoggerFactory clientLoggerFactory;
    public final AnalyticsTrackerFactory analyticsTrackerFactory;

    public BindingPayViewModelFactory(HostDependencyFactory hostDependencyFactory, Provider dataContractProvider, Provider reducerProvider,
                      Provider storageProvider, PaymentTokenRepositoryFactory paymentTokenRepositoryFactory, BindingRepositoryFactory bindingRepositoryFactory,
                      ClientLoggerFactory clientLoggerFactory, AnalyticsTrackerFactory analyticsTrackerFactory, DispatcherProviderFactory dispatcherProviderFactory) {
        this.hostDependencyFactory = hostDependencyFactory;
        this.dataContractProvider = dataContractProvider;
        this.reducerProvider = reducerProvider;
        this.storageProvider = storageProvider;
        this.paymentTokenRepositoryFactory = paymentTokenRepositoryFactory;
        this.bindingRepositoryFactory = bindingRepositoryFactory;
        this.clientLoggerFactory = clientLoggerFactory;
        this.analyticsTrackerFactory = analyticsTrackerFactory;
    }

    @Override
    public final Object get() {
        HostDependency hostDependency = (HostDependency) this.hostDependencyFactory.get();
        SPayDataContract sPayDataContract = (SPayDataContract) this.dataContractProvider.get();
        SPaySdkReducer sPaySdkReducer = (SPaySdkReducer) this.reducerProvider.get();
        SPayStorage sPayStorage = (SPayStorage) this.storageProvider.get();
        PaymentTokenRepository paymentTokenRepository = (PaymentTokenRepository) this.paymentTokenRepositoryFactory.get();
        BindingRepository bindingRepository = (BindingRepository) this.bindingRepositoryFactory.get();
        ClientLogger clientLogger = (ClientLogger) this.clientLoggerFactory.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.analyticsTrackerFactory.get();

        // Built fresh on every call and passed through Preconditions.checkNotNullFromProvides, rather than taken from a stored
        // provider like the other dependencies.
        DispatcherProvider dispatcherProvider = Preconditions.checkNotNullFromProvides(new DispatcherProvider());

        // Arguments are passed positionally in the view model's parameter order. If any
        // collaborator's get throws earlier, no view model is built.
        return new BindingPayViewModel(hostDependency, sPayDataContract, sPaySdkReducer, sPayStorage,
                paymentTokenRepository, bindingRepository, clientLogger, analyticsTracker,
                dispatcherProvider);
    }
}
