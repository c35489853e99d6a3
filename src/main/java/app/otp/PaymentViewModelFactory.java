/*
 * Builds a new PaymentViewModel on every get call. Its inputs are a HostDependency from a typed
 * factory plus a data contract, reducer and storage, read from untyped providers in that order.
 */
package app.otp;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaymentViewModelFactory implements Factory {

    public final HostDependencyFactory hostDependencyFactory;
    public final Provider dataContractProvider;
    public final Provider reducerProvider;
    public final Provider storageProvider;

    public PaymentViewModelFactory(HostDependencyFactory hostDependencyFactory, Provider dataContractProvider, Provider reducerProvider, Provider storageProvider) {
        this.hostDependencyFactory = hostDependencyFactory;
        this.dataContractProvider = dataContractProvider;
        this.reducerProvider = reducerProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        HostDependency hostDependency = (HostDependency) this.hostDependencyFactory.get();
        SPayDataContract sPayDataContract = (SPayDataContract) this.dataContractProvider.get();
        SPaySdkReducer sPaySdkReducer = (SPaySdkReducer) this.reducerProvider.get();
        SPayStorage sPayStorage = (SPayStorage) this.storageProvider.get();
        // The results of the three providers are checked only by the casts above, so swapped
        // wiring fails at run time with a ClassCastException.
        return new PaymentViewModel(hostDependency, sPayDataContract, sPaySdkReducer, sPayStorage);
    }
}
