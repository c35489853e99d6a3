/*
 * Gathers session and credential bindings; the three session actions are unscoped, so each
 * injection builds a new action, yet all wrap the one SessionStore.
 */
package app.di2

import app.auth.CredentialStore
import app.auth.jwt.TokenStore
import app.auth2.AuthCredentialStore
import app.common.KeyValueStore
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjectionModule
import session.SessionStore
import session.usecase.SessionFetchAction
import session.usecase.SessionRefreshAction
import session.usecase.SessionTouchAction
import session2.SessionHolder
import javax.inject.Singleton

/**
 * Session, sign-in and network wiring, with the app's android injectors. The session store is a
 * singleton, so every session action reads and writes the same in-memory session.
 */
@Module(includes = [AndroidInjectionModule::class, NetworkModule::class, ParamsModule::class, app.work.WorkerFactoryModule::class])
class RouterModule {

    @Provides
    @Singleton
    fun provideSessionStore(): SessionStore = SessionHolder()

    @Provides
    fun provideSessionRefreshAction(sessionStore: SessionStore): SessionRefreshAction =
        SessionRefreshAction(sessionStore)

    @Provides
    fun provideSessionTouchAction(sessionStore: SessionStore): SessionTouchAction =
        SessionTouchAction(sessionStore)

    @Provides
    fun provideSessionFetchAction(sessionStore: SessionStore): SessionFetchAction =
        SessionFetchAction(sessionStore)

    /**
     * Binds the AuthCredentialStore interface to CredentialStore; KeyValueStore and TokenStore
     * must be bound elsewhere in the graph.
     */
    @Provides
    fun provideAuthCredentialStore(
        keyValueStorage: KeyValueStore,
        tokenStore: TokenStore
    ): AuthCredentialStore = CredentialStore(keyValueStorage, tokenStore)
}
