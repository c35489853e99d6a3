/*
 * Supplies a ProfilePriceLookup by passing a GetProfileUseCase to ViewModelModule. An instance
 * made through create keeps the module and a profile provider and resolves that provider on each
 * get(). The static provideInstance does the same work for callers that already hold the use case,
 * and it throws if the module returns null.
 */
package app.viewmodel.factory2;

import app.onboarding4.GetProfileUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

import domain.billing.ProfilePriceLookup;

public final class ModulePresenterFactory implements Factory<ProfilePriceLookup> {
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
        return Preconditions.checkNotNull(module.provideProfilePriceLookup(getProfileUseCase));
    }

    @Override
    public ProfilePriceLookup get() {
        return provideInstance(module, getProfileUseCaseProvider.get());
    }
}
