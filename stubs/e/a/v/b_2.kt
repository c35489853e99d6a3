// Stand-in for io.reactivex.disposables.Disposable (obfuscated name); o() is dispose()
package e.a.v

import io.reactivex.disposables.Disposable

interface b_2 : Disposable {

    fun o() = dispose()
}
