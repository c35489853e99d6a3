package qv

typealias a_2 = io.reactivex.disposables.CompositeDisposable
