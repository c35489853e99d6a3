// Stand-in for io.reactivex.Maybe (obfuscated package)
package ph0

typealias Maybe<T> = io.reactivex.Maybe<T>
