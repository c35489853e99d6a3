// Stand-in for javax.inject.Provider (obfuscated name)
package si0

typealias a_2<T> = javax.inject.Provider<T>
