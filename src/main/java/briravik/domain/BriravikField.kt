/*
 * One entry in BriravikConfig.items: a name, a regexp and a default value.
 */
package briravik.domain

data class BriravikField(
    val name: String,
    val regexp: String,
    val defaultValue: String,
)
