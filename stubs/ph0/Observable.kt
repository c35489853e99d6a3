// Stand-in for io.reactivex.Observable (obfuscated package)
package ph0

typealias Observable<T> = io.reactivex.Observable<T>
