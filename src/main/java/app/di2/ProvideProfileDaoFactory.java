package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.meta.ReminderRepository;
import com.gartavio.womancalendar.data.db.AppDatabase;

/**
 * Supplies ReminderRepository from DatabaseModule.provideRemindersRepository over AppDatabase. The
 * profile DAO name does not match what is built.
 */
public final class ProvideProfileDaoFactory implements d_2<ReminderRepository> {
  private final DatabaseModule module;

  private final j_2<AppDatabase> databaseProvider;

  private ProvideProfileDaoFactory(DatabaseModule module,
      j_2<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideProfileDaoFactory create(DatabaseModule module,
      j_2<AppDatabase> databaseProvider) {
    return new ProvideProfileDaoFactory(module, databaseProvider);
  }

  public static ReminderRepository provideProfileDao(DatabaseModule instance,
      AppDatabase database) {
    return i_2.f(instance.provideRemindersRepository(database));
  }

  @Override
  public ReminderRepository get() {
    // The database is fetched on each get() and never stored in this factory.
    return provideProfileDao(module, databaseProvider.get());
  }
}
