/*
 * Supplies a TagSelectionUseCase by calling
 * DomainModule.provideChangeSelectedTagsWithoutSavingUseCase, which takes no other dependencies,
 * and PremiumPresenterFactory takes this type as its third input.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.library.TagSelectionUseCase;

public final class LockedStateFactory implements Factory<TagSelectionUseCase> {
  private final DomainModule module;

  private LockedStateFactory(DomainModule module) {
    this.module = module;
  }

  public static LockedStateFactory create(DomainModule module) {
    return new LockedStateFactory(module);
  }

  public static TagSelectionUseCase provide(DomainModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // is never handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeSelectedTagsWithoutSavingUseCase());
  }

  @Override
  public TagSelectionUseCase get() {
    return provide(module);
  }
}
