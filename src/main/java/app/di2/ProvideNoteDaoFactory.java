/*
 * Dagger factory that supplies a TextNoteRepository by passing the AppDatabase from its provider
 * to DatabaseModule.provideHistoryRepository. The static provideNoteDao serves callers that
 * already hold a database.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.notifications.TextNoteRepository;
import com.gartavio.womancalendar.data.db.AppDatabase;

public final class ProvideNoteDaoFactory implements Factory<TextNoteRepository> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private ProvideNoteDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideNoteDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ProvideNoteDaoFactory(module, databaseProvider);
  }

  public static TextNoteRepository provideNoteDao(DatabaseModule instance, AppDatabase database) {
    // Throws NullPointerException if provideHistoryRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryRepository(database));
  }

  @Override
  public TextNoteRepository get() {
    // Queries the AppDatabase provider on each call.
    return provideNoteDao(module, databaseProvider.get());
  }
}
