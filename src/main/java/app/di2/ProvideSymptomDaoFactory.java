/*
 * Dagger factory that supplies a WeightRepository by passing the AppDatabase from its provider to
 * DatabaseModule.provideWidgetRepository. The static provideSymptomDao does the same for callers
 * holding a database.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.payments.WeightRepository;
import com.gartavio.womancalendar.data.db.AppDatabase;

public final class ProvideSymptomDaoFactory implements Factory<WeightRepository> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private ProvideSymptomDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideSymptomDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ProvideSymptomDaoFactory(module, databaseProvider);
  }

  public static WeightRepository provideSymptomDao(DatabaseModule instance, AppDatabase database) {
    // A null result from provideWidgetRepository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetRepository(database));
  }

  @Override
  public WeightRepository get() {
    // Queries the database provider each time get runs.
    return provideSymptomDao(module, databaseProvider.get());
  }
}
