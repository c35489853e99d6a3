package kw

typealias a_2<T> = io.reactivex.observers.DisposableObserver<T>
