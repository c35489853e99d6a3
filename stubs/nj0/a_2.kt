// Stand-in for javax.inject.Provider (obfuscated name)
package nj0

typealias a_2<T> = javax.inject.Provider<T>
