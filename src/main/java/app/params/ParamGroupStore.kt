/*
 * A contract for registering, saving and resetting parameter groups; saveGroup and resolveToken
 * suspend.
 */
package app.params

interface ParamGroupStore {
    val names: List<String>
    fun addGroup(paramGroup: ParamGroup)

    suspend fun saveGroup(paramGroup: ParamGroup)

    suspend fun resolveToken(token: String)

    fun reset()
}
