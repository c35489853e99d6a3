// Stand-in for io.reactivex.Single (obfuscated package)
package ph0

typealias Single2<T> = io.reactivex.Single<T>
