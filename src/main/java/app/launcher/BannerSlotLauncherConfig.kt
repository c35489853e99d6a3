package app.launcher

/**
 * Configuration options for BannerSlotLauncher
 *
 * @param activityLauncherPoolSize Size of the pool of ActivityResultLaunchers to maintain. Defaults
 *   to 3.
 * @param ignoreDuplicates If true, ignores duplicate banner instances in the queue
 * @param enableLogging If true, enables detailed logging for debugging purposes
 */
data class BannerSlotLauncherConfig(
    val activityLauncherPoolSize: Int = 3,
    val ignoreDuplicates: Boolean = true,
    val enableLogging: Boolean = false,
    val packageFilter: List<String> = emptyList(),
    val excludeActivities: List<String> = emptyList(),
)
