/*
 * Dagger factory that supplies a ChangeListener by passing the Application from its provider to
 * AppModule.provideReminderService. The static provideStorage serves callers that already hold an
 * Application.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.app.Application;
import app.meta.ChangeListener;

public final class ProvideStorageFactory implements Factory<ChangeListener> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private ProvideStorageFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ProvideStorageFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ProvideStorageFactory(module, applicationProvider);
  }

  public static ChangeListener provideStorage(AppModule instance,
      Application application) {
    // Throws NullPointerException if provideReminderService yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideReminderService(application));
  }

  @Override
  public ChangeListener get() {
    // The Application provider is queried on every call.
    return provideStorage(module, applicationProvider.get());
  }
}
