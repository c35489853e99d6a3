/*
 * Pairs each contact profile field with a fixed string field name.
 */
package app.onboarding3

enum class ProfileField(val fieldName: String) {
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    EMAIL("email"),
    PHONE("tel")
}
