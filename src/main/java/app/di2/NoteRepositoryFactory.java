/*
 * Supplies a BackupSerializer from FeatureModule.provideBillingGateway, which takes a
 * TrackEventUseCase. create keeps the module and the provider; get resolves the use case and calls
 * the static provideNoteRepository, which null-checks the result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.backup.BackupSerializer;
import app.content2.TrackEventUseCase;

public final class NoteRepositoryFactory implements Factory<BackupSerializer> {
    private final FeatureModule module;
    /**
     * Provides the TrackEventUseCase, read only inside get().
     */
    private final Provider<TrackEventUseCase> applicationProvider;

    private NoteRepositoryFactory(FeatureModule module, Provider<TrackEventUseCase> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static NoteRepositoryFactory create(FeatureModule module, Provider<TrackEventUseCase> applicationProvider) {
        return new NoteRepositoryFactory(module, applicationProvider);
    }

    /**
     * Static form usable without a factory instance; the module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static BackupSerializer provideNoteRepository(FeatureModule module, TrackEventUseCase trackEventUseCase) {
        // A null from the module surfaces as a NullPointerException rather than as a null
        // BackupSerializer.
        return Preconditions.checkNotNullFromProvides(module.provideBillingGateway(trackEventUseCase));
    }

    @Override
    public BackupSerializer get() {
        return provideNoteRepository(module, applicationProvider.get());
    }
}
