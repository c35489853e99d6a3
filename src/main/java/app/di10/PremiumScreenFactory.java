/*
 * Builds SaveAllNotesForDayUseCase, an input of SymptomListPresenterFactory, through
 * DomainModule.provideSaveAllNotesForDayUseCase, and brings the per-type save use cases together.
 * Tags come from the type PremiumSessionFactory supplies, text notes from PremiumCacheFactory's,
 * weight from PremiumRepositoryFactory's and basal temperature from PremiumRouterFactory's.
 * TypeStore and AddRestrictionActionUseCase arrive as plain providers. create stores all six
 * providers, and get resolves them and hands them to provide.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.library.SaveTagsUseCase2;
import app.notes.interactor.SaveAllNotesForDayUseCase;
import zalvotia.SaveBasalTemperatureKtxUseCase;
import cycle.model.TypeStore;
import restriction.AddRestrictionActionUseCase;
import textnote.SaveTextNoteUseCase;
import weight.chart.SaveWeightKtxUseCase;

public final class PremiumScreenFactory implements Factory<SaveAllNotesForDayUseCase> {
  private final DomainModule module;

  private final Provider<SaveTagsUseCase2> saveTagsUseCase2Provider;

  private final Provider<SaveTextNoteUseCase> saveTextNoteUseCaseProvider;

  private final Provider<SaveWeightKtxUseCase> saveWeightKtxUseCaseProvider;

  private final Provider<TypeStore> typeStoreProvider;

  private final Provider<AddRestrictionActionUseCase> addRestrictionActionUseCaseProvider;

  private final Provider<SaveBasalTemperatureKtxUseCase> saveBasalTemperatureKtxUseCaseProvider;

  private PremiumScreenFactory(
      DomainModule module,
      Provider<SaveTagsUseCase2> saveTagsUseCase2Provider,
      Provider<SaveTextNoteUseCase> saveTextNoteUseCaseProvider,
      Provider<SaveWeightKtxUseCase> saveWeightKtxUseCaseProvider,
      Provider<TypeStore> typeStoreProvider,
      Provider<AddRestrictionActionUseCase> addRestrictionActionUseCaseProvider,
      Provider<SaveBasalTemperatureKtxUseCase> saveBasalTemperatureKtxUseCaseProvider) {
    this.module = module;
    this.saveTagsUseCase2Provider = saveTagsUseCase2Provider;
    this.saveTextNoteUseCaseProvider = saveTextNoteUseCaseProvider;
    this.saveWeightKtxUseCaseProvider = saveWeightKtxUseCaseProvider;
    this.typeStoreProvider = typeStoreProvider;
    this.addRestrictionActionUseCaseProvider = addRestrictionActionUseCaseProvider;
    this.saveBasalTemperatureKtxUseCaseProvider = saveBasalTemperatureKtxUseCaseProvider;
  }

  public static PremiumScreenFactory create(
      DomainModule module,
      Provider<SaveTagsUseCase2> saveTagsUseCase2Provider,
      Provider<SaveTextNoteUseCase> saveTextNoteUseCaseProvider,
      Provider<SaveWeightKtxUseCase> saveWeightKtxUseCaseProvider,
      Provider<TypeStore> typeStoreProvider,
      Provider<AddRestrictionActionUseCase> addRestrictionActionUseCaseProvider,
      Provider<SaveBasalTemperatureKtxUseCase> saveBasalTemperatureKtxUseCaseProvider) {
    return new PremiumScreenFactory(
        module,
        saveTagsUseCase2Provider,
        saveTextNoteUseCaseProvider,
        saveWeightKtxUseCaseProvider,
        typeStoreProvider,
        addRestrictionActionUseCaseProvider,
        saveBasalTemperatureKtxUseCaseProvider);
  }

  /**
   * Static so a caller holding all six objects can build the use case without providers.
   */
  public static SaveAllNotesForDayUseCase provide(
      DomainModule instance,
      SaveTagsUseCase2 saveTagsUseCase2,
      SaveTextNoteUseCase saveTextNoteUseCase,
      SaveWeightKtxUseCase saveWeightKtxUseCase,
      TypeStore typeStore,
      AddRestrictionActionUseCase addRestrictionActionUseCase,
      SaveBasalTemperatureKtxUseCase saveBasalTemperatureKtxUseCase) {
    // The six arguments go in the order tags, text note, weight, TypeStore, restriction action,
    // basal temperature. The same order runs through the constructor, create and get, and a null
    // result throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveAllNotesForDayUseCase(saveTagsUseCase2, saveTextNoteUseCase, saveWeightKtxUseCase, typeStore, addRestrictionActionUseCase, saveBasalTemperatureKtxUseCase));
  }

  @Override
  public SaveAllNotesForDayUseCase get() {
    // Each get resolves all six providers anew, left to right. When the save providers are backed
    // by the factories named above, each of them in turn resolves its own dependencies before this
    // module call runs.
    return provide(
        module,
        saveTagsUseCase2Provider.get(),
        saveTextNoteUseCaseProvider.get(),
        saveWeightKtxUseCaseProvider.get(),
        typeStoreProvider.get(),
        addRestrictionActionUseCaseProvider.get(),
        saveBasalTemperatureKtxUseCaseProvider.get());
  }
}
