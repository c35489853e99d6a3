package app.di.factory3;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.domain.notetypes.SaveOrderedNoteTypesUseCase;
import restriction.AddRestrictionActionUseCase;

/**
 * Builds the save-order use case; the module receives the store and the
 * AddRestrictionActionUseCase held under the name stats.
 */
public final class ProvideChangeNoteTypesOrderUseCaseFactory implements d_2<SaveOrderedNoteTypesUseCase> {
  private final NoteTypesOrderModule module;

  private final j_2<KeyValueStore> dataProvider;

  private final j_2<AddRestrictionActionUseCase> statsProvider;

  private ProvideChangeNoteTypesOrderUseCaseFactory(NoteTypesOrderModule module, j_2<KeyValueStore> dataProvider,
      j_2<AddRestrictionActionUseCase> statsProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.statsProvider = statsProvider;
  }

  @Override
  public SaveOrderedNoteTypesUseCase get() {
    // Each get() resolves both providers afresh and calls the module again; this class keeps no
    // built instance.
    return proxyProvideChangeNoteTypesOrderUseCase(module, dataProvider.get(), statsProvider.get());
  }

  public static ProvideChangeNoteTypesOrderUseCaseFactory create(NoteTypesOrderModule module,
      j_2<KeyValueStore> dataProvider, j_2<AddRestrictionActionUseCase> statsProvider) {
    return new ProvideChangeNoteTypesOrderUseCaseFactory(module, dataProvider, statsProvider);
  }

  public static SaveOrderedNoteTypesUseCase proxyProvideChangeNoteTypesOrderUseCase(
      NoteTypesOrderModule instance, KeyValueStore data, AddRestrictionActionUseCase stats) {
    return i_2.f(instance.provideChangeNoteTypesOrderUseCase(data, stats));
  }
}
