package app.imageloader

/**
 * The image a request hands its callbacks: coil's [coil3.Image].
 */
typealias CallbackResult = coil3.Image
