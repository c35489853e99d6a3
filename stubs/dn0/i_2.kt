// Stand-in for kotlinx.coroutines' flow facade (obfuscated package): a read-only view of a flow
package dn0

object i_2 {

    @JvmStatic
    fun <T> y(flow: kotlinx.coroutines.flow.Flow<T>): kotlinx.coroutines.flow.Flow<T> = flow
}
