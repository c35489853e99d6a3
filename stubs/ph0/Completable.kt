// Stand-in for io.reactivex.Completable (obfuscated package)
package ph0

typealias Completable = io.reactivex.Completable
