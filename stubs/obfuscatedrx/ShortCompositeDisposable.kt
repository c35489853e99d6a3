// Stand-in for io.reactivex.disposables.CompositeDisposable (the library class is final) under the
// short names the older ad and audio story presenters add with: a and b (add)
package obfuscatedrx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ShortCompositeDisposable private constructor(private val composite: CompositeDisposable) :
    Disposable by composite {

    constructor() : this(CompositeDisposable())

    /** add */
    fun a(disposable: Disposable): Boolean = composite.add(disposable)

    /** add, under the short name the older audio story presenter uses */
    fun b(disposable: Disposable): Boolean = composite.add(disposable)
}
