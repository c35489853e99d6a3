package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.payments.WeightRepository;
import com.gartavio.womancalendar.data.db.AppDatabase;

/**
 * Supplies WeightRepository from DatabaseModule.provideWidgetRepository over AppDatabase. Neither
 * symptom nor widget matches the type.
 */
public final class ProvideSymptomDaoFactory implements d_2<WeightRepository> {
  private final DatabaseModule module;

  private final j_2<AppDatabase> databaseProvider;

  private ProvideSymptomDaoFactory(DatabaseModule module,
      j_2<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideSymptomDaoFactory create(DatabaseModule module,
      j_2<AppDatabase> databaseProvider) {
    return new ProvideSymptomDaoFactory(module, databaseProvider);
  }

  public static WeightRepository provideSymptomDao(DatabaseModule instance, AppDatabase database) {
    return i_2.f(instance.provideWidgetRepository(database));
  }

  @Override
  public WeightRepository get() {
    // AppDatabase is fetched on every call, and nothing is kept.
    return provideSymptomDao(module, databaseProvider.get());
  }
}
