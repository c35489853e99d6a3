package app.imageloader

/**
 * The URI an image request loads: coil's [coil3.Uri].
 */
typealias ImageUri = coil3.Uri
