// Stand-in for io.reactivex.Single (obfuscated package)
package ph0

typealias Single<T> = io.reactivex.Single<T>
