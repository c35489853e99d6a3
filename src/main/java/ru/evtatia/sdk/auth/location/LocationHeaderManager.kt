package ru.evtatia.sdk.auth.location

/**
 * Manages the location header of the sign-in SDK's requests; LocationProvider makes it and
 * location.di.LocationModule keeps one instance.
 */
class LocationHeaderManager {

    /** The value of the location header to send; null, as no location of the device is known here, sends none. */
    fun getLocationHeader(): String? = null
}
