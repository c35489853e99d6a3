/*
 * Static Dagger provide method that builds a SyncRepository from a TagRepository through
 * DataModule.provideSyncSource and rejects a null result.
 */
package app.di.repository;

import app.analytics2.TagRepository;

import sync.SyncRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncRepositoryFactory implements Factory<SyncRepository> {
    public static SyncRepository provideSyncRepository(DataModule dataModule, TagRepository tagSource) {
        return Preconditions.checkNotNullFromProvides(dataModule.provideSyncSource(tagSource));
    }
}
