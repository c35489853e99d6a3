/*
 * Assembles a BankListViewModel on each get call from five dependencies: a HostDependency and a
 * BankListRepository from typed factories, and a data contract, reducer and storage from untyped
 * providers. The constructor only stores these sources; get resolves each one in turn and hands
 * them to the view model.
 */
package app.otp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankListViewModelFactory implements Factory {

    public final HostDependencyFactory hostDependencyFactory;
    public final Provider dataContractProvider;
    public final BankListRepositoryFactory bankListRepositoryFactory;
    public final Provider reducerProvider;
    public final Provider storageProvider;

    public BankListViewModelFactory(HostDependencyFactory hostDependencyFactory, Provider dataContractProvider, BankListRepositoryFactory bankListRepositoryFactory, Provider reducerProvider, Provider storageProvider) {
        this.hostDependencyFactory = hostDependencyFactory;
        this.dataContractProvider = dataContractProvider;
        this.bankListRepositoryFactory = bankListRepositoryFactory;
        this.reducerProvider = reducerProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        HostDependency hostDependency = (HostDependency) this.hostDependencyFactory.get();
        SPayDataContract sPayDataContract = (SPayDataContract) this.dataContractProvider.get();
        BankListRepository bankListRepository = (BankListRepository) this.bankListRepositoryFactory.get();
        SPaySdkReducer sPaySdkReducer = (SPaySdkReducer) this.reducerProvider.get();
        SPayStorage sPayStorage = (SPayStorage) this.storageProvider.get();
        // Arguments follow the view model's parameter order. The three provider-sourced values are
        // checked only by their casts above, so swapped provider wiring fails as a
        // ClassCastException.
        return new BankListViewModel(hostDependency, sPayDataContract, bankListRepository, sPaySdkReducer, sPayStorage);
    }
}
