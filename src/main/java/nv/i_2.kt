package nv

typealias i_2<T> = io.reactivex.Maybe<T>
