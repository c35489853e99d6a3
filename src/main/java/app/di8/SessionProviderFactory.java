/*
 * Supplies a ScriptResolver by taking an AssistantApi from its provider on each get and passing it
 * to RepositoryModule.Companion.createRepository. A null result throws instead of being returned.
 * Nothing is cached here, so every get yields a new createRepository call.
 */
package app.di8;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import script.session.ScriptResolver;
import syvavio.assistant.data.network.AssistantApi;

public final class SessionProviderFactory implements Factory<ScriptResolver> {

    private final Provider<AssistantApi> apiProvider;

    private SessionProviderFactory(Provider<AssistantApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static SessionProviderFactory create(Provider<AssistantApi> apiProvider) {
        return new SessionProviderFactory(apiProvider);
    }

    public static ScriptResolver provideSession(AssistantApi api) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.createRepository(api));
    }

    @Override
    public ScriptResolver get() {
        return provideSession(apiProvider.get());
    }
}
