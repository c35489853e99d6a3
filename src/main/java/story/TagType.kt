/*
 * Tag kinds, each paired with the capitalised name string it carries.
 */
package story

enum class TagType(val tagName: String) {
    PERSONAL("Personal"),
    SYMPTOM("Symptom")
}
