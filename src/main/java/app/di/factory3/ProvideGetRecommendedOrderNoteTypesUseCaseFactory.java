/*
 * Dagger factory for GetRecommendedOrderNoteTypesUseCase, which NoteTypesOrderModule builds with
 * no dependencies; every get() calls the module again, and checkNotNullFromProvides turns a null
 * result into a NullPointerException.
 */
package app.di.factory3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.domain.notetypes.GetRecommendedOrderNoteTypesUseCase;

public final class ProvideGetRecommendedOrderNoteTypesUseCaseFactory implements Factory<GetRecommendedOrderNoteTypesUseCase> {
  private final NoteTypesOrderModule module;

  private ProvideGetRecommendedOrderNoteTypesUseCaseFactory(NoteTypesOrderModule module) {
    this.module = module;
  }

  @Override
  public GetRecommendedOrderNoteTypesUseCase get() {
    // With no providers to resolve, this only delegates to the static method with the stored
    // module.
    return proxyProvideGetRecommendedOrderNoteTypesUseCase(module);
  }

  public static ProvideGetRecommendedOrderNoteTypesUseCaseFactory create(NoteTypesOrderModule module) {
    return new ProvideGetRecommendedOrderNoteTypesUseCaseFactory(module);
  }

  public static GetRecommendedOrderNoteTypesUseCase proxyProvideGetRecommendedOrderNoteTypesUseCase(
      NoteTypesOrderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetRecommendedOrderNoteTypesUseCase());
  }
}
