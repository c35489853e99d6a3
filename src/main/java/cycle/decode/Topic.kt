/*
 * Maps content keys to topics with analytics labels; fromKey returns the first exact match, or
 * null when none matches.
 */
package cycle.decode

enum class Topic(val contentKey: String, val analyticsName: String) {
    FOOD("nutrition","Food"),
    BODY("body", "Body"),
    MIND("mind", "Mind"),
    SLEEP("sleep", "Sleep"),
    SKIN("skin", "Skin"),
    COMM("communication", "Comm");

    companion object {
        fun fromKey(key: String) = entries.firstOrNull { it.contentKey == key }
    }
}
