package entity

/**
 * Platform a backup was written on; value is the "platform" string of its "backup" object.
 */
enum class Platform(val value: String) {
    ANDROID("android");

    companion object {
        fun all(): List<Platform> = entries
    }
}
