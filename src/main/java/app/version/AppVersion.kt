package app.version

/**
 * An app version name such as 7.38.2, compared part by part: major, then minor, then patch.
 * Written without a zero patch, so 7.12.0 reads "7.12", and parse("7.12") gives it back.
 */
data class AppVersion(
    val major: Int,
    val minor: Int = 0,
    val patch: Int = 0,
) : Comparable<AppVersion> {

    override fun compareTo(other: AppVersion): Int =
        compareValuesBy(this, other, AppVersion::major, AppVersion::minor, AppVersion::patch)

    override fun toString(): String =
        if (patch == 0) "$major.$minor" else "$major.$minor.$patch"

    companion object factory {
        fun create(major: Int, minor: Int = 0, patch: Int = 0): AppVersion = AppVersion(major, minor, patch)

        fun of(major: Int, minor: Int = 0, patch: Int = 0): AppVersion = create(major, minor, patch)

        /**
         * Reads up to three dot-separated numbers; text after the digits of a part, as in
         * "7.38.2-debug", is ignored. Throws IllegalArgumentException when the name has no number.
         */
        fun parse(versionName: String): AppVersion =
            parseOrNull(versionName) ?: throw IllegalArgumentException("Not a version name: $versionName")

        fun parseOrNull(versionName: String): AppVersion? {
            val parts = versionName.trim().split('.').take(3)
                .map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() }
            val major = parts.firstOrNull() ?: return null
            return AppVersion(major, parts.getOrNull(1) ?: 0, parts.getOrNull(2) ?: 0)
        }
    }
}
