package app.di.factory4;

import android.content.Context;

/**
 * Each get() call builds a new FirebaseSessionsConfig and reads the context provider again;
 * nothing is cached.
 */
public final class ContextFactory implements nf.b_2<FirebaseSessionsConfig> {
  private final si0.a_2<Context> contextProvider;

  public ContextFactory(si0.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextFactory create(si0.a_2<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static FirebaseSessionsConfig newInstance(Context context) {
    return new FirebaseSessionsConfig(context);
  }

  @Override
  public FirebaseSessionsConfig get() {
    return newInstance(contextProvider.get());
  }
}
