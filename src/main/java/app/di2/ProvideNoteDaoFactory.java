package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.notifications.TextNoteRepository;
import com.gartavio.womancalendar.data.db.AppDatabase;

/**
 * Supplies TextNoteRepository from DatabaseModule.provideHistoryRepository over AppDatabase,
 * despite the note DAO name.
 */
public final class ProvideNoteDaoFactory implements d_2<TextNoteRepository> {
  private final DatabaseModule module;

  private final j_2<AppDatabase> databaseProvider;

  private ProvideNoteDaoFactory(DatabaseModule module, j_2<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideNoteDaoFactory create(DatabaseModule module,
      j_2<AppDatabase> databaseProvider) {
    return new ProvideNoteDaoFactory(module, databaseProvider);
  }

  public static TextNoteRepository provideNoteDao(DatabaseModule instance, AppDatabase database) {
    return i_2.f(instance.provideHistoryRepository(database));
  }

  @Override
  public TextNoteRepository get() {
    // The database comes from databaseProvider on every call, and nothing is cached.
    return provideNoteDao(module, databaseProvider.get());
  }
}
