/*
 * Supplies ParamToTextNoteMapper from DomainModule.provideChangeTextNoteWithoutSavingUseCase with
 * no dependencies, and PremiumPresenterFactory takes it as its second input.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import textnote.ParamToTextNoteMapper;

public final class UnlockedStateFactory implements Factory<ParamToTextNoteMapper> {
  private final DomainModule module;

  private UnlockedStateFactory(DomainModule module) {
    this.module = module;
  }

  public static UnlockedStateFactory create(DomainModule module) {
    return new UnlockedStateFactory(module);
  }

  public static ParamToTextNoteMapper provide(DomainModule instance) {
    // A null result from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeTextNoteWithoutSavingUseCase());
  }

  @Override
  public ParamToTextNoteMapper get() {
    return provide(module);
  }
}
