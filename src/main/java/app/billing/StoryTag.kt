/*
 * Maps story tags to their capitalized tag names.
 */
package app.billing

enum class StoryTag(val tagName: String) {
    PERSONAL("Personal"),
    SYMPTOM("Symptom")
}
