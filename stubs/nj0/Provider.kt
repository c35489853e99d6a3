// Stand-in for javax.inject.Provider (obfuscated package)
package nj0

typealias Provider<T> = javax.inject.Provider<T>
