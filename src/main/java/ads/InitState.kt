/*
 * Lifecycle states of ad SDK initialization, published by AdInitializer.
 */
package ads

enum class InitState {
    IN_PROGRESS,
    INITIALIZED,
    FAILED
}
