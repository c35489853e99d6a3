package androidschedulers

/**
 * RxAndroid's AndroidSchedulers under the short package name that the older presenters import.
 */
typealias AndroidSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
