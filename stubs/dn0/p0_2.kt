// Stand-in for kotlinx.coroutines.flow.Flow (obfuscated package)
package dn0

typealias p0_2<T> = kotlinx.coroutines.flow.Flow<T>
