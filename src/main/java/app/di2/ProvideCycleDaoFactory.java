package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.analytics2.TagRepository;
import com.gartavio.womancalendar.data.db.AppDatabase;

/**
 * Supplies TagRepository from DatabaseModule.provideCycleDayRepository over AppDatabase. The class
 * name refers to a cycle DAO instead.
 */
public final class ProvideCycleDaoFactory implements d_2<TagRepository> {
  private final DatabaseModule module;

  private final j_2<AppDatabase> databaseProvider;

  private ProvideCycleDaoFactory(DatabaseModule module, j_2<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideCycleDaoFactory create(DatabaseModule module,
      j_2<AppDatabase> databaseProvider) {
    return new ProvideCycleDaoFactory(module, databaseProvider);
  }

  public static TagRepository provideCycleDao(DatabaseModule instance, AppDatabase database) {
    return i_2.f(instance.provideCycleDayRepository(database));
  }

  @Override
  public TagRepository get() {
    // The database is fetched on every call, and the factory holds no result.
    return provideCycleDao(module, databaseProvider.get());
  }
}
