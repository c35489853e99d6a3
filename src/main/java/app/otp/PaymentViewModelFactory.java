package app.otp;

import nj0.a_2;

import yh0.d_2;

/**
 * Builds a new PaymentViewModel on every get(). Whether the four dependencies are shared between
 * view models depends on the providers, not on this factory.
 */
public final class PaymentViewModelFactory implements d_2 {

    public final HostDependencyFactory hostDependencyFactory;
    public final a_2 dataContractProvider;
    public final a_2 reducerProvider;
    public final a_2 storageProvider;

    public PaymentViewModelFactory(HostDependencyFactory hostDependencyFactory, a_2 dataContractProvider, a_2 reducerProvider, a_2 storageProvider) {
        this.hostDependencyFactory = hostDependencyFactory;
        this.dataContractProvider = dataContractProvider;
        this.reducerProvider = reducerProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // A provider that returns another type throws ClassCastException here, and the providers
        // after it are not called.
        HostDependency hostDependency = (HostDependency) this.hostDependencyFactory.get();
        SPayDataContract sPayDataContract = (SPayDataContract) this.dataContractProvider.get();
        SPaySdkReducer sPaySdkReducer = (SPaySdkReducer) this.reducerProvider.get();
        SPayStorage sPayStorage = (SPayStorage) this.storageProvider.get();
        return new PaymentViewModel(hostDependency, sPayDataContract, sPaySdkReducer, sPayStorage);
    }
}
