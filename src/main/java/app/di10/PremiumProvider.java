package app.di10;

import ah0.d_2;
import ah0.i_2;
import zalvotia.SaveZalvoTia;

/**
 * Supplies SaveZalvoTia from DomainModule. The constructor is private, so instances come
 * only from create().
 */
public final class PremiumProvider implements d_2<SaveZalvoTia> {
  private final DomainModule module;

  private PremiumProvider(DomainModule module) {
    this.module = module;
  }

  public static PremiumProvider create(DomainModule module) {
    return new PremiumProvider(module);
  }

  public static SaveZalvoTia provide(DomainModule instance) {
    return i_2.f(instance.provideChangeZalvoTiaWithoutSavingUseCase());
  }

  @Override
  public SaveZalvoTia get() {
    return provide(module);
  }
}
