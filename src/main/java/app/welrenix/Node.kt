package app.welrenix

/**
 * A node identified by its id; implemented by message nodes and transition nodes.
 */
sealed interface Node {
    /**
     * Both node DTOs override this from the JSON key id.
     */
    val id: String
}
