package schedulers

/**
 * RxJava's Schedulers under the short package name that the older presenters import.
 */
typealias Schedulers = io.reactivex.schedulers.Schedulers
