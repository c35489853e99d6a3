package app.di10;

import ah0.d_2;
import ah0.i_2;
import app.library.TagSelectionUseCase;

/**
 * Supplies TagSelectionUseCase from DomainModule alone. Each get() asks the module again, so any
 * reuse depends on the module.
 */
public final class LockedStateFactory implements d_2<TagSelectionUseCase> {
  private final DomainModule module;

  private LockedStateFactory(DomainModule module) {
    this.module = module;
  }

  public static LockedStateFactory create(DomainModule module) {
    return new LockedStateFactory(module);
  }

  public static TagSelectionUseCase provide(DomainModule instance) {
    return i_2.f(instance.provideChangeSelectedTagsWithoutSavingUseCase());
  }

  @Override
  public TagSelectionUseCase get() {
    return provide(module);
  }
}
