/*
 * Dagger factory that yields a CycleEntityRepository by passing the AppDatabase from its provider
 * to DatabaseModule.provideSymptomRepository. The factory keeps only the module and the provider,
 * so every get calls the module again. provideInstance accepts an AppDatabase already resolved.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.gartavio.womancalendar.data.db.AppDatabase;

import app.cycle3.CycleEntityRepository;

public final class DatabaseModuleProvideSymptomRepositoryFactory implements Factory<CycleEntityRepository> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private DatabaseModuleProvideSymptomRepositoryFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * A null repository from the module fails here with NullPointerException.
   */
  @Override
  public CycleEntityRepository get() {
    return Preconditions.checkNotNullFromProvides(module.provideSymptomRepository(appDatabaseProvider.get()));
  }

  public static DatabaseModuleProvideSymptomRepositoryFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModuleProvideSymptomRepositoryFactory(module, appDatabaseProvider);
  }

  /** Proxies {@link DatabaseModule#provideSymptomRepository(AppDatabase)}. */
  public static CycleEntityRepository provideInstance(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSymptomRepository(appDatabase));
  }
}
