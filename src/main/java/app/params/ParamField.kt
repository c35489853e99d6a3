/*
 * A sealed contract of named, typed values; the covariant out T lets them be read as a wider type.
 */
package app.params

sealed interface ParamField<out T> {
    val name: String
    val value: T
}
