/*
 * Dagger provider for SessionFetchAction. create stores the store provider, get builds the action
 * from it, and newInstance builds one from a given store.
 */
package session.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import session.SessionStore;

/**
 * Builds a new SessionFetchAction on every get(), asking the store provider again each time.
 */
public final class SessionFetchActionFactory implements Factory<SessionFetchAction> {
  private final Provider<SessionStore> sessionServiceProvider;

  private SessionFetchActionFactory(Provider<SessionStore> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static SessionFetchActionFactory create(Provider<SessionStore> sessionServiceProvider) {
    return new SessionFetchActionFactory(sessionServiceProvider);
  }

  public static SessionFetchAction newInstance(SessionStore sessionService) {
    return new SessionFetchAction(sessionService);
  }

  @Override
  public SessionFetchAction get() {
    // A SessionStore is requested from the provider on each call; whether it is the same instance
    // depends on the provider's scope.
    return newInstance(sessionServiceProvider.get());
  }
}
