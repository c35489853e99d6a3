/*
 * Dagger factory for SaveOrderedNoteTypesUseCase: get() resolves a KeyValueStore and an
 * AddRestrictionActionUseCase from their providers on each call and passes them to
 * NoteTypesOrderModule.provideChangeNoteTypesOrderUseCase. No instance is kept between calls, so
 * each get() yields whatever the module builds that time.
 */
package app.di.factory3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.domain.notetypes.SaveOrderedNoteTypesUseCase;
import restriction.AddRestrictionActionUseCase;

public final class ProvideChangeNoteTypesOrderUseCaseFactory implements Factory<SaveOrderedNoteTypesUseCase> {
  private final NoteTypesOrderModule module;

  private final Provider<KeyValueStore> dataProvider;

  /**
   * Supplies the AddRestrictionActionUseCase, passed to the module as its second argument.
   */
  private final Provider<AddRestrictionActionUseCase> statsProvider;

  private ProvideChangeNoteTypesOrderUseCaseFactory(NoteTypesOrderModule module, Provider<KeyValueStore> dataProvider,
      Provider<AddRestrictionActionUseCase> statsProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.statsProvider = statsProvider;
  }

  @Override
  public SaveOrderedNoteTypesUseCase get() {
    return proxyProvideChangeNoteTypesOrderUseCase(module, dataProvider.get(), statsProvider.get());
  }

  public static ProvideChangeNoteTypesOrderUseCaseFactory create(NoteTypesOrderModule module,
      Provider<KeyValueStore> dataProvider, Provider<AddRestrictionActionUseCase> statsProvider) {
    return new ProvideChangeNoteTypesOrderUseCaseFactory(module, dataProvider, statsProvider);
  }

  public static SaveOrderedNoteTypesUseCase proxyProvideChangeNoteTypesOrderUseCase(
      NoteTypesOrderModule instance, KeyValueStore data, AddRestrictionActionUseCase stats) {
    // A null from the module raises NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeNoteTypesOrderUseCase(data, stats));
  }
}
