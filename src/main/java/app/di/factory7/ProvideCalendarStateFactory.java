/*
 * Supplies a PersonalOfferAvailable to the Dagger graph by passing a KeyValueStore and a
 * GetUserUseCase to UseCaseModule.provideCanShowPersonalOffer. create stores the module and both
 * providers. Each get() pulls the two dependencies and calls the static provideCalendarState,
 * which the component can also call directly. ProvideCycleStateFactory takes this type as one of
 * its inputs.
 */
package app.di.factory7;

import app.common.KeyValueStore;
import app.offer.PersonalOfferAvailable;
import app.profile.interactor.GetUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideCalendarStateFactory implements Factory<PersonalOfferAvailable> {
    private final UseCaseModule module;

    private final Provider<KeyValueStore> dataProvider;

    private final Provider<GetUserUseCase> settingsProvider;

    private ProvideCalendarStateFactory(UseCaseModule module,
            Provider<KeyValueStore> dataProvider, Provider<GetUserUseCase> settingsProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ProvideCalendarStateFactory create(UseCaseModule module,
            Provider<KeyValueStore> dataProvider, Provider<GetUserUseCase> settingsProvider) {
        return new ProvideCalendarStateFactory(module, dataProvider, settingsProvider);
    }

    public static PersonalOfferAvailable provideCalendarState(UseCaseModule instance,
            KeyValueStore data, GetUserUseCase settings) {
        return Preconditions.checkNotNullFromProvides(instance.provideCanShowPersonalOffer(data, settings));
    }

    @Override
    public PersonalOfferAvailable get() {
        // Nothing is cached here: every call resolves both providers, left to right, and runs the
        // module method again.
        return provideCalendarState(module, dataProvider.get(), settingsProvider.get());
    }
}
