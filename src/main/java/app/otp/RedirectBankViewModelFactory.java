package app.otp;

import yh0.d_2;

import nj0.a_2;

/**
 * Works like the payment view model factories, plus a BankInfoDependency that is fetched last and
 * passed last to RedirectBankViewModel.
 */
public final class RedirectBankViewModelFactory implements d_2 {

    public final HostDependencyFactory hostDependencyFactory;
    public final a_2 dataContractProvider;
    public final a_2 reducerProvider;
    public final a_2 storageProvider;
    public final a_2 bankInfoProvider;

    public RedirectBankViewModelFactory(HostDependencyFactory hostDependencyFactory, a_2 dataContractProvider, a_2 reducerProvider,
                     a_2 storageProvider, a_2 bankInfoProvider) {
        this.hostDependencyFactory = hostDependencyFactory;
        this.dataContractProvider = dataContractProvider;
        this.reducerProvider = reducerProvider;
        this.storageProvider = storageProvider;
        this.bankInfoProvider = bankInfoProvider;
    }

    @Override
    public final Object get() {
        // Each get() calls every provider again, so scoping is decided by the providers rather
        // than by this factory.
        HostDependency hostDependency = (HostDependency) this.hostDependencyFactory.get();
        SPayDataContract sPayDataContract = (SPayDataContract) this.dataContractProvider.get();
        SPaySdkReducer sPaySdkReducer = (SPaySdkReducer) this.reducerProvider.get();
        SPayStorage sPayStorage = (SPayStorage) this.storageProvider.get();
        BankInfoDependency bankInfoDependency = (BankInfoDependency) this.bankInfoProvider.get();
        return new RedirectBankViewModel(hostDependency, sPayDataContract, sPaySdkReducer, sPayStorage, bankInfoDependency);
    }
}
