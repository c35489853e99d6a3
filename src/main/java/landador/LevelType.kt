/*
 * Exercise difficulty levels; analytics labels can differ from the constant names, so INTERMEDIATE
 * reports "Base".
 */
package landador

enum class LevelType(val analyticsName: String) {
    TRIAL("Trial"),
    BEGINNER("Beginner"),
    INTERMEDIATE("Base"),
    ADVANCED("Advanced"),
    HARD("Difficult")
}
