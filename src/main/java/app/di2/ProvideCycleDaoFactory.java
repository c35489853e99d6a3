/*
 * Dagger factory that supplies a TagRepository by passing the AppDatabase from its provider to
 * DatabaseModule.provideCycleDayRepository. The static provideCycleDao serves callers that already
 * have a database.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.analytics2.TagRepository;
import com.gartavio.womancalendar.data.db.AppDatabase;

public final class ProvideCycleDaoFactory implements Factory<TagRepository> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private ProvideCycleDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideCycleDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ProvideCycleDaoFactory(module, databaseProvider);
  }

  public static TagRepository provideCycleDao(DatabaseModule instance, AppDatabase database) {
    // Throws NullPointerException if provideCycleDayRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCycleDayRepository(database));
  }

  @Override
  public TagRepository get() {
    // The AppDatabase provider is queried on every call.
    return provideCycleDao(module, databaseProvider.get());
  }
}
