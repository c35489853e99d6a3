package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import android.app.Application;
import app.meta.ChangeListener;

/**
 * Supplies ChangeListener from AppModule.provideReminderService using only the Application.
 */
public final class ProvideStorageFactory implements d_2<ChangeListener> {
  private final AppModule module;

  private final j_2<Application> applicationProvider;

  private ProvideStorageFactory(AppModule module,
      j_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ProvideStorageFactory create(AppModule module,
      j_2<Application> applicationProvider) {
    return new ProvideStorageFactory(module, applicationProvider);
  }

  public static ChangeListener provideStorage(AppModule instance,
      Application application) {
    return i_2.f(instance.provideReminderService(application));
  }

  @Override
  public ChangeListener get() {
    // Each get() fetches the Application and calls the module again.
    return provideStorage(module, applicationProvider.get());
  }
}
