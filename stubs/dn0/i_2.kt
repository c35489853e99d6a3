// Stand-in for kotlinx.coroutines' flow facade (obfuscated package): a read-only view of a flow
package dn0

object i_2 {

    @JvmStatic
    fun <T> y(flow: kotlinx.coroutines.flow.Flow<T>): kotlinx.coroutines.flow.Flow<T> = flow

    /** A read-only view of a state flow (the redirect screen's screen and loading states). */
    @JvmStatic
    fun <T> b(flow: kotlinx.coroutines.flow.StateFlow<T>): kotlinx.coroutines.flow.Flow<T> = flow
}
