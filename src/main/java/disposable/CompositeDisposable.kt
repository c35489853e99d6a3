package disposable

/**
 * RxJava's CompositeDisposable under the short package name that the older presenters import.
 */
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
