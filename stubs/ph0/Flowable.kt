// Stand-in for io.reactivex.Flowable (obfuscated package)
package ph0

typealias Flowable<T> = io.reactivex.Flowable<T>
