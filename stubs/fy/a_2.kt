// Stand-in for io.reactivex.disposables.CompositeDisposable (obfuscated name; the library class is final)
package fy

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

class a_2 private constructor(private val composite: CompositeDisposable) :
    Disposable by composite, DisposableContainer by composite {

    constructor() : this(CompositeDisposable())

    /** add */
    fun b(disposable: Disposable): Boolean = composite.add(disposable)

    /** dispose */
    fun d() = composite.dispose()
}
