package ru.evtatia.sdk.kassa.payments.ui.color

/**
 * Holds the colour scheme of the payment screens for the running process.
 */
object InMemoryColorSchemeRepository {
    var colorScheme: ColorScheme = ColorScheme(primaryColor = 0xFF0070F0.toInt())
}
