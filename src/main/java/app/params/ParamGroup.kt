/*
 * A named group of parameter fields, optionally nested under a parent group.
 */
package app.params

interface ParamGroup {
    val name: String
    val parent: ParamGroup?
    val params: List<ParamField<*>>
}
