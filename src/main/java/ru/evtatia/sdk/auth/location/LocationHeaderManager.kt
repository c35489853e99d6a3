package ru.evtatia.sdk.auth.location

/**
 * Manages the location header of the sign-in SDK's requests; LocationProvider makes it and
 * location.di.LocationModule keeps one instance.
 */
class LocationHeaderManager
