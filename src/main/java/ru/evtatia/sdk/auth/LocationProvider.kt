package ru.evtatia.sdk.auth

import ru.evtatia.sdk.auth.location.LocationHeaderManager

/**
 * Provides the sign-in SDK's location header manager (location.di.LocationHeaderManagerProvider2
 * hands it to the DI graph).
 */
object LocationProvider {
    fun provideLocationHeaderManager(): LocationHeaderManager = LocationHeaderManager()
}
