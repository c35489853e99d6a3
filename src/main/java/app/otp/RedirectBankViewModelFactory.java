/*
 * Builds a new RedirectBankViewModel on every get call. It reads the same four sources as
 * OrderViewModelFactory (a HostDependency factory plus data contract, reducer and storage
 * providers) and adds a fifth provider for BankInfoDependency. get reads them in constructor order
 * and passes them positionally.
 */
package app.otp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedirectBankViewModelFactory implements Factory {

    public final HostDependencyFactory hostDependencyFactory;
    public final Provider dataContractProvider;
    public final Provider reducerProvider;
    public final Provider storageProvider;
    public final Provider bankInfoProvider;

    public RedirectBankViewModelFactory(HostDependencyFactory hostDependencyFactory, Provider dataContractProvider, Provider reducerProvider,
                     Provider storageProvider, Provider bankInfoProvider) {
        this.hostDependencyFactory = hostDependencyFactory;
        this.dataContractProvider = dataContractProvider;
        this.reducerProvider = reducerProvider;
        this.storageProvider = storageProvider;
        this.bankInfoProvider = bankInfoProvider;
    }

    @Override
    public final Object get() {
        HostDependency hostDependency = (HostDependency) this.hostDependencyFactory.get();
        SPayDataContract sPayDataContract = (SPayDataContract) this.dataContractProvider.get();
        SPaySdkReducer sPaySdkReducer = (SPaySdkReducer) this.reducerProvider.get();
        SPayStorage sPayStorage = (SPayStorage) this.storageProvider.get();
        // The bank info provider is untyped, like three of the others, so its wiring is checked
        // only by this cast at run time.
        BankInfoDependency bankInfoDependency = (BankInfoDependency) this.bankInfoProvider.get();
        return new RedirectBankViewModel(hostDependency, sPayDataContract, sPaySdkReducer, sPayStorage, bankInfoDependency);
    }
}
