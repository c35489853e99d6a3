package ru.evtatia.sdk.two_fa.di

import ru.evtatia.sdk.two_fa.repository.AuthRepository
import ru.evtatia.sdk.two_fa.repository.AuthRepositoryImpl

/**
 * Makes the parts of the two-factor flow that talk to the sign-in server.
 */
class TwoFaModule {

    fun authRepository(): AuthRepository = AuthRepositoryImpl()
}
