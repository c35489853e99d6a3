package app.otp;

import nj0.a_2;

import yh0.d_2;

/**
 * Builds a new OrderViewModel on every get() from the same four providers the payment factory
 * uses. Scoping is left to the providers.
 */
public final class OrderViewModelFactory implements d_2 {

    public final HostDependencyFactory hostDependencyFactory;
    public final a_2 dataContractProvider;
    public final a_2 reducerProvider;
    public final a_2 storageProvider;

    public OrderViewModelFactory(HostDependencyFactory hostDependencyFactory, a_2 dataContractProvider, a_2 reducerProvider, a_2 storageProvider) {
        this.hostDependencyFactory = hostDependencyFactory;
        this.dataContractProvider = dataContractProvider;
        this.reducerProvider = reducerProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // A mismatched provider type throws ClassCastException, and the providers after it are
        // then never queried.
        HostDependency hostDependency = (HostDependency) this.hostDependencyFactory.get();
        SPayDataContract sPayDataContract = (SPayDataContract) this.dataContractProvider.get();
        SPaySdkReducer sPaySdkReducer = (SPaySdkReducer) this.reducerProvider.get();
        SPayStorage sPayStorage = (SPayStorage) this.storageProvider.get();
        return new OrderViewModel(hostDependency, sPayDataContract, sPaySdkReducer, sPayStorage);
    }
}
