/*
 * Sealed base for named, typed param values, so implementations must share this module and
 * package.
 */
package app.paramtree

sealed interface ParamField<T> {
    val name : String
    val value : T
}
