package app.viewmodel.factory2;

import app.onboarding4.GetProfileUseCase;

import di.Guards;
import di.Provider;
import di.SupplierComponent;

import domain.billing.ProfilePriceLookup;

/**
 * Supplies a ProfilePriceLookup, not a presenter. The module builds it from a GetProfileUseCase.
 */
public final class ModulePresenterFactory implements SupplierComponent<ProfilePriceLookup> {
    private final ViewModelModule module;
    private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

    private ModulePresenterFactory(ViewModelModule module,
            Provider<GetProfileUseCase> getProfileUseCaseProvider) {
        this.module = module;
        this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    }

    public static ModulePresenterFactory create(ViewModelModule module,
            Provider<GetProfileUseCase> getProfileUseCaseProvider) {
        return new ModulePresenterFactory(module, getProfileUseCaseProvider);
    }

    public static ProfilePriceLookup provideInstance(ViewModelModule module,
            GetProfileUseCase getProfileUseCase) {
        return Guards.checkNotNull(module.provideProfilePriceLookup(getProfileUseCase));
    }

    @Override
    public ProfilePriceLookup get() {
        return provideInstance(module, getProfileUseCaseProvider.get());
    }
}
