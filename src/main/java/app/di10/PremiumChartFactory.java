/*
 * Supplies GetAllNotesForDayUseCase, which SymptomListPresenterFactory takes as an input, by
 * passing tag, weight, text note and basal temperature repositories to
 * DomainModule.provideGetAllNotesForDayUseCase. Each repository comes from its own provider, held
 * since create and fetched only in get. get calls the providers and the module on every
 * invocation, so any sharing of instances is decided by those providers and the module, not by
 * this class.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.analytics2.TagRepository;
import app.deeplinks.BasalTemperatureRepository;
import app.notes.interactor.GetAllNotesForDayUseCase;
import app.notifications.TextNoteRepository;
import app.payments.WeightRepository;

public final class PremiumChartFactory implements Factory<GetAllNotesForDayUseCase> {
  private final DomainModule module;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<WeightRepository> weightRepositoryProvider;

  private final Provider<TextNoteRepository> textNoteRepositoryProvider;

  private final Provider<BasalTemperatureRepository> basalTemperatureRepositoryProvider;

  private PremiumChartFactory(
      DomainModule module,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<WeightRepository> weightRepositoryProvider,
      Provider<TextNoteRepository> textNoteRepositoryProvider,
      Provider<BasalTemperatureRepository> basalTemperatureRepositoryProvider) {
    this.module = module;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.weightRepositoryProvider = weightRepositoryProvider;
    this.textNoteRepositoryProvider = textNoteRepositoryProvider;
    this.basalTemperatureRepositoryProvider = basalTemperatureRepositoryProvider;
  }

  public static PremiumChartFactory create(
      DomainModule module,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<WeightRepository> weightRepositoryProvider,
      Provider<TextNoteRepository> textNoteRepositoryProvider,
      Provider<BasalTemperatureRepository> basalTemperatureRepositoryProvider) {
    return new PremiumChartFactory(
        module,
        tagRepositoryProvider,
        weightRepositoryProvider,
        textNoteRepositoryProvider,
        basalTemperatureRepositoryProvider);
  }

  /**
   * Static so a caller already holding the four repositories can build the use case without
   * providers. The order tag, weight, text note, basal temperature matches the module call below.
   */
  public static GetAllNotesForDayUseCase provide(
      DomainModule instance,
      TagRepository tagRepository,
      WeightRepository weightRepository,
      TextNoteRepository textNoteRepository,
      BasalTemperatureRepository basalTemperatureRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAllNotesForDayUseCase(tagRepository, weightRepository, textNoteRepository, basalTemperatureRepository));
  }

  @Override
  public GetAllNotesForDayUseCase get() {
    // Repositories are resolved left to right on each call. If one provider throws, the ones after
    // it are not called and no use case is built.
    return provide(
        module,
        tagRepositoryProvider.get(),
        weightRepositoryProvider.get(),
        textNoteRepositoryProvider.get(),
        basalTemperatureRepositoryProvider.get());
  }
}
