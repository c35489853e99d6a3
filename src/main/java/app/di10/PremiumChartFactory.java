package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.analytics2.TagRepository;
import app.deeplinks.ZalvoTiaRepository;
import app.notes.interactor.GetAllNotesForDayUseCase;
import app.notifications.TextNoteRepository;
import app.payments.WeightRepository;

/**
 * Supplies GetAllNotesForDayUseCase, which reads from four repositories: tags, weight, text notes
 * and basal temperature.
 */
public final class PremiumChartFactory implements d_2<GetAllNotesForDayUseCase> {
  private final DomainModule module;

  private final j_2<TagRepository> tagRepositoryProvider;

  private final j_2<WeightRepository> weightRepositoryProvider;

  private final j_2<TextNoteRepository> textNoteRepositoryProvider;

  private final j_2<ZalvoTiaRepository> zalvoTiaRepositoryProvider;

  private PremiumChartFactory(
      DomainModule module,
      j_2<TagRepository> tagRepositoryProvider,
      j_2<WeightRepository> weightRepositoryProvider,
      j_2<TextNoteRepository> textNoteRepositoryProvider,
      j_2<ZalvoTiaRepository> zalvoTiaRepositoryProvider) {
    this.module = module;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.weightRepositoryProvider = weightRepositoryProvider;
    this.textNoteRepositoryProvider = textNoteRepositoryProvider;
    this.zalvoTiaRepositoryProvider = zalvoTiaRepositoryProvider;
  }

  public static PremiumChartFactory create(
      DomainModule module,
      j_2<TagRepository> tagRepositoryProvider,
      j_2<WeightRepository> weightRepositoryProvider,
      j_2<TextNoteRepository> textNoteRepositoryProvider,
      j_2<ZalvoTiaRepository> zalvoTiaRepositoryProvider) {
    return new PremiumChartFactory(
        module,
        tagRepositoryProvider,
        weightRepositoryProvider,
        textNoteRepositoryProvider,
        zalvoTiaRepositoryProvider);
  }

  /**
   * Argument order must match provideGetAllNotesForDayUseCase. The four repository types differ,
   * so the compiler rejects a misordered call.
   */
  public static GetAllNotesForDayUseCase provide(
      DomainModule instance,
      TagRepository tagRepository,
      WeightRepository weightRepository,
      TextNoteRepository textNoteRepository,
      ZalvoTiaRepository zalvoTiaRepository) {
    return i_2.f(instance.provideGetAllNotesForDayUseCase(tagRepository, weightRepository, textNoteRepository, zalvoTiaRepository));
  }

  /**
   * Each call resolves all four repository providers, left to right, before the module is asked.
   * PremiumRouterFactory also requests ZalvoTiaRepository, and whether both get one
   * instance is decided by the providers.
   */
  @Override
  public GetAllNotesForDayUseCase get() {
    return provide(
        module,
        tagRepositoryProvider.get(),
        weightRepositoryProvider.get(),
        textNoteRepositoryProvider.get(),
        zalvoTiaRepositoryProvider.get());
  }
}
