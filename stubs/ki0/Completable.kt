// Stand-in for io.reactivex.Completable (obfuscated package)
package ki0

typealias Completable = io.reactivex.Completable
