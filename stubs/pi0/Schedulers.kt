// Stand-in for io.reactivex.schedulers.Schedulers (obfuscated package)
package pi0

typealias Schedulers = io.reactivex.schedulers.Schedulers
