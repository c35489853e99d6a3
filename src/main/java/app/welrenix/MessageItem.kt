/*
 * Sealed marker type, so its implementers must share this package and module.
 */
package app.welrenix

sealed interface MessageItem
