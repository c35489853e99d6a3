/*
 * The two view lifecycle changes a capture event can record.
 */
package app.contentcapture

internal enum class EventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
