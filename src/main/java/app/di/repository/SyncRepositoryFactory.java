package app.di.repository;

import app.analytics2.TagRepository;

import sync.SyncRepository;

import yh0.d_2;
import yh0.i_2;

public final class SyncRepositoryFactory implements d_2<SyncRepository> {
    /**
     * The SyncRepository is built from a TagRepository alone, through provideSyncSource.
     */
    public static SyncRepository provideSyncRepository(DataModule dataModule, TagRepository tagSource) {
        return i_2.f(dataModule.provideSyncSource(tagSource));
    }
}
