package reactive

/**
 * RxJava's Single under the short package name that the older presenters import.
 */
typealias Single<T> = io.reactivex.Single<T>
