package ru.evtatia.sdk.auth

/**
 * The host of the sign-in service's web pages (its support form), a setting: the system property
 * "sdk.auth.serviceHost", empty when unset.
 */
val serviceHost: String = System.getProperty("sdk.auth.serviceHost").orEmpty()
