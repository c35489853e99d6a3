/*
 * Builds a ZenleVexAvailableDateUseCase from one TrialActivationDateUseCase via
 * SelfCareModule.provideGetZenleVexAvailableDateUseCase. get fetches the trial-date use case from
 * its provider on each call and passes it, with the stored module, to the static
 * provideHealthSource.
 */
package app.di.selfcare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cards.TrialActivationDateUseCase;
import zenlevex.ZenleVexAvailableDateUseCase;

/**
 * Turns the TrialActivationDateUseCase that ProfileFactory produces into
 * ZenleVexAvailableDateUseCase. FeedbackFactory takes that as sourceProvider.
 */
public final class HealthSourceFactory implements Factory<ZenleVexAvailableDateUseCase> {
    private final SelfCareModule module;
    /**
     * Source of the trial activation date use case, read anew on every get.
     */
    private final Provider<TrialActivationDateUseCase> profileProvider;

    private HealthSourceFactory(SelfCareModule module, Provider<TrialActivationDateUseCase> profileProvider) {
        this.module = module;
        this.profileProvider = profileProvider;
    }

    public static HealthSourceFactory create(SelfCareModule module, Provider<TrialActivationDateUseCase> profileProvider) {
        return new HealthSourceFactory(module, profileProvider);
    }

    public static ZenleVexAvailableDateUseCase provideHealthSource(SelfCareModule module, TrialActivationDateUseCase profileRepository) {
        // checkNotNullFromProvides turns a null module result into an exception, so get never
        // returns null.
        return Preconditions.checkNotNullFromProvides(module.provideGetZenleVexAvailableDateUseCase(profileRepository));
    }

    @Override
    public ZenleVexAvailableDateUseCase get() {
        return provideHealthSource(module, profileProvider.get());
    }
}
