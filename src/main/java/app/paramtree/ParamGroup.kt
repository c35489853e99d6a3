package app.paramtree

/**
 * A named group of params, optionally nested within a parent ParamGroup.
 */
interface ParamGroup {
    val name : String
    /**
     * A null parent marks a top-level group.
     */
    val parent : ParamGroup?
    val params : List<ParamField<*>>
}
