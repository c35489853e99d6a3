/*
 * Dagger factory that supplies a ReminderRepository by passing the AppDatabase from its provider
 * to DatabaseModule.provideRemindersRepository. The static provideProfileDao does the same for
 * callers holding a database.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.meta.ReminderRepository;
import com.gartavio.womancalendar.data.db.AppDatabase;

public final class ProvideProfileDaoFactory implements Factory<ReminderRepository> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private ProvideProfileDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideProfileDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ProvideProfileDaoFactory(module, databaseProvider);
  }

  public static ReminderRepository provideProfileDao(DatabaseModule instance,
      AppDatabase database) {
    // Throws NullPointerException if provideRemindersRepository yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemindersRepository(database));
  }

  @Override
  public ReminderRepository get() {
    // The database provider is queried every time get runs.
    return provideProfileDao(module, databaseProvider.get());
  }
}
