/*
 * Builds a FirebaseSessionsConfig from a Context as a Dagger factory: create only wraps the
 * constructor, and get pulls the context from its provider and hands it to newInstance.
 */
package app.di.factory4;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<FirebaseSessionsConfig> {
  private final javax.inject.Provider<Context> contextProvider;

  public ContextFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static FirebaseSessionsConfig newInstance(Context context) {
    return new FirebaseSessionsConfig(context);
  }

  @Override
  public FirebaseSessionsConfig get() {
    // Each call asks the provider for the context again and returns a newly constructed config,
    // since nothing is cached here.
    return newInstance(contextProvider.get());
  }
}
