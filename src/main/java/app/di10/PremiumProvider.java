package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import zalvotia.SaveZalvoTia;

/**
 * Supplies SaveZalvoTia from DomainModule. The constructor is private, so instances come
 * only from create().
 */
public final class PremiumProvider implements Factory<SaveZalvoTia> {
  private final DomainModule module;

  private PremiumProvider(DomainModule module) {
    this.module = module;
  }

  public static PremiumProvider create(DomainModule module) {
    return new PremiumProvider(module);
  }

  public static SaveZalvoTia provide(DomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangeZalvoTiaWithoutSavingUseCase());
  }

  @Override
  public SaveZalvoTia get() {
    return provide(module);
  }
}
