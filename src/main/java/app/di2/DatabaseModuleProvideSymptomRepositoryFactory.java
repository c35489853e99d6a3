package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import com.gartavio.womancalendar.data.db.AppDatabase;

import app.cycle3.CycleEntityRepository;

/**
 * Supplies the CycleEntityRepository that DatabaseModule.provideSymptomRepository builds from the
 * AppDatabase.
 */
public final class DatabaseModuleProvideSymptomRepositoryFactory implements d_2<CycleEntityRepository> {
  private final DatabaseModule module;

  private final j_2<AppDatabase> appDatabaseProvider;

  private DatabaseModuleProvideSymptomRepositoryFactory(DatabaseModule module, j_2<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * Every get() reads the database provider and calls the module anew; this class keeps no
   * instance.
   */
  @Override
  public CycleEntityRepository get() {
    return i_2.f(module.provideSymptomRepository(appDatabaseProvider.get()));
  }

  public static DatabaseModuleProvideSymptomRepositoryFactory create(DatabaseModule module, j_2<AppDatabase> appDatabaseProvider) {
    return new DatabaseModuleProvideSymptomRepositoryFactory(module, appDatabaseProvider);
  }

  /** Proxies {@link DatabaseModule#provideSymptomRepository(AppDatabase)}. */
  public static CycleEntityRepository provideInstance(DatabaseModule instance, AppDatabase appDatabase) {
    return i_2.f(instance.provideSymptomRepository(appDatabase));
  }
}
