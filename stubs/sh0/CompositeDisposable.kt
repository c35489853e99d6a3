// Stand-in for io.reactivex.disposables.CompositeDisposable (obfuscated package)
package sh0

typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
