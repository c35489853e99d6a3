/*
 * Builds a new OrderViewModel on every get call. Its inputs are a HostDependency from a typed
 * factory plus a data contract, reducer and storage from untyped providers. The constructor only
 * stores the four sources; get reads them in order and passes them positionally.
 */
package app.otp;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderViewModelFactory implements Factory {

    public final HostDependencyFactory hostDependencyFactory;
    public final Provider dataContractProvider;
    public final Provider reducerProvider;
    public final Provider storageProvider;

    public OrderViewModelFactory(HostDependencyFactory hostDependencyFactory, Provider dataContractProvider, Provider reducerProvider, Provider storageProvider) {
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
        // Its inputs match PaymentViewModelFactory's exactly; only the view model class differs.
        return new OrderViewModel(hostDependency, sPayDataContract, sPaySdkReducer, sPayStorage);
    }
}
