/*
 * Contract to fetch, apply and reset param groups and update a token.
 */
package app.paramtree

interface ParamRepository {
    suspend fun fetchGroup(paramGroup: ParamGroup)
    fun applyGroup(paramGroup: ParamGroup)
    fun reset()
    suspend fun updateToken(token: String)
}
