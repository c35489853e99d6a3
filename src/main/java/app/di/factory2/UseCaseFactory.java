package app.di.factory2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.analytics2.TagRepository;
import app.cycle3.CycleEntityRepository;
import app.cycle4.ChangeCyclesUseCase;
import app.cycle4.ClearCyclesUseCase;
import app.deeplinks.ZalvoTiaRepository;
import app.notifications.TextNoteRepository;
import app.payments.WeightRepository;
import app.profile.interactor.GenerateDebugDataUseCase;
import app.profile.interactor.GetUserUseCase;

/**
 * Produces a GenerateDebugDataUseCase, yet the module method it calls is createCycleEdit. It sits
 * above the other factories in this package: it takes the ChangeCyclesUseCase and
 * ClearCyclesUseCase types that PresenterFactory and RepositoryFactory build.
 */
public final class UseCaseFactory implements d_2<GenerateDebugDataUseCase> {
  private final CycleUseCaseFactory module;

  private final j_2<ChangeCyclesUseCase> presenterProvider;

  private final j_2<ClearCyclesUseCase> repositoryProvider;

  private final j_2<CycleEntityRepository> contentProvider;

  private final j_2<TagRepository> clientProvider;

  private final j_2<WeightRepository> storeProvider;

  private final j_2<GetUserUseCase> cacheProvider;

  private final j_2<TextNoteRepository> schedulerProvider;

  private final j_2<ZalvoTiaRepository> trackerProvider;

  private UseCaseFactory(CycleUseCaseFactory module, j_2<ChangeCyclesUseCase> presenterProvider, j_2<ClearCyclesUseCase> repositoryProvider, j_2<CycleEntityRepository> contentProvider, j_2<TagRepository> clientProvider, j_2<WeightRepository> storeProvider, j_2<GetUserUseCase> cacheProvider, j_2<TextNoteRepository> schedulerProvider, j_2<ZalvoTiaRepository> trackerProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.contentProvider = contentProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static UseCaseFactory create(CycleUseCaseFactory module,
      j_2<ChangeCyclesUseCase> presenterProvider,
      j_2<ClearCyclesUseCase> repositoryProvider,
      j_2<CycleEntityRepository> contentProvider, j_2<TagRepository> clientProvider,
      j_2<WeightRepository> storeProvider, j_2<GetUserUseCase> cacheProvider,
      j_2<TextNoteRepository> schedulerProvider,
      j_2<ZalvoTiaRepository> trackerProvider) {
    return new UseCaseFactory(module, presenterProvider, repositoryProvider, contentProvider, clientProvider, storeProvider, cacheProvider, schedulerProvider, trackerProvider);
  }

  /**
   * Argument order must match createCycleEdit. The eight types are all distinct, so the compiler
   * rejects a swapped pair.
   */
  public static GenerateDebugDataUseCase provideUseCase(CycleUseCaseFactory instance,
      ChangeCyclesUseCase arg1, ClearCyclesUseCase arg2, CycleEntityRepository arg3,
      TagRepository arg4, WeightRepository arg5, GetUserUseCase arg6, TextNoteRepository arg7,
      ZalvoTiaRepository arg8) {
    return i_2.f(instance.createCycleEdit(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8));
  }

  @Override
  public GenerateDebugDataUseCase get() {
    // When presenterProvider is backed by a PresenterFactory, resolving it reruns the whole
    // ChangeCyclesUseCase construction, including its nine inputs, on every call.
    return provideUseCase(module, presenterProvider.get(), repositoryProvider.get(), contentProvider.get(), clientProvider.get(), storeProvider.get(), cacheProvider.get(), schedulerProvider.get(), trackerProvider.get());
  }
}
