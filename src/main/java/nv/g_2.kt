package nv

typealias g_2<T> = io.reactivex.Observable<T>
