package app.di10;

import ah0.d_2;
import ah0.i_2;
import textnote.ParamToTextNoteMapper;

/**
 * Supplies ParamToTextNoteMapper from DomainModule. It needs no other input, so create() takes
 * only the module.
 */
public final class UnlockedStateFactory implements d_2<ParamToTextNoteMapper> {
  private final DomainModule module;

  private UnlockedStateFactory(DomainModule module) {
    this.module = module;
  }

  public static UnlockedStateFactory create(DomainModule module) {
    return new UnlockedStateFactory(module);
  }

  public static ParamToTextNoteMapper provide(DomainModule instance) {
    return i_2.f(instance.provideChangeTextNoteWithoutSavingUseCase());
  }

  @Override
  public ParamToTextNoteMapper get() {
    return provide(module);
  }
}
